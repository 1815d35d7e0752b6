/*
 * Assembles an AnalyticsProxy from five analytics systems, Firebase, MyTracker, Mixpanel, UxCam
 * and Hs, each obtained from its own provider. get() resolves the five providers in that fixed
 * order and passes the results to AnalyticsModule.provideAnalyticsProxy, whose null result is
 * rejected. No instance is kept between calls, so each get() triggers all five lookups and one
 * module call; if any provider throws, the later ones are not reached and no proxy is built. The
 * field, constructor and create() parameter orders all match the module method's argument order,
 * and they must be kept in step when a system is added.
 */
package pro.talriro.cleaner.analytics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.analytics.domain.AnalyticsProxy;
import pro.talriro.cleaner.analytics.domain.system.FirebaseAnalyticsSystem;
import pro.talriro.cleaner.analytics.domain.system.HsAnalyticsSystem;
import pro.talriro.cleaner.analytics.domain.system.MixpanelAnalyticsSystem;
import pro.talriro.cleaner.analytics.domain.system.MyTrackerAnalyticsSystem;
import pro.talriro.cleaner.analytics.domain.system.UxCamAnalyticsSystem;

public final class AnalyticsModule_ProvideAnalyticsProxyFactory implements Factory<AnalyticsProxy> {
  private final AnalyticsModule module;

  private final Provider<FirebaseAnalyticsSystem> firebaseAnalyticsSystemProvider;

  private final Provider<MyTrackerAnalyticsSystem> myTrackerAnalyticsSystemProvider;

  private final Provider<MixpanelAnalyticsSystem> mixpanelAnalyticsSystemProvider;

  private final Provider<UxCamAnalyticsSystem> uxCamAnalyticsSystemProvider;

  private final Provider<HsAnalyticsSystem> hsAnalyticsSystemProvider;

  /**
   * Only records the module and the five providers; none of them is queried until get() is called.
   */
  public AnalyticsModule_ProvideAnalyticsProxyFactory(AnalyticsModule module,
      Provider<FirebaseAnalyticsSystem> firebaseAnalyticsSystemProvider,
      Provider<MyTrackerAnalyticsSystem> myTrackerAnalyticsSystemProvider,
      Provider<MixpanelAnalyticsSystem> mixpanelAnalyticsSystemProvider,
      Provider<UxCamAnalyticsSystem> uxCamAnalyticsSystemProvider,
      Provider<HsAnalyticsSystem> hsAnalyticsSystemProvider) {
    this.module = module;
    this.firebaseAnalyticsSystemProvider = firebaseAnalyticsSystemProvider;
    this.myTrackerAnalyticsSystemProvider = myTrackerAnalyticsSystemProvider;
    this.mixpanelAnalyticsSystemProvider = mixpanelAnalyticsSystemProvider;
    this.uxCamAnalyticsSystemProvider = uxCamAnalyticsSystemProvider;
    this.hsAnalyticsSystemProvider = hsAnalyticsSystemProvider;
  }

  @Override
  public AnalyticsProxy get() {
    // Java evaluates these arguments left to right, so Firebase is fetched first and Hs last.
    return provideAnalyticsProxy(module, firebaseAnalyticsSystemProvider.get(), myTrackerAnalyticsSystemProvider.get(), mixpanelAnalyticsSystemProvider.get(), uxCamAnalyticsSystemProvider.get(), hsAnalyticsSystemProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same six arguments in the same
   * order.
   */
  public static AnalyticsModule_ProvideAnalyticsProxyFactory create(AnalyticsModule module,
      Provider<FirebaseAnalyticsSystem> firebaseAnalyticsSystemProvider,
      Provider<MyTrackerAnalyticsSystem> myTrackerAnalyticsSystemProvider,
      Provider<MixpanelAnalyticsSystem> mixpanelAnalyticsSystemProvider,
      Provider<UxCamAnalyticsSystem> uxCamAnalyticsSystemProvider,
      Provider<HsAnalyticsSystem> hsAnalyticsSystemProvider) {
    return new AnalyticsModule_ProvideAnalyticsProxyFactory(module, firebaseAnalyticsSystemProvider, myTrackerAnalyticsSystemProvider, mixpanelAnalyticsSystemProvider, uxCamAnalyticsSystemProvider, hsAnalyticsSystemProvider);
  }

  /**
   * Passes the five systems straight through and throws NullPointerException with the message
   * below if the module returns null.
   */
  public static AnalyticsProxy provideAnalyticsProxy(AnalyticsModule instance,
      FirebaseAnalyticsSystem firebaseAnalyticsSystem,
      MyTrackerAnalyticsSystem myTrackerAnalyticsSystem,
      MixpanelAnalyticsSystem mixpanelAnalyticsSystem, UxCamAnalyticsSystem uxCamAnalyticsSystem,
      HsAnalyticsSystem hsAnalyticsSystem) {
    return Preconditions.checkNotNull(instance.provideAnalyticsProxy(firebaseAnalyticsSystem, myTrackerAnalyticsSystem, mixpanelAnalyticsSystem, uxCamAnalyticsSystem, hsAnalyticsSystem), "Cannot return null from a non-@Nullable @Provides method");
  }
}

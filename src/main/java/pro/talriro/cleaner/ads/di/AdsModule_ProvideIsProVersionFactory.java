/*
 * Turns an IsProSubscriber from the pro package into the IsProVersion type used by the ads code,
 * through AdsModule.provideIsProVersion. Each get() reads the IsProSubscriber provider at that
 * moment and calls the module method again, with no caching in this class.
 */
package pro.talriro.cleaner.ads.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.ads.domain.interactor.ads.IsProVersion;
import pro.talriro.cleaner.pro.domain.interactor.IsProSubscriber;

public final class AdsModule_ProvideIsProVersionFactory implements Factory<IsProVersion> {
  private final AdsModule module;

  private final Provider<IsProSubscriber> isProSubscriberProvider;

  public AdsModule_ProvideIsProVersionFactory(AdsModule module,
      Provider<IsProSubscriber> isProSubscriberProvider) {
    this.module = module;
    this.isProSubscriberProvider = isProSubscriberProvider;
  }

  @Override
  public IsProVersion get() {
    return provideIsProVersion(module, isProSubscriberProvider.get());
  }

  public static AdsModule_ProvideIsProVersionFactory create(AdsModule module,
      Provider<IsProSubscriber> isProSubscriberProvider) {
    return new AdsModule_ProvideIsProVersionFactory(module, isProSubscriberProvider);
  }

  /**
   * Called by get(), and usable directly when the argument is already at hand; a null from the
   * module raises NullPointerException.
   */
  public static IsProVersion provideIsProVersion(AdsModule instance,
      IsProSubscriber isProSubscriber) {
    return Preconditions.checkNotNull(instance.provideIsProVersion(isProSubscriber), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds a MyTrackerAnalyticsSystem from an Android Context, Resources and an IsDebug, each read
 * from its own provider and handed to AnalyticsModule.provideMyTrackerAnalyticsSystem. The three
 * providers are queried in the order Context, Resources, IsDebug on every get(), and no instance
 * is cached, so each request repeats the lookups and the module call. If one provider throws, the
 * later ones are not queried and no system is built.
 */
package pro.talriro.cleaner.analytics.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.analytics.domain.system.MyTrackerAnalyticsSystem;
import pro.talriro.cleaner.core.domain.interactor.IsDebug;

public final class AnalyticsModule_ProvideMyTrackerAnalyticsSystemFactory implements Factory<MyTrackerAnalyticsSystem> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IsDebug> isDebugProvider;

  /**
   * Stores the module and the three providers without calling any of them; resolution waits for
   * get().
   */
  public AnalyticsModule_ProvideMyTrackerAnalyticsSystemFactory(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<Resources> resourcesProvider,
      Provider<IsDebug> isDebugProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public MyTrackerAnalyticsSystem get() {
    return provideMyTrackerAnalyticsSystem(module, contextProvider.get(), resourcesProvider.get(), isDebugProvider.get());
  }

  public static AnalyticsModule_ProvideMyTrackerAnalyticsSystemFactory create(
      AnalyticsModule module, Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider, Provider<IsDebug> isDebugProvider) {
    return new AnalyticsModule_ProvideMyTrackerAnalyticsSystemFactory(module, contextProvider, resourcesProvider, isDebugProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null, so get() never
   * yields null.
   */
  public static MyTrackerAnalyticsSystem provideMyTrackerAnalyticsSystem(AnalyticsModule instance,
      Context context, Resources resources, IsDebug isDebug) {
    return Preconditions.checkNotNull(instance.provideMyTrackerAnalyticsSystem(context, resources, isDebug), "Cannot return null from a non-@Nullable @Provides method");
  }
}

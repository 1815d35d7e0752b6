/*
 * Produces InitializeAnalytics by fetching an AnalyticsProxy and passing it to
 * AnalyticsModule.provideInitializeAnalytics. The proxy is read on each get(), so building
 * InitializeAnalytics also triggers whatever the proxy provider does to produce the proxy.
 */
package pro.talriro.cleaner.analytics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.analytics.domain.AnalyticsProxy;
import pro.talriro.cleaner.analytics.domain.interactor.analytics.InitializeAnalytics;

public final class AnalyticsModule_ProvideInitializeAnalyticsFactory implements Factory<InitializeAnalytics> {
  private final AnalyticsModule module;

  private final Provider<AnalyticsProxy> analyticsProxyProvider;

  public AnalyticsModule_ProvideInitializeAnalyticsFactory(AnalyticsModule module,
      Provider<AnalyticsProxy> analyticsProxyProvider) {
    this.module = module;
    this.analyticsProxyProvider = analyticsProxyProvider;
  }

  @Override
  public InitializeAnalytics get() {
    // The proxy is requested here, not in the constructor, so the dependency is resolved lazily at
    // each request.
    return provideInitializeAnalytics(module, analyticsProxyProvider.get());
  }

  public static AnalyticsModule_ProvideInitializeAnalyticsFactory create(AnalyticsModule module,
      Provider<AnalyticsProxy> analyticsProxyProvider) {
    return new AnalyticsModule_ProvideInitializeAnalyticsFactory(module, analyticsProxyProvider);
  }

  /**
   * Rejects a null module result with NullPointerException, using the message below.
   */
  public static InitializeAnalytics provideInitializeAnalytics(AnalyticsModule instance,
      AnalyticsProxy analyticsProxy) {
    return Preconditions.checkNotNull(instance.provideInitializeAnalytics(analyticsProxy), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies an HsAnalyticsSystem by calling AnalyticsModule.provideHsAnalyticsSystem, which takes
 * no arguments. Each get() calls it afresh, and no result is cached here.
 */
package pro.talriro.cleaner.analytics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pro.talriro.cleaner.analytics.domain.system.HsAnalyticsSystem;

public final class AnalyticsModule_ProvideHsAnalyticsSystemFactory implements Factory<HsAnalyticsSystem> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideHsAnalyticsSystemFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public HsAnalyticsSystem get() {
    return provideHsAnalyticsSystem(module);
  }

  public static AnalyticsModule_ProvideHsAnalyticsSystemFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideHsAnalyticsSystemFactory(module);
  }

  /**
   * Throws NullPointerException with the message below when the module returns null.
   */
  public static HsAnalyticsSystem provideHsAnalyticsSystem(AnalyticsModule instance) {
    return Preconditions.checkNotNull(instance.provideHsAnalyticsSystem(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

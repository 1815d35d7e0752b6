/*
 * Supplies a FirebaseAnalyticsSystem from the argument-less
 * AnalyticsModule.provideFirebaseAnalyticsSystem, so only the module is stored. No result is
 * cached, so every get() calls the module method again.
 */
package pro.talriro.cleaner.analytics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pro.talriro.cleaner.analytics.domain.system.FirebaseAnalyticsSystem;

public final class AnalyticsModule_ProvideFirebaseAnalyticsSystemFactory implements Factory<FirebaseAnalyticsSystem> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideFirebaseAnalyticsSystemFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalyticsSystem get() {
    return provideFirebaseAnalyticsSystem(module);
  }

  public static AnalyticsModule_ProvideFirebaseAnalyticsSystemFactory create(
      AnalyticsModule module) {
    return new AnalyticsModule_ProvideFirebaseAnalyticsSystemFactory(module);
  }

  /**
   * A null module result is converted into NullPointerException rather than returned.
   */
  public static FirebaseAnalyticsSystem provideFirebaseAnalyticsSystem(AnalyticsModule instance) {
    return Preconditions.checkNotNull(instance.provideFirebaseAnalyticsSystem(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

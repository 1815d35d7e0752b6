/*
 * Supplies IsExperimentalOnboardingPermissionsActive through the argument-less
 * AnalyticsModule.provideIsExperimentalOnboardingPermissionsActive, so the only state is the
 * module reference. Each get() calls the module method again, and no value is cached here.
 */
package pro.talriro.cleaner.analytics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pro.talriro.cleaner.analytics.domain.interactor.analytics.IsExperimentalOnboardingPermissionsActive;

public final class AnalyticsModule_ProvideIsExperimentalOnboardingPermissionsActiveFactory implements Factory<IsExperimentalOnboardingPermissionsActive> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideIsExperimentalOnboardingPermissionsActiveFactory(
      AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public IsExperimentalOnboardingPermissionsActive get() {
    return provideIsExperimentalOnboardingPermissionsActive(module);
  }

  public static AnalyticsModule_ProvideIsExperimentalOnboardingPermissionsActiveFactory create(
      AnalyticsModule module) {
    return new AnalyticsModule_ProvideIsExperimentalOnboardingPermissionsActiveFactory(module);
  }

  /**
   * Upholds the non-null contract: a null from the module becomes NullPointerException with the
   * message below, so consumers of get() never see null.
   */
  public static IsExperimentalOnboardingPermissionsActive provideIsExperimentalOnboardingPermissionsActive(
      AnalyticsModule instance) {
    return Preconditions.checkNotNull(instance.provideIsExperimentalOnboardingPermissionsActive(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * The value supplied has type IsExperimentalOnboardingCleanupActive and comes from
 * AnalyticsModule.provideIsExperimentalOnboardingSkipActive, so the class and method names follow
 * the skip wording while the type follows the cleanup wording. Only the module is stored, and
 * nothing is cached between calls to get().
 */
package pro.talriro.cleaner.analytics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pro.talriro.cleaner.analytics.domain.interactor.analytics.IsExperimentalOnboardingCleanupActive;

public final class AnalyticsModule_ProvideIsExperimentalOnboardingSkipActiveFactory implements Factory<IsExperimentalOnboardingCleanupActive> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideIsExperimentalOnboardingSkipActiveFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public IsExperimentalOnboardingCleanupActive get() {
    return provideIsExperimentalOnboardingSkipActive(module);
  }

  public static AnalyticsModule_ProvideIsExperimentalOnboardingSkipActiveFactory create(
      AnalyticsModule module) {
    return new AnalyticsModule_ProvideIsExperimentalOnboardingSkipActiveFactory(module);
  }

  /**
   * A null from the module raises NullPointerException with the message below.
   */
  public static IsExperimentalOnboardingCleanupActive provideIsExperimentalOnboardingSkipActive(
      AnalyticsModule instance) {
    return Preconditions.checkNotNull(instance.provideIsExperimentalOnboardingSkipActive(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies IsExperimentalOnboardingProActive by calling
 * AnalyticsModule.provideIsExperimentalOnboardingProActive, which needs no inputs, so the factory
 * stores only the module. Each get() repeats the call rather than reusing an earlier result.
 */
package pro.talriro.cleaner.analytics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pro.talriro.cleaner.analytics.domain.interactor.analytics.IsExperimentalOnboardingProActive;

public final class AnalyticsModule_ProvideIsExperimentalOnboardingProActiveFactory implements Factory<IsExperimentalOnboardingProActive> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideIsExperimentalOnboardingProActiveFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public IsExperimentalOnboardingProActive get() {
    return provideIsExperimentalOnboardingProActive(module);
  }

  public static AnalyticsModule_ProvideIsExperimentalOnboardingProActiveFactory create(
      AnalyticsModule module) {
    return new AnalyticsModule_ProvideIsExperimentalOnboardingProActiveFactory(module);
  }

  /**
   * If the module returns null, NullPointerException is thrown with the message below instead of
   * passing null on.
   */
  public static IsExperimentalOnboardingProActive provideIsExperimentalOnboardingProActive(
      AnalyticsModule instance) {
    return Preconditions.checkNotNull(instance.provideIsExperimentalOnboardingProActive(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

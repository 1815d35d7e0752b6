/*
 * Fills the single dependency field of a SecondStepFragment that already exists. The injector
 * keeps one provider; injectMembers asks it for a value and passes it to a public static setter
 * that writes the field directly. The setter can also be called alone, with any value, without a
 * provider.
 */
package pro.talriro.cleaner.presentation.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.talriro.cleaner.analytics.domain.interactor.analytics.IsExperimentalOnboardingProActive;

public final class SecondStepFragment_MembersInjector implements MembersInjector<SecondStepFragment> {
  private final Provider<IsExperimentalOnboardingProActive> isExperimentalOnboardingProActiveProvider;

  public SecondStepFragment_MembersInjector(
      Provider<IsExperimentalOnboardingProActive> isExperimentalOnboardingProActiveProvider) {
    this.isExperimentalOnboardingProActiveProvider = isExperimentalOnboardingProActiveProvider;
  }

  public static MembersInjector<SecondStepFragment> create(
      Provider<IsExperimentalOnboardingProActive> isExperimentalOnboardingProActiveProvider) {
    return new SecondStepFragment_MembersInjector(isExperimentalOnboardingProActiveProvider);
  }

  /**
   * Resolves the provider on each call, so every fragment injected gets whatever value the
   * provider returns at that moment.
   */
  @Override
  public void injectMembers(SecondStepFragment instance) {
    injectIsExperimentalOnboardingProActive(instance, isExperimentalOnboardingProActiveProvider.get());
  }

  /**
   * Direct write into the fragment, so the field cannot be private; a null value is stored without
   * a check.
   */
  public static void injectIsExperimentalOnboardingProActive(SecondStepFragment instance,
      IsExperimentalOnboardingProActive isExperimentalOnboardingProActive) {
    instance.isExperimentalOnboardingProActive = isExperimentalOnboardingProActive;
  }
}

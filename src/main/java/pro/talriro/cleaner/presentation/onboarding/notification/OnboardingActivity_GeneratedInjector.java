/*
 * Declares the one method through which an OnboardingActivity receives its dependencies.
 */
package pro.talriro.cleaner.presentation.onboarding.notification;

public interface OnboardingActivity_GeneratedInjector {
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}

/*
 * Declares the one method through which a SecondStepFragment receives its dependencies.
 */
package pro.talriro.cleaner.presentation.onboarding;

public interface SecondStepFragment_GeneratedInjector {
  void injectSecondStepFragment(SecondStepFragment secondStepFragment);
}

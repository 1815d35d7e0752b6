/*
 * Declares the one method through which a FirstStepFragment receives its dependencies.
 */
package pro.talriro.cleaner.presentation.onboarding;

public interface FirstStepFragment_GeneratedInjector {
  void injectFirstStepFragment(FirstStepFragment firstStepFragment);
}

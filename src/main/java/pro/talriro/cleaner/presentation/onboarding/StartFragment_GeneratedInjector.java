/*
 * Declares the one method through which a StartFragment receives its dependencies.
 */
package pro.talriro.cleaner.presentation.onboarding;

public interface StartFragment_GeneratedInjector {
  void injectStartFragment(StartFragment startFragment);
}

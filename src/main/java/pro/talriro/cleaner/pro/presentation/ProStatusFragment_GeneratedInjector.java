/*
 * Declares one entry point for injecting dependencies into a given ProStatusFragment.
 */
package pro.talriro.cleaner.pro.presentation;

public interface ProStatusFragment_GeneratedInjector {
  void injectProStatusFragment(ProStatusFragment proStatusFragment);
}

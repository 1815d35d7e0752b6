/*
 * Declares one entry point for injecting dependencies into a given ProTrampolineFragment.
 */
package pro.talriro.cleaner.pro.presentation;

public interface ProTrampolineFragment_GeneratedInjector {
  void injectProTrampolineFragment(ProTrampolineFragment proTrampolineFragment);
}

/*
 * Declares one entry point for injecting dependencies into a given ProFragment.
 */
package pro.talriro.cleaner.pro.presentation;

public interface ProFragment_GeneratedInjector {
  void injectProFragment(ProFragment proFragment);
}

/*
 * Declares the hook through which a TrampolineFragment receives its injected dependencies.
 */
package pro.talriro.cleaner.presentation.trampoline;

public interface TrampolineFragment_GeneratedInjector {
  void injectTrampolineFragment(TrampolineFragment trampolineFragment);
}

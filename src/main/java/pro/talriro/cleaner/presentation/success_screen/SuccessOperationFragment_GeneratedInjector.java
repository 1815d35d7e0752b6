package pro.talriro.cleaner.presentation.success_screen;

/**
 * Implemented by a component to fill the injected fields of a SuccessOperationFragment.
 */
public interface SuccessOperationFragment_GeneratedInjector {
  void injectSuccessOperationFragment(SuccessOperationFragment successOperationFragment);
}

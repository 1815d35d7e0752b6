/*
 * Declares the hook through which a SmartRateDialogFragment receives its injected dependencies.
 */
package pro.talriro.cleaner.presentation.smart_rate;

public interface SmartRateDialogFragment_GeneratedInjector {
  void injectSmartRateDialogFragment(SmartRateDialogFragment smartRateDialogFragment);
}

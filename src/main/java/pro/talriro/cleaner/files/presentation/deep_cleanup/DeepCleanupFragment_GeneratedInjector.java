/*
 * Declares one entry point that injects the members of a DeepCleanupFragment.
 */
package pro.talriro.cleaner.files.presentation.deep_cleanup;

public interface DeepCleanupFragment_GeneratedInjector {
  void injectDeepCleanupFragment(DeepCleanupFragment deepCleanupFragment);
}

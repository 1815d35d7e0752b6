/*
 * Declares one injection entry point that supplies a DuplicatesFragment's dependencies.
 */
package pro.talriro.cleaner.duplicates_manager.presentation;

public interface DuplicatesFragment_GeneratedInjector {
  void injectDuplicatesFragment(DuplicatesFragment duplicatesFragment);
}

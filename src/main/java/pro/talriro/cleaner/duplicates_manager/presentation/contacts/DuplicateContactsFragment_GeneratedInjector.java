/*
 * Declares one injection entry point that fills in a DuplicateContactsFragment's dependencies.
 */
package pro.talriro.cleaner.duplicates_manager.presentation.contacts;

public interface DuplicateContactsFragment_GeneratedInjector {
  void injectDuplicateContactsFragment(
      DuplicateContactsFragment duplicateContactsFragment);
}

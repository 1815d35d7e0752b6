/*
 * Declares one injection entry point that fills in a ContactsAccessFragment's dependencies.
 */
package pro.talriro.cleaner.duplicates_manager.presentation.contacts.access;

public interface ContactsAccessFragment_GeneratedInjector {
  void injectContactsAccessFragment(
      ContactsAccessFragment contactsAccessFragment);
}

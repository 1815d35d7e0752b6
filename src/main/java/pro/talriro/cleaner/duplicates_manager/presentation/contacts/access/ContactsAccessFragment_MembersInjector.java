/*
 * Fills in the isContactsPermissionGranted field of an existing ContactsAccessFragment. The
 * fragment is built elsewhere and injected afterwards. injectMembers asks the provider for a value
 * on every call and passes it to the static setter, which writes the field directly.
 */
package pro.talriro.cleaner.duplicates_manager.presentation.contacts.access;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.talriro.cleaner.core.domain.interactor.IsContactsPermissionGranted;

public final class ContactsAccessFragment_MembersInjector implements MembersInjector<ContactsAccessFragment> {
  /**
   * Held unresolved, so each injectMembers call asks the provider again.
   */
  private final Provider<IsContactsPermissionGranted> isContactsPermissionGrantedProvider;

  public ContactsAccessFragment_MembersInjector(
      Provider<IsContactsPermissionGranted> isContactsPermissionGrantedProvider) {
    this.isContactsPermissionGrantedProvider = isContactsPermissionGrantedProvider;
  }

  public static MembersInjector<ContactsAccessFragment> create(
      Provider<IsContactsPermissionGranted> isContactsPermissionGrantedProvider) {
    return new ContactsAccessFragment_MembersInjector(isContactsPermissionGrantedProvider);
  }

  @Override
  public void injectMembers(ContactsAccessFragment instance) {
    // Re-injecting the same fragment overwrites the field with whatever the provider returns at
    // that time.
    injectIsContactsPermissionGranted(instance, isContactsPermissionGrantedProvider.get());
  }

  /**
   * Public and static so callers can set the dependency without a provider.
   */
  public static void injectIsContactsPermissionGranted(ContactsAccessFragment instance,
      IsContactsPermissionGranted isContactsPermissionGranted) {
    // Writes the field directly, so the field cannot be private. It stays unset until this method
    // runs.
    instance.isContactsPermissionGranted = isContactsPermissionGranted;
  }
}

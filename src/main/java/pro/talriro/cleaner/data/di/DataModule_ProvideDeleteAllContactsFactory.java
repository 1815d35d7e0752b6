/*
 * Supplies the DeleteAllContacts interactor by handing a ContactsRepository, taken from
 * contactsRepositoryProvider on each get(), to DataModule.provideDeleteAllContacts. It is the last
 * link of a chain in this module: Context to ContentResolver to ContactsRepository to this
 * interactor.
 */
package pro.talriro.cleaner.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.ContactsRepository;
import pro.talriro.cleaner.data.domain.interactor.DeleteAllContacts;

/**
 * Calls DataModule.provideDeleteAllContacts on every get(); the factory itself keeps no instance.
 */
public final class DataModule_ProvideDeleteAllContactsFactory implements Factory<DeleteAllContacts> {
  private final DataModule module;

  /**
   * Asked on every get(), so which repository instance is passed in depends on how the graph
   * scopes ContactsRepository.
   */
  private final Provider<ContactsRepository> contactsRepositoryProvider;

  public DataModule_ProvideDeleteAllContactsFactory(DataModule module,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    this.module = module;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public DeleteAllContacts get() {
    return provideDeleteAllContacts(module, contactsRepositoryProvider.get());
  }

  public static DataModule_ProvideDeleteAllContactsFactory create(DataModule module,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    return new DataModule_ProvideDeleteAllContactsFactory(module, contactsRepositoryProvider);
  }

  public static DeleteAllContacts provideDeleteAllContacts(DataModule instance,
      ContactsRepository contactsRepository) {
    // A null interactor from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteAllContacts(contactsRepository));
  }
}

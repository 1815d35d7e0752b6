/*
 * Supplies the GetAllContacts interactor by passing a ContactsRepository from
 * contactsRepositoryProvider to DataModule.provideGetAllContacts on each get(). It takes the same
 * repository type as DeleteAllContacts, so both interactors sit on the same ContentResolver-based
 * chain.
 */
package pro.talriro.cleaner.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.ContactsRepository;
import pro.talriro.cleaner.data.domain.interactor.GetAllContacts;

/**
 * Calls DataModule.provideGetAllContacts on every get(); the factory itself keeps no instance.
 */
public final class DataModule_ProvideGetAllContactsFactory implements Factory<GetAllContacts> {
  private final DataModule module;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  public DataModule_ProvideGetAllContactsFactory(DataModule module,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    this.module = module;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public GetAllContacts get() {
    // The repository is requested per call and not stored, so this factory adds no caching of its
    // own.
    return provideGetAllContacts(module, contactsRepositoryProvider.get());
  }

  public static DataModule_ProvideGetAllContactsFactory create(DataModule module,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    return new DataModule_ProvideGetAllContactsFactory(module, contactsRepositoryProvider);
  }

  public static GetAllContacts provideGetAllContacts(DataModule instance,
      ContactsRepository contactsRepository) {
    // A null interactor from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAllContacts(contactsRepository));
  }
}

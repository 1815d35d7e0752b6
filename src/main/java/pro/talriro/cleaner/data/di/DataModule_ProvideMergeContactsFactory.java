/*
 * Supplies MergeContacts to the dependency graph. get() takes a ContactsRepository from its
 * provider and passes it, with the module, to the static provideMergeContacts. That method runs
 * the module's method and refuses a null result.
 */
package pro.talriro.cleaner.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.ContactsRepository;
import pro.talriro.cleaner.data.domain.interactor.MergeContacts;

/**
 * Calls DataModule.provideMergeContacts on every get(); the factory itself keeps no instance.
 */
public final class DataModule_ProvideMergeContactsFactory implements Factory<MergeContacts> {
  private final DataModule module;

  /**
   * Asked once per get(); sharing of the repository is decided by this provider's scope.
   */
  private final Provider<ContactsRepository> contactsRepositoryProvider;

  public DataModule_ProvideMergeContactsFactory(DataModule module,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    this.module = module;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public MergeContacts get() {
    return provideMergeContacts(module, contactsRepositoryProvider.get());
  }

  public static DataModule_ProvideMergeContactsFactory create(DataModule module,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    return new DataModule_ProvideMergeContactsFactory(module, contactsRepositoryProvider);
  }

  public static MergeContacts provideMergeContacts(DataModule instance,
      ContactsRepository contactsRepository) {
    // A null from DataModule.provideMergeContacts makes checkNotNullFromProvides throw a
    // NullPointerException instead of passing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMergeContacts(contactsRepository));
  }
}

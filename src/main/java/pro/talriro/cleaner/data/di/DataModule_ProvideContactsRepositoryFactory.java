/*
 * Supplies ContactsRepository by passing a ContentResolver to DataModule.provideContactsRepository
 * on each get(). DataModule also offers provideContentResolver, which turns a Context into a
 * ContentResolver, and both contact interactors take this repository as their input.
 */
package pro.talriro.cleaner.data.di;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.ContactsRepository;

/**
 * Calls DataModule.provideContactsRepository on every get(); the factory itself keeps no instance.
 */
public final class DataModule_ProvideContactsRepositoryFactory implements Factory<ContactsRepository> {
  private final DataModule module;

  /**
   * Read once per get(); the resolver is not held between calls.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  public DataModule_ProvideContactsRepositoryFactory(DataModule module,
      Provider<ContentResolver> contentResolverProvider) {
    this.module = module;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public ContactsRepository get() {
    return provideContactsRepository(module, contentResolverProvider.get());
  }

  public static DataModule_ProvideContactsRepositoryFactory create(DataModule module,
      Provider<ContentResolver> contentResolverProvider) {
    return new DataModule_ProvideContactsRepositoryFactory(module, contentResolverProvider);
  }

  public static ContactsRepository provideContactsRepository(DataModule instance,
      ContentResolver contentResolver) {
    // A null repository from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContactsRepository(contentResolver));
  }
}

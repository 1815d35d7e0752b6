/*
 * Supplies StorageRepository from a Context and the AppPreferences, both resolved on each get and
 * passed to FilesModule.provideStorageRepository, with the result checked for non-null. Its output
 * is the input to the GetExternalStoragePaths and ParseDocumentUri factories. The AppPreferences
 * type it takes is also the input to the GetCardSdUri factory.
 */
package pro.talriro.cleaner.files.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.AppPreferences;
import pro.talriro.cleaner.files.data.repository.StorageRepository;

public final class FilesModule_ProvideStorageRepositoryFactory implements Factory<StorageRepository> {
  private final FilesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public FilesModule_ProvideStorageRepositoryFactory(FilesModule module,
      Provider<Context> contextProvider, Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public StorageRepository get() {
    // Context first, then AppPreferences, matching the parameter order of the module method.
    return provideStorageRepository(module, contextProvider.get(), appPreferencesProvider.get());
  }

  public static FilesModule_ProvideStorageRepositoryFactory create(FilesModule module,
      Provider<Context> contextProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new FilesModule_ProvideStorageRepositoryFactory(module, contextProvider, appPreferencesProvider);
  }

  public static StorageRepository provideStorageRepository(FilesModule instance, Context context,
      AppPreferences appPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideStorageRepository(context, appPreferences));
  }
}

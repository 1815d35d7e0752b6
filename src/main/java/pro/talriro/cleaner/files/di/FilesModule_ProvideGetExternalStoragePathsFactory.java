/*
 * Supplies GetExternalStoragePaths from a Context and a StorageRepository. Both are resolved from
 * their providers on each get and passed to FilesModule.provideGetExternalStoragePaths, and the
 * result is checked for non-null. This output type feeds two other factories here, because
 * FilesModule_ProvideFileRepositoryFactory and FilesModule_ProvideGetDeviceHaveSDCardFactory each
 * take a GetExternalStoragePaths provider.
 */
package pro.talriro.cleaner.files.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.files.data.repository.StorageRepository;
import pro.talriro.cleaner.files.domain.interactor.GetExternalStoragePaths;

public final class FilesModule_ProvideGetExternalStoragePathsFactory implements Factory<GetExternalStoragePaths> {
  private final FilesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<StorageRepository> storageRepositoryProvider;

  public FilesModule_ProvideGetExternalStoragePathsFactory(FilesModule module,
      Provider<Context> contextProvider, Provider<StorageRepository> storageRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public GetExternalStoragePaths get() {
    // The Context is resolved before the StorageRepository, following the argument order of the
    // module method.
    return provideGetExternalStoragePaths(module, contextProvider.get(), storageRepositoryProvider.get());
  }

  public static FilesModule_ProvideGetExternalStoragePathsFactory create(FilesModule module,
      Provider<Context> contextProvider, Provider<StorageRepository> storageRepositoryProvider) {
    return new FilesModule_ProvideGetExternalStoragePathsFactory(module, contextProvider, storageRepositoryProvider);
  }

  public static GetExternalStoragePaths provideGetExternalStoragePaths(FilesModule instance,
      Context context, StorageRepository storageRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetExternalStoragePaths(context, storageRepository));
  }
}

/*
 * Supplies ParseDocumentUri by passing a StorageRepository from its provider to
 * FilesModule.provideParseDocumentUri, with a non-null check on the result. It shares the
 * StorageRepository input with the GetExternalStoragePaths factory, and its output is one of the
 * inputs that FilesModule_ProvideFileRepositoryFactory takes.
 */
package pro.talriro.cleaner.files.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.files.data.repository.StorageRepository;
import pro.talriro.cleaner.files.domain.interactor.ParseDocumentUri;

public final class FilesModule_ProvideParseDocumentUriFactory implements Factory<ParseDocumentUri> {
  private final FilesModule module;

  private final Provider<StorageRepository> storageRepositoryProvider;

  public FilesModule_ProvideParseDocumentUriFactory(FilesModule module,
      Provider<StorageRepository> storageRepositoryProvider) {
    this.module = module;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public ParseDocumentUri get() {
    // Each get resolves the repository again and calls the module again.
    return provideParseDocumentUri(module, storageRepositoryProvider.get());
  }

  public static FilesModule_ProvideParseDocumentUriFactory create(FilesModule module,
      Provider<StorageRepository> storageRepositoryProvider) {
    return new FilesModule_ProvideParseDocumentUriFactory(module, storageRepositoryProvider);
  }

  public static ParseDocumentUri provideParseDocumentUri(FilesModule instance,
      StorageRepository storageRepository) {
    // checkNotNullFromProvides throws if the module returns null, so no null reaches a
    // FileRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideParseDocumentUri(storageRepository));
  }
}

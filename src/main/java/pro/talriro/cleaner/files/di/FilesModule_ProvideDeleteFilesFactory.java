/*
 * Supplies DeleteFiles by fetching a FileRepository from its provider and passing it to
 * FilesModule.provideDeleteFiles. get resolves the repository and calls the module anew each time,
 * keeping no result. checkNotNullFromProvides turns a null from the module into an exception.
 */
package pro.talriro.cleaner.files.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.files.data.repository.FileRepository;
import pro.talriro.cleaner.files.domain.interactor.DeleteFiles;

public final class FilesModule_ProvideDeleteFilesFactory implements Factory<DeleteFiles> {
  private final FilesModule module;

  private final Provider<FileRepository> filesRepositoryProvider;

  public FilesModule_ProvideDeleteFilesFactory(FilesModule module,
      Provider<FileRepository> filesRepositoryProvider) {
    this.module = module;
    this.filesRepositoryProvider = filesRepositoryProvider;
  }

  @Override
  public DeleteFiles get() {
    return provideDeleteFiles(module, filesRepositoryProvider.get());
  }

  public static FilesModule_ProvideDeleteFilesFactory create(FilesModule module,
      Provider<FileRepository> filesRepositoryProvider) {
    return new FilesModule_ProvideDeleteFilesFactory(module, filesRepositoryProvider);
  }

  public static DeleteFiles provideDeleteFiles(FilesModule instance,
      FileRepository filesRepository) {
    // The static form takes an already-resolved repository, so callers can run the provision
    // without going through a provider.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteFiles(filesRepository));
  }
}

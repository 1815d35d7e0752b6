/*
 * Supplies GetFiles by fetching a FileRepository from its provider and passing it to
 * FilesModule.provideGetFiles. Any non-null result is returned as is, and a null makes
 * checkNotNullFromProvides throw. It takes the same FileRepository type that the DeleteFiles and
 * SortFiles factories take.
 */
package pro.talriro.cleaner.files.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.files.data.repository.FileRepository;
import pro.talriro.cleaner.files.domain.interactor.GetFiles;

public final class FilesModule_ProvideGetFilesFactory implements Factory<GetFiles> {
  private final FilesModule module;

  private final Provider<FileRepository> filesRepositoryProvider;

  public FilesModule_ProvideGetFilesFactory(FilesModule module,
      Provider<FileRepository> filesRepositoryProvider) {
    this.module = module;
    this.filesRepositoryProvider = filesRepositoryProvider;
  }

  @Override
  public GetFiles get() {
    // The repository is resolved and the module called anew on every get.
    return provideGetFiles(module, filesRepositoryProvider.get());
  }

  public static FilesModule_ProvideGetFilesFactory create(FilesModule module,
      Provider<FileRepository> filesRepositoryProvider) {
    return new FilesModule_ProvideGetFilesFactory(module, filesRepositoryProvider);
  }

  public static GetFiles provideGetFiles(FilesModule instance, FileRepository filesRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetFiles(filesRepository));
  }
}

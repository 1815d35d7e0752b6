/*
 * Supplies SortFiles by fetching a FileRepository from its provider and passing it to
 * FilesModule.provideSortFiles. A null result from the module makes checkNotNullFromProvides
 * throw. It has the same shape as the GetFiles and DeleteFiles factories, differing only in the
 * module method it calls.
 */
package pro.talriro.cleaner.files.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.files.data.repository.FileRepository;
import pro.talriro.cleaner.files.domain.interactor.SortFiles;

public final class FilesModule_ProvideSortFilesFactory implements Factory<SortFiles> {
  private final FilesModule module;

  private final Provider<FileRepository> filesRepositoryProvider;

  public FilesModule_ProvideSortFilesFactory(FilesModule module,
      Provider<FileRepository> filesRepositoryProvider) {
    this.module = module;
    this.filesRepositoryProvider = filesRepositoryProvider;
  }

  @Override
  public SortFiles get() {
    // No result is kept between calls; every get goes back to the provider and the module.
    return provideSortFiles(module, filesRepositoryProvider.get());
  }

  public static FilesModule_ProvideSortFilesFactory create(FilesModule module,
      Provider<FileRepository> filesRepositoryProvider) {
    return new FilesModule_ProvideSortFilesFactory(module, filesRepositoryProvider);
  }

  public static SortFiles provideSortFiles(FilesModule instance,
      FileRepository filesRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSortFiles(filesRepository));
  }
}

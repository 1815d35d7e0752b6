/*
 * Builds a FilesCleanupViewModel by pulling one object from each of six providers and passing them
 * to its constructor. The providers are stored when the factory is made and resolved only inside
 * get, so each get call asks every provider again. create wraps the providers in a new factory.
 * newInstance builds the view model directly from dependencies that are already resolved.
 */
package pro.talriro.cleaner.files.presentation.files_cleanup;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.talriro.cleaner.core.domain.interactor.IsFilesPermissionGranted;
import pro.talriro.cleaner.files.domain.interactor.DeleteFiles;
import pro.talriro.cleaner.files.domain.interactor.GetFiles;
import pro.talriro.cleaner.files.domain.interactor.GetSdCardUri;
import pro.talriro.cleaner.files.domain.interactor.SortFiles;
import pro.talriro.cleaner.files.domain.interactor.WriteSdCardUri;

public final class FilesCleanupViewModel_Factory implements Factory<FilesCleanupViewModel> {
  private final Provider<GetFiles> getFilesProvider;

  private final Provider<DeleteFiles> deleteFilesProvider;

  private final Provider<SortFiles> sortFilesProvider;

  private final Provider<GetSdCardUri> getSdCardUriProvider;

  /**
   * The field name says check, but the type is IsFilesPermissionGranted. It fills the fifth
   * constructor argument, ahead of the SD card writer.
   */
  private final Provider<IsFilesPermissionGranted> checkFilesPermissionGrantedProvider;

  private final Provider<WriteSdCardUri> writeSdCardUriProvider;

  public FilesCleanupViewModel_Factory(Provider<GetFiles> getFilesProvider,
      Provider<DeleteFiles> deleteFilesProvider, Provider<SortFiles> sortFilesProvider,
      Provider<GetSdCardUri> getSdCardUriProvider,
      Provider<IsFilesPermissionGranted> checkFilesPermissionGrantedProvider,
      Provider<WriteSdCardUri> writeSdCardUriProvider) {
    this.getFilesProvider = getFilesProvider;
    this.deleteFilesProvider = deleteFilesProvider;
    this.sortFilesProvider = sortFilesProvider;
    this.getSdCardUriProvider = getSdCardUriProvider;
    this.checkFilesPermissionGrantedProvider = checkFilesPermissionGrantedProvider;
    this.writeSdCardUriProvider = writeSdCardUriProvider;
  }

  @Override
  public FilesCleanupViewModel get() {
    // Arguments follow newInstance's order: files, delete, sort, SD card read, permission check,
    // SD card write. All six types differ, so a swapped pair would not compile.
    return newInstance(getFilesProvider.get(), deleteFilesProvider.get(), sortFilesProvider.get(), getSdCardUriProvider.get(), checkFilesPermissionGrantedProvider.get(), writeSdCardUriProvider.get());
  }

  public static FilesCleanupViewModel_Factory create(Provider<GetFiles> getFilesProvider,
      Provider<DeleteFiles> deleteFilesProvider, Provider<SortFiles> sortFilesProvider,
      Provider<GetSdCardUri> getSdCardUriProvider,
      Provider<IsFilesPermissionGranted> checkFilesPermissionGrantedProvider,
      Provider<WriteSdCardUri> writeSdCardUriProvider) {
    return new FilesCleanupViewModel_Factory(getFilesProvider, deleteFilesProvider, sortFilesProvider, getSdCardUriProvider, checkFilesPermissionGrantedProvider, writeSdCardUriProvider);
  }

  /**
   * Lets callers that already hold all six dependencies build the view model without going through
   * providers.
   */
  public static FilesCleanupViewModel newInstance(GetFiles getFiles, DeleteFiles deleteFiles,
      SortFiles sortFiles, GetSdCardUri getSdCardUri,
      IsFilesPermissionGranted checkFilesPermissionGranted, WriteSdCardUri writeSdCardUri) {
    return new FilesCleanupViewModel(getFiles, deleteFiles, sortFiles, getSdCardUri, checkFilesPermissionGranted, writeSdCardUri);
  }
}

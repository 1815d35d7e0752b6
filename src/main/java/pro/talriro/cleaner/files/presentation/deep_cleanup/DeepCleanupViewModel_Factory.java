/*
 * Builds a DeepCleanupViewModel by pulling one object from each of six providers and passing them
 * to its constructor. The providers are stored when the factory is made and resolved only inside
 * get, so each get call asks every provider again. create wraps the providers in a new factory.
 * newInstance builds the view model directly from dependencies that are already resolved.
 */
package pro.talriro.cleaner.files.presentation.deep_cleanup;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.talriro.cleaner.core.domain.interactor.IsFilesPermissionGranted;
import pro.talriro.cleaner.files.domain.interactor.DeleteFiles;
import pro.talriro.cleaner.files.domain.interactor.GetFiles;
import pro.talriro.cleaner.files.domain.interactor.GetSdCardUri;
import pro.talriro.cleaner.files.domain.interactor.ParseDocumentUri;
import pro.talriro.cleaner.files.domain.interactor.WriteSdCardUri;

public final class DeepCleanupViewModel_Factory implements Factory<DeepCleanupViewModel> {
  private final Provider<GetFiles> getFilesProvider;

  private final Provider<DeleteFiles> deleteFilesProvider;

  private final Provider<GetSdCardUri> getSdCardUriProvider;

  private final Provider<WriteSdCardUri> writeSdCardUriProvider;

  /**
   * The field name says check, but the type is IsFilesPermissionGranted. It fills the fifth
   * constructor argument.
   */
  private final Provider<IsFilesPermissionGranted> checkFilesPermissionGrantedProvider;

  private final Provider<ParseDocumentUri> parseDocumentUriProvider;

  public DeepCleanupViewModel_Factory(Provider<GetFiles> getFilesProvider,
      Provider<DeleteFiles> deleteFilesProvider, Provider<GetSdCardUri> getSdCardUriProvider,
      Provider<WriteSdCardUri> writeSdCardUriProvider,
      Provider<IsFilesPermissionGranted> checkFilesPermissionGrantedProvider,
      Provider<ParseDocumentUri> parseDocumentUriProvider) {
    this.getFilesProvider = getFilesProvider;
    this.deleteFilesProvider = deleteFilesProvider;
    this.getSdCardUriProvider = getSdCardUriProvider;
    this.writeSdCardUriProvider = writeSdCardUriProvider;
    this.checkFilesPermissionGrantedProvider = checkFilesPermissionGrantedProvider;
    this.parseDocumentUriProvider = parseDocumentUriProvider;
  }

  @Override
  public DeepCleanupViewModel get() {
    // Arguments follow newInstance's order: files, delete, SD card read, SD card write, permission
    // check, URI parsing. All six types differ, so a swapped pair would not compile.
    return newInstance(getFilesProvider.get(), deleteFilesProvider.get(), getSdCardUriProvider.get(), writeSdCardUriProvider.get(), checkFilesPermissionGrantedProvider.get(), parseDocumentUriProvider.get());
  }

  public static DeepCleanupViewModel_Factory create(Provider<GetFiles> getFilesProvider,
      Provider<DeleteFiles> deleteFilesProvider, Provider<GetSdCardUri> getSdCardUriProvider,
      Provider<WriteSdCardUri> writeSdCardUriProvider,
      Provider<IsFilesPermissionGranted> checkFilesPermissionGrantedProvider,
      Provider<ParseDocumentUri> parseDocumentUriProvider) {
    return new DeepCleanupViewModel_Factory(getFilesProvider, deleteFilesProvider, getSdCardUriProvider, writeSdCardUriProvider, checkFilesPermissionGrantedProvider, parseDocumentUriProvider);
  }

  /**
   * Lets callers that already hold all six dependencies build the view model without going through
   * providers.
   */
  public static DeepCleanupViewModel newInstance(GetFiles getFiles, DeleteFiles deleteFiles,
      GetSdCardUri getSdCardUri, WriteSdCardUri writeSdCardUri,
      IsFilesPermissionGranted checkFilesPermissionGranted, ParseDocumentUri parseDocumentUri) {
    return new DeepCleanupViewModel(getFiles, deleteFiles, getSdCardUri, writeSdCardUri, checkFilesPermissionGranted, parseDocumentUri);
  }
}

/*
 * Builds DuplicateImagesViewModel instances for Dagger from six providers covering image loading,
 * image deletion, SD card URI read and write, image difference calculation and a files-permission
 * check. The static create method only wraps the providers, so no dependency is resolved until get
 * runs. Each get call then asks every provider for a value and hands the six results to
 * newInstance, which calls the constructor.
 */
package pro.talriro.cleaner.duplicates_manager.presentation.photos;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.talriro.cleaner.core.domain.interactor.IsFilesPermissionGranted;
import pro.talriro.cleaner.data.domain.interactor.DeleteAllImages;
import pro.talriro.cleaner.data.domain.interactor.GetAllImages;
import pro.talriro.cleaner.files.domain.interactor.GetSdCardUri;
import pro.talriro.cleaner.files.domain.interactor.WriteSdCardUri;
import pro.talriro.perceptual_hash.domain.calculator.ImageDiffCalculator;

public final class DuplicateImagesViewModel_Factory implements Factory<DuplicateImagesViewModel> {
  /**
   * Providers are kept unresolved. Each get call asks them again, so whether two view models share
   * an instance depends on each provider's scoping.
   */
  private final Provider<GetAllImages> getAllImagesProvider;

  private final Provider<DeleteAllImages> deleteAllImagesProvider;

  private final Provider<GetSdCardUri> getSdCardUriProvider;

  private final Provider<ImageDiffCalculator> imageDiffCalculatorProvider;

  private final Provider<WriteSdCardUri> writeSdCardUriProvider;

  private final Provider<IsFilesPermissionGranted> checkFilesPermissionGrantedProvider;

  public DuplicateImagesViewModel_Factory(Provider<GetAllImages> getAllImagesProvider,
      Provider<DeleteAllImages> deleteAllImagesProvider,
      Provider<GetSdCardUri> getSdCardUriProvider,
      Provider<ImageDiffCalculator> imageDiffCalculatorProvider,
      Provider<WriteSdCardUri> writeSdCardUriProvider,
      Provider<IsFilesPermissionGranted> checkFilesPermissionGrantedProvider) {
    this.getAllImagesProvider = getAllImagesProvider;
    this.deleteAllImagesProvider = deleteAllImagesProvider;
    this.getSdCardUriProvider = getSdCardUriProvider;
    this.imageDiffCalculatorProvider = imageDiffCalculatorProvider;
    this.writeSdCardUriProvider = writeSdCardUriProvider;
    this.checkFilesPermissionGrantedProvider = checkFilesPermissionGrantedProvider;
  }

  @Override
  public DuplicateImagesViewModel get() {
    // Asks each of the six providers exactly once per call, in the constructor's parameter order.
    // Getting-images comes first and the files-permission check comes last.
    return newInstance(getAllImagesProvider.get(), deleteAllImagesProvider.get(), getSdCardUriProvider.get(), imageDiffCalculatorProvider.get(), writeSdCardUriProvider.get(), checkFilesPermissionGrantedProvider.get());
  }

  public static DuplicateImagesViewModel_Factory create(
      Provider<GetAllImages> getAllImagesProvider,
      Provider<DeleteAllImages> deleteAllImagesProvider,
      Provider<GetSdCardUri> getSdCardUriProvider,
      Provider<ImageDiffCalculator> imageDiffCalculatorProvider,
      Provider<WriteSdCardUri> writeSdCardUriProvider,
      Provider<IsFilesPermissionGranted> checkFilesPermissionGrantedProvider) {
    // Only stores the providers; none is called until get.
    return new DuplicateImagesViewModel_Factory(getAllImagesProvider, deleteAllImagesProvider, getSdCardUriProvider, imageDiffCalculatorProvider, writeSdCardUriProvider, checkFilesPermissionGrantedProvider);
  }

  /**
   * Usable directly when all six dependencies are already available, skipping the providers.
   */
  public static DuplicateImagesViewModel newInstance(GetAllImages getAllImages,
      DeleteAllImages deleteAllImages, GetSdCardUri getSdCardUri,
      ImageDiffCalculator imageDiffCalculator, WriteSdCardUri writeSdCardUri,
      IsFilesPermissionGranted checkFilesPermissionGranted) {
    // Passes the arguments through unchanged, with no null checks.
    return new DuplicateImagesViewModel(getAllImages, deleteAllImages, getSdCardUri, imageDiffCalculator, writeSdCardUri, checkFilesPermissionGranted);
  }
}

/*
 * Builds a CardPhotoDeleteViewModel from seven dependencies: GetAllImages, DeleteAllImages,
 * LoadPhoto, GetSdCardUri, CardPhotoDeletionRoomRepository, WriteSdCardUri and
 * IsFilesPermissionGranted. Each is held as a Provider and resolved only inside get(), so every
 * request for a view model triggers a fresh round of provider calls. Both get() and outside
 * callers reach the view model constructor through newInstance, which keeps the argument order in
 * one place.
 */
package pro.talriro.cleaner.card_photo_deletion.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.talriro.cleaner.card_photo_deletion.data.repository.CardPhotoDeletionRoomRepository;
import pro.talriro.cleaner.core.domain.interactor.IsFilesPermissionGranted;
import pro.talriro.cleaner.data.domain.interactor.DeleteAllImages;
import pro.talriro.cleaner.data.domain.interactor.GetAllImages;
import pro.talriro.cleaner.data.domain.interactor.LoadPhoto;
import pro.talriro.cleaner.files.domain.interactor.GetSdCardUri;
import pro.talriro.cleaner.files.domain.interactor.WriteSdCardUri;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardPhotoDeleteViewModel_Factory implements Factory<CardPhotoDeleteViewModel> {
  private final Provider<GetAllImages> getAllImagesProvider;

  private final Provider<DeleteAllImages> deleteAllImagesProvider;

  private final Provider<LoadPhoto> loadPhotoProvider;

  private final Provider<GetSdCardUri> getSdCardUriProvider;

  private final Provider<CardPhotoDeletionRoomRepository> cardPhotoDeletionRoomRepositoryProvider;

  private final Provider<WriteSdCardUri> writeSdCardUriProvider;

  // The field name differs from its type: it carries an IsFilesPermissionGranted, passed as the
  // view model's last constructor argument.
  private final Provider<IsFilesPermissionGranted> checkFilesPermissionGrantedProvider;

  public CardPhotoDeleteViewModel_Factory(Provider<GetAllImages> getAllImagesProvider,
      Provider<DeleteAllImages> deleteAllImagesProvider, Provider<LoadPhoto> loadPhotoProvider,
      Provider<GetSdCardUri> getSdCardUriProvider,
      Provider<CardPhotoDeletionRoomRepository> cardPhotoDeletionRoomRepositoryProvider,
      Provider<WriteSdCardUri> writeSdCardUriProvider,
      Provider<IsFilesPermissionGranted> checkFilesPermissionGrantedProvider) {
    this.getAllImagesProvider = getAllImagesProvider;
    this.deleteAllImagesProvider = deleteAllImagesProvider;
    this.loadPhotoProvider = loadPhotoProvider;
    this.getSdCardUriProvider = getSdCardUriProvider;
    this.cardPhotoDeletionRoomRepositoryProvider = cardPhotoDeletionRoomRepositoryProvider;
    this.writeSdCardUriProvider = writeSdCardUriProvider;
    this.checkFilesPermissionGrantedProvider = checkFilesPermissionGrantedProvider;
  }

  @Override
  public CardPhotoDeleteViewModel get() {
    // Providers are resolved left to right in constructor parameter order, GetAllImages first and
    // IsFilesPermissionGranted last; if one throws, the providers after it are never asked.
    return newInstance(getAllImagesProvider.get(), deleteAllImagesProvider.get(), loadPhotoProvider.get(), getSdCardUriProvider.get(), cardPhotoDeletionRoomRepositoryProvider.get(), writeSdCardUriProvider.get(), checkFilesPermissionGrantedProvider.get());
  }

  // Equivalent to the constructor; it stores the seven providers without resolving any of them.
  public static CardPhotoDeleteViewModel_Factory create(Provider<GetAllImages> getAllImagesProvider,
      Provider<DeleteAllImages> deleteAllImagesProvider, Provider<LoadPhoto> loadPhotoProvider,
      Provider<GetSdCardUri> getSdCardUriProvider,
      Provider<CardPhotoDeletionRoomRepository> cardPhotoDeletionRoomRepositoryProvider,
      Provider<WriteSdCardUri> writeSdCardUriProvider,
      Provider<IsFilesPermissionGranted> checkFilesPermissionGrantedProvider) {
    return new CardPhotoDeleteViewModel_Factory(getAllImagesProvider, deleteAllImagesProvider, loadPhotoProvider, getSdCardUriProvider, cardPhotoDeletionRoomRepositoryProvider, writeSdCardUriProvider, checkFilesPermissionGrantedProvider);
  }

  // Takes already resolved instances, so code that holds the dependencies directly can build the
  // view model without wrapping them in providers.
  public static CardPhotoDeleteViewModel newInstance(GetAllImages getAllImages,
      DeleteAllImages deleteAllImages, LoadPhoto loadPhoto, GetSdCardUri getSdCardUri,
      CardPhotoDeletionRoomRepository cardPhotoDeletionRoomRepository,
      WriteSdCardUri writeSdCardUri, IsFilesPermissionGranted checkFilesPermissionGranted) {
    return new CardPhotoDeleteViewModel(getAllImages, deleteAllImages, loadPhoto, getSdCardUri, cardPhotoDeletionRoomRepository, writeSdCardUri, checkFilesPermissionGranted);
  }
}

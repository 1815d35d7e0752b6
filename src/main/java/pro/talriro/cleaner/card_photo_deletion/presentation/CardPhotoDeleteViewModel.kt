/*
 * Drives a card-style photo sorting screen: it loads device images, picks a random batch that has
 * not been shown before, and lets the user mark photos for deletion. Shown and selected photos are
 * stored through CardPhotoDeletionRoomRepository, so each batch depends on what earlier calls
 * recorded. Most work runs on the IO dispatcher, and each result is handed back to the screen
 * through LiveData, switching to the main thread first. Deletion sends the selected photos to
 * DeleteAllImages and reports their count and total size to Analytics.
 */
package pro.talriro.cleaner.card_photo_deletion.presentation

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pro.talriro.cleaner.analytics.data.model.event.PhotoCardSortAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.card_photo_deletion.data.repository.CardPhotoDeletionRoomRepository
import pro.talriro.cleaner.core.data.model.PermissionCallbackWrapper
import pro.talriro.cleaner.core.domain.interactor.IsFilesPermissionGranted
import pro.talriro.cleaner.core_ui.BaseViewModel
import pro.talriro.cleaner.data.data.entity.CardPhotoDeletionWrapper
import pro.talriro.cleaner.data.data.model.ImageModel
import pro.talriro.cleaner.data.data.model.LoadPhotoWrapper
import pro.talriro.cleaner.data.domain.interactor.DeleteAllImages
import pro.talriro.cleaner.data.domain.interactor.GetAllImages
import pro.talriro.cleaner.data.domain.interactor.LoadPhoto
import pro.talriro.cleaner.files.domain.interactor.GetSdCardUri
import pro.talriro.cleaner.files.domain.interactor.WriteSdCardUri
import timber.log.Timber

@HiltViewModel
class CardPhotoDeleteViewModel @Inject constructor(
    private val getAllImages: GetAllImages,
    private val deleteAllImages: DeleteAllImages,
    internal val loadPhoto: LoadPhoto,
    private val getSdCardUri: GetSdCardUri,
    private val cardPhotoDeletionRoomRepository: CardPhotoDeletionRoomRepository,
    private val writeSdCardUri: WriteSdCardUri,
    private val checkFilesPermissionGranted: IsFilesPermissionGranted,
) : BaseViewModel() {
    /**
     * Jobs started in this scope are not cancelled when the ViewModel is cleared; only
     * deleteSelectedPhoto uses it.
     */
    private val externalScope: CoroutineScope = GlobalScope
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Only its context is used, with withContext, so that LiveData.value is set on the main
     * thread, as setValue requires.
     */
    private val mainScope =  MainScope()
    val isPhotoLoading = MutableLiveData<Boolean>()
    val isPhotoDeleting = MutableLiveData<Boolean>()
    val sortPhotosDone = MutableLiveData<List<CardPhotoDeletionWrapper>>()
    val selectedPhotosDone = MutableLiveData<List<CardPhotoDeletionWrapper>>()
    val photoLoadIsDone = MutableLiveData<LoadPhotoWrapper>()
    val isFilesPermissionGranted = MutableLiveData<PermissionCallbackWrapper>()
    val cardSdUri = MutableLiveData<Uri?>()

    /**
     * Posts up to RANDOM_PHOTOS_COUNT images not yet in the shown history, skipping images with no
     * height or width, and clears the history when fewer than that many unseen ones remain.
     * Example: with 25 images and 10 already shown, 15 are posted and the history is cleared, so
     * the next call can pick 20 from all 25.
     */
    fun loadAllPhotos() {
        viewModelScope.launch(ioDispatcher + getViewModelHandler) {
            withContext(mainScope.coroutineContext) {
                isPhotoLoading.value = true
            }

            val allPhotos = getAllImages.exec().filter { it.height != null && it.width != null }.map {
                it.toCardPhotoDeletionWrapper(isSelected = false)
            }
            val showedPhotoIds = cardPhotoDeletionRoomRepository.getAllPhotos().map { it.id }
            Timber.d("Photos: size images- ${allPhotos.size} , size photos- ${showedPhotoIds.size}")
            var randomPhotos = allPhotos.getRandomPhotos(showedPhotoIds)
            // Not enough unseen photos left: reset the history of shown photos
            if (randomPhotos.size < RANDOM_PHOTOS_COUNT){
                cardPhotoDeletionRoomRepository.deleteAllPhotos()
            }
            if (randomPhotos.isNotEmpty()) {
                Timber.d("Photos: random photos size - ${randomPhotos.size}")
                withContext(mainScope.coroutineContext) {
                    sortPhotosDone.value = randomPhotos
                    isPhotoLoading.value = false
                }
            } else {
                // Reached only when no unseen photo is left; because fewer than
                // RANDOM_PHOTOS_COUNT were found, the history clear above has already run, and it
                // is read again here. If there are no images at all, an empty list is still
                // posted.
                randomPhotos =
                    allPhotos.getRandomPhotos(cardPhotoDeletionRoomRepository.getAllPhotos().map { it.id })
                if (randomPhotos.size < RANDOM_PHOTOS_COUNT){
                    cardPhotoDeletionRoomRepository.deleteAllPhotos()
                }
                Timber.d("Photos: changed random photos size - ${randomPhotos.size}")
                withContext(mainScope.coroutineContext) {
                    sortPhotosDone.value = randomPhotos
                    isPhotoLoading.value = false
                }
            }
        }
    }

    /**
     * Reads the photos stored as selected and posts them, with isPhotoLoading set around the read.
     */
    fun loadSelectedPhotos() {
        viewModelScope.launch(ioDispatcher + getViewModelHandler) {
            withContext(mainScope.coroutineContext) {
                isPhotoLoading.value = true
            }
            val selectedPhotos = cardPhotoDeletionRoomRepository.getAllSelectedPhotos()
            withContext(mainScope.coroutineContext) {
                selectedPhotosDone.value = selectedPhotos
                isPhotoLoading.value = false
            }
        }
    }

    /**
     * Adds the photo to the shown history, so loadAllPhotos will skip it until that history is
     * cleared.
     */
    fun addShowedPhoto(photoWrapper: CardPhotoDeletionWrapper) {
        viewModelScope.launch(ioDispatcher + getViewModelHandler) {
            cardPhotoDeletionRoomRepository.insertShowedPhoto(photoWrapper)
        }
    }

    fun loadPhoto(context: Context, photo: CardPhotoDeletionWrapper) {

        viewModelScope.launch(ioDispatcher + getViewModelHandler) {
            // The wrapper keeps the URI as a string, so it is parsed back to a Uri for LoadPhoto.
            val uri = Uri.parse(photo.uriString)
            val result = loadPhoto.exec(context, photo.id, uri)
            withContext(mainScope.coroutineContext) {
                photoLoadIsDone.value = result
            }
        }

    }

    /**
     * Runs on the calling thread and sets the value directly, so it must be called from the main
     * thread.
     */
    fun checkFilesPermission(isUserCallback: Boolean) {
        isFilesPermissionGranted.value = PermissionCallbackWrapper(isUserCallback, checkFilesPermissionGranted.exec())
    }

    fun getCardSdUri() {
        // No IO dispatcher is given, so it runs on the main dispatcher of viewModelScope, which
        // lets the value be set directly.
        viewModelScope.launch(getViewModelHandler) {
            cardSdUri.value = getSdCardUri.exec()
        }
    }

    fun writeCardSdUri(uri: Uri) {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            writeSdCardUri.exec(uri)
        }
    }

    // Picks up to RANDOM_PHOTOS_COUNT random photos whose ids are not in existPhotosIds
    private fun List<CardPhotoDeletionWrapper>.getRandomPhotos(existPhotosIds: List<Long>): List<CardPhotoDeletionWrapper> {
        // The receiver is copied so that removing entries does not change the caller's list.
        val allPhotos = ArrayList(this)
        val randomPhotos = ArrayList<CardPhotoDeletionWrapper>()

        // Each pass removes one random entry from the copy, whether or not it is taken, so each
        // photo is checked at most once and the loop ends when the batch is full or the copy is
        // empty. Example: with three photos and id 2 already shown, the other two come back in
        // random order after three passes.
        while (randomPhotos.size != RANDOM_PHOTOS_COUNT) {
            // Math.random is in [0, 1), so the index is below the size; when the copy is empty,
            // the check on the next line ends the loop before the index is used.
            val position = (Math.random() * allPhotos.size).toInt()
            if (allPhotos.isEmpty()) break
            allPhotos[position].let {
                if (!existPhotosIds.contains(it.id)) {
                    randomPhotos.add(it)
                }
                allPhotos.remove(it)
            }
        }

        return randomPhotos.toList()
    }

    /**
     * Every passed photo is marked unselected and added to the shown history, but only the ones
     * selected when the call was made are deleted. The objects in the caller's list are changed in
     * place.
     */
    fun deletePhotos(photos: List<CardPhotoDeletionWrapper>) {
        viewModelScope.launch(ioDispatcher + getViewModelHandler) {
            withContext(mainScope.coroutineContext) {
                isPhotoDeleting.value = true
            }
            val imagesForDelete = arrayListOf<CardPhotoDeletionWrapper>()
            photos.forEach {
                // isSelected is read here, before preparePhotoForDelete sets it to false.
                if (it.isSelected) {
                    preparePhotoForDelete(it)
                    imagesForDelete.add(it)
                } else {
                    preparePhotoForDelete(it)
                }
            }
            val images = imagesForDelete.map {
                it.toImageModel()
            }

            deleteAllImages.exec(images)

            // Total size in megabytes, rounded to two decimals
            val size = if (images.isNotEmpty()) {
                (images.map { it.size }
                    .reduce { acc, size -> acc + size }.div(1024f).div(1024f) * 100f).roundToLong() / 100f
            } else {
                0f
            }
            // Sent after deleteAllImages returns, with the number of deleted images and their size
            // in megabytes.
            Analytics.reportEvent(
                PhotoCardSortAnalyticsEvent.ConfirmationDone(
                    images.size,
                    size
                )
            )
            withContext(mainScope.coroutineContext) {
                isPhotoDeleting.value = false
            }
        }
    }

    fun deleteSelectedPhoto(photoId: Long) {
        // Uses the GlobalScope so the removal still completes if the screen is closed right after
        // it is called.
        externalScope.launch(ioDispatcher + getViewModelHandler) {
            cardPhotoDeletionRoomRepository.deleteAllSelectedPhotos(photoId)
        }
    }


    private suspend fun preparePhotoForDelete(photo: CardPhotoDeletionWrapper) {
        // The flag is cleared before the insert so the history stores the photo as unselected.
        photo.isSelected = false
        cardPhotoDeletionRoomRepository.insertShowedPhoto(photo)
    }

    /**
     * The URI is stored as a string, and the caller passes in the selection state.
     */
    private fun ImageModel.toCardPhotoDeletionWrapper(isSelected: Boolean): CardPhotoDeletionWrapper =
        CardPhotoDeletionWrapper(id, name, uri.toString(), addedDate, size, height, width, isSelected)

    /**
     * isSelected is dropped, because ImageModel has no field for it.
     */
    private fun CardPhotoDeletionWrapper.toImageModel(): ImageModel =
        ImageModel(id, name, Uri.parse(uriString), addedDate, size, height, width)

    companion object {
        @Deprecated("")
        private const val RANDOM_PHOTOS_COUNT = 20
    }
}

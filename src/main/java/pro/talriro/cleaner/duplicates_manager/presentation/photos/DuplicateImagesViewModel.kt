/*
 * Finds groups of duplicate photos and deletes the ones the user chooses, publishing progress,
 * results and loading flags through LiveData for the screen. Every public method launches a
 * coroutine on viewModelScope with the IO dispatcher and switches to the MainScope context only to
 * set LiveData values. Calculation loads all images and passes them to ImageDiffCalculator. Its
 * progress and result events are mapped to ImageDiffEvent, and each result group is rearranged so
 * its best image comes first. Deletion reports the count and size to Analytics and keeps the
 * delete spinner up for a minimum time.
 */
package pro.talriro.cleaner.duplicates_manager.presentation.photos

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Collections
import javax.inject.Inject
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import pro.talriro.cleaner.analytics.data.model.event.PhotoDuplicatesAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.core.domain.interactor.IsFilesPermissionGranted
import pro.talriro.cleaner.core_ui.BaseViewModel
import pro.talriro.cleaner.data.data.model.ImageModel
import pro.talriro.cleaner.data.domain.interactor.DeleteAllImages
import pro.talriro.cleaner.data.domain.interactor.GetAllImages
import pro.talriro.cleaner.duplicates_manager.data.model.ImageDiffEvent
import pro.talriro.cleaner.duplicates_manager.data.model.ImagesWrapper
import pro.talriro.cleaner.files.domain.interactor.GetSdCardUri
import pro.talriro.cleaner.files.domain.interactor.WriteSdCardUri
import pro.talriro.perceptual_hash.data.model.ImageDiffModel
import pro.talriro.perceptual_hash.domain.calculator.ImageDiffCalculator
import timber.log.Timber

@HiltViewModel
class DuplicateImagesViewModel @Inject constructor(
    private val getAllImages: GetAllImages,
    private val deleteAllImages: DeleteAllImages,
    private val getSdCardUri: GetSdCardUri,
    private val imageDiffCalculator: ImageDiffCalculator,
    private val writeSdCardUri: WriteSdCardUri,
    private val checkFilesPermissionGranted: IsFilesPermissionGranted
) : BaseViewModel() {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Its context only serves to put LiveData value assignments on the main thread, which setValue
     * requires.
     */
    private val mainScope = MainScope()

    val diffEvents = MutableLiveData<ImageDiffEvent>()
    val isCalculationLoading = MutableLiveData<Boolean>()
    val isDeleteLoading = MutableLiveData<Boolean>()
    val isFilesPermissionGranted = MutableLiveData<Boolean>()
    val cardSdUri = MutableLiveData<Uri?>()

    /**
     * isCalculationLoading is set to true before the images are loaded, and it is cleared when the
     * event flow completes for any reason.
     */
    fun startImageDiffCalculation() {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            withContext(mainScope.coroutineContext) { isCalculationLoading.value = true }
            val images = getAllImages.exec()
            ensureActive()
            // The calculator gets this coroutine as its scope, so its work belongs to this launch.
            val flow = imageDiffCalculator.calculate(images, this)
            flow
                .transform<ImageDiffCalculator.Event, ImageDiffEvent> { event ->
                    Timber.d("EVENT: event - $event")
                    // If this launch is no longer active, ensureActive throws
                    // CancellationException, which ends the collection instead of emitting the
                    // event.
                    if (!this@launch.isActive) {
                        Timber.d("VIEWSCOPE: viewModelScope is not active")
                        flow.cancellable()
                        this@launch.ensureActive()
                    } else when (event) {
                        is ImageDiffCalculator.Event.Progress -> emit(ImageDiffEvent.Progress(event.value))
                        is ImageDiffCalculator.Event.Result -> emit(ImageDiffEvent.Result(wrap(event.diffs)))
                    }
                }
                .onCompletion { withContext(mainScope.coroutineContext) { isCalculationLoading.value = false } }
                .onEach { withContext(mainScope.coroutineContext) { this@DuplicateImagesViewModel.diffEvents.value = it } }
                .launchIn(this)
        }
    }

    fun writeCardSdUri(uri: Uri) {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            writeSdCardUri.exec(uri)
        }
    }

    fun checkFilesPermission() {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            val isGranted = checkFilesPermissionGranted.exec()
            withContext(mainScope.coroutineContext) { isFilesPermissionGranted.value = isGranted }
        }
    }

    fun getCardSdUri() {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            val uri = getSdCardUri.exec()
            withContext(mainScope.coroutineContext) { cardSdUri.value = uri }
        }
    }

    /**
     * Only the ImageModel of each diff is deleted, and the spinner flag is cleared only after
     * reporting and the minimum delay.
     */
    fun deleteImages(images: List<ImageDiffModel>) {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            withContext(mainScope.coroutineContext) { isDeleteLoading.value = true }
            val imageModels = images.map { it.image }
            val start = System.currentTimeMillis()
            deleteAllImages.exec(imageModels)
            reportDone(imageModels)
            // This keeps the delete progress visible for at least DELETING_IMITATION_DELAY
            // milliseconds in total.
            cleaningUpDelay(start)
            withContext(mainScope.coroutineContext) { isDeleteLoading.value = false }
        }
    }

    private suspend fun cleaningUpDelay(startDeleteTime: Long) {
        // If deleting took 250 ms, this waits 350 ms more; at 700 ms the value is negative and
        // there is no delay.
        val timeToWaitMillis = DELETING_IMITATION_DELAY - (System.currentTimeMillis() - startDeleteTime)
        if (timeToWaitMillis > 0) delay(timeToWaitMillis)
    }

    private fun wrap(list: List<List<ImageDiffModel>>): List<ImagesWrapper> = list.map { duplicates ->
        val bestImageDiff = imageDiffCalculator.getBestImageDiff(duplicates)
        // This mutates the group list in place, so it must be mutable at runtime and must contain
        // the element getBestImageDiff returned. For example, with the best at index 2, the
        // elements at indexes 0 and 2 trade places.
        Collections.swap(duplicates, 0, duplicates.indexOf(bestImageDiff))
        ImagesWrapper(bestImageDiff, duplicates)
    }

    private fun reportDone(models: List<ImageModel>) {
        // Bytes are converted to megabytes rounded to two decimals: 1,572,864 bytes gives 1.5 ×
        // 100 = 150, then 150 / 100f = 1.5. An empty list reports 0.
        val memoryMb = if (models.isNotEmpty()) {
            ((models.map { it.size }.reduce { acc, l -> acc + l }) / 1024f / 1024f * 100).roundToLong() / 100f
        } else 0f
        Analytics.reportEvent(
            PhotoDuplicatesAnalyticsEvent.Done(
                models.size,
                memoryMb
            )
        )
    }

    fun calculateTotalMemory(diffModels: List<ImageDiffModel>): Long{
        val totalMemory = if (diffModels.isNotEmpty()) {
            diffModels.map { element -> element.image.size }.reduce { acc, l -> acc + l }
        } else 0
        // The final division is Long division, so any fraction is dropped: 1,572,864 bytes gives
        // 150 after rounding, then 150 / 100 = 1. An empty list gives 0.
        return (totalMemory / 1024.0 / 1024.0 * 100).roundToLong() / 100
    }

    private companion object {
        /**
         * This is the minimum deletion duration in milliseconds that cleaningUpDelay enforces.
         */
        const val DELETING_IMITATION_DELAY = 600L
    }
}

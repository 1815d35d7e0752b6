/*
 * ViewModel for a deep cleanup screen that collects every file reported by GetFiles into
 * totalFiles and sorts the non-directory ones into three size buckets. Each bucket is published
 * through sortProgress, with loadFilesLoading set to true before the load and back to false after.
 * The other methods wrap interactors for SD card URI storage, deletion, document URI parsing and
 * permission checks, and post each result into its own LiveData. Most work runs on Dispatchers.IO
 * under getViewModelHandler, and every LiveData write switches to mainScope's context because
 * setValue must run on the main thread.
 */
package pro.talriro.cleaner.files.presentation.deep_cleanup

import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pro.talriro.cleaner.core.data.model.PermissionCallbackWrapper
import pro.talriro.cleaner.core.domain.interactor.IsFilesPermissionGranted
import pro.talriro.cleaner.core_ui.BaseViewModel
import pro.talriro.cleaner.files.R
import pro.talriro.cleaner.files.data.formatByToMb
import pro.talriro.cleaner.files.data.isDirectory
import pro.talriro.cleaner.files.data.model.DeepCleanupItem
import pro.talriro.cleaner.files.data.model.DeepCleanupType
import pro.talriro.cleaner.files.data.model.DeletedFileWrapper
import pro.talriro.cleaner.files.data.model.DeletedFilesResult
import pro.talriro.cleaner.files.data.model.FileInfo
import pro.talriro.cleaner.files.data.model.FilesEvent
import pro.talriro.cleaner.files.domain.interactor.DeleteFiles
import pro.talriro.cleaner.files.domain.interactor.GetFiles
import pro.talriro.cleaner.files.domain.interactor.GetSdCardUri
import pro.talriro.cleaner.files.domain.interactor.ParseDocumentUri
import pro.talriro.cleaner.files.domain.interactor.WriteSdCardUri
import timber.log.Timber

@HiltViewModel
internal class DeepCleanupViewModel @Inject constructor(
  private val getFiles: GetFiles,
  private val deleteFiles: DeleteFiles,
  private val getSdCardUri: GetSdCardUri,
  private val writeSdCardUri: WriteSdCardUri,
  private val checkFilesPermissionGranted: IsFilesPermissionGranted,
  private val parseDocumentUri: ParseDocumentUri,
) : BaseViewModel() {

  private companion object {
    @Deprecated("Needs for development purpose")
    private const val DEFAULT_NOTIFICATION_DELAY = 5000L
  }

  private val ioDispatcher = Dispatchers.IO
  /**
   * Used only for its context, which supplies the main dispatcher for the LiveData assignments
   * made from IO coroutines.
   */
  private val mainScope = MainScope()

  /**
   * Receives three values per load, one per size bucket; setValue delivers each to active
   * observers at once, in order.
   */
  val sortProgress = MutableLiveData<DeepCleanupItem>()
  val deleteLoading = MutableLiveData<Boolean>()
  val loadFilesLoading = MutableLiveData<Boolean>()
  val cardSdUri = MutableLiveData<Uri>()
  val notificationIsLoading = MutableLiveData<Boolean>()
  /**
   * Holds the whole DeletedFilesResult, while deletedFiles gets only its deletedFiles list.
   */
  val notDeletedFiles = MutableLiveData<DeletedFilesResult>()
  val openFile = MutableLiveData<Uri>()
  val isFilesPermissionGranted = MutableLiveData<PermissionCallbackWrapper>()
  val deletedFiles = MutableLiveData<List<DeletedFileWrapper>>()

  //We load all files from some dir and sort leter only somr files
  private val totalFiles = arrayListOf<FileInfo>()

  fun loadFiles(resources: Resources) {
    viewModelScope.launch(getViewModelHandler + ioDispatcher) {
      withContext(mainScope.coroutineContext) {
        loadFilesLoading.value = true
      }

      // Cleared before collecting so that a repeated load does not keep files from the previous
      // one.
      totalFiles.clear()

      val result = getFiles.exec(listOf())

      // launchIn ties the collection to the outer coroutine, so its failures reach
      // getViewModelHandler.
      result
          .flowOn(Dispatchers.IO)
          .onEach { event ->
            when (event) {
              is FilesEvent.FileProgress -> {
                totalFiles.add(event.value)
              }
              is FilesEvent.Result -> {
                // Bucketing runs only when the Result event arrives, using every FileProgress
                // value collected before it.
                sortFiles(resources)
              }
              is FilesEvent.Error -> {
                Timber.e(event.t)
              }
              else -> error("Unexpected files event")
            }
          }
          .launchIn(this@launch)
    }
  }

  /**
   * Each call builds fresh bucket lists from the shared totalFiles, so it relies on loadFiles
   * having filled that list first.
   */
  private suspend fun sortFiles(resources: Resources) {
    val filesFrom50To100 = arrayListOf<FileInfo>()
    val filesFrom100To500 = arrayListOf<FileInfo>()
    val filesMoreThan500 = arrayListOf<FileInfo>()

    // map is used only for its side effects and its result is discarded; directories are skipped.
    totalFiles.map { file ->
      if (!file.isDirectory()) {
        val sizeInMb = formatByToMb(file.size.toDouble())


        // The ranges are half-open. A file measuring exactly 100.0 MB goes only into the 100–500
        // bucket, and one at 49.9 MB lands in no bucket at all.
        if (sizeInMb >= 50.0 && sizeInMb < 100.0) {
          filesFrom50To100.add(file)
        }
        if (sizeInMb >= 100.0 && sizeInMb < 500.0) {
          filesFrom100To500.add(file)
        }
        if (sizeInMb >= 500.0) {
          filesMoreThan500.add(file)
        }
      }
    }

    // The buckets are posted in a fixed order, from smallest to largest, before loading is turned
    // off.
    withContext(mainScope.coroutineContext) {
      sortProgress.value = DeepCleanupItem(
        type = DeepCleanupType.From50To100Type(filesFrom50To100),
        title = resources.getString(R.string.files_deep_cleanup_from_50_to_100),
        isLoadingDone = true
      )
      sortProgress.value = DeepCleanupItem(
        type = DeepCleanupType.From100To500Type(filesFrom100To500),
        title =
        resources.getString(R.string.files_deep_cleanup_from_100_to_500),
        isLoadingDone = true
      )
      sortProgress.value = DeepCleanupItem(
        type = DeepCleanupType.MoreThan500Type(filesMoreThan500),
        title = resources.getString(
          R.string.files_deep_cleanup_more_than_500
        ),
        isLoadingDone = true
      )
      loadFilesLoading.value = false
    }
  }

  /**
   * Sums sizes as a Double; for sizes 1000 and 500 it returns 1500.0. The isNotEmpty check is
   * needed because reduce throws on an empty list, so an empty list yields 0.0.
   */
  fun calculateFilesSizeInBy(files: List<FileInfo>): Double {
    return if (files.isNotEmpty()) {
      files.map {
        it.size.toDouble()
      }.reduce { acc, d -> acc + d }
    } else 0.0
  }


  fun getCardSdUri() {
    // No IO dispatcher is added here, so the result is assigned directly on viewModelScope's main
    // dispatcher.
    viewModelScope.launch(getViewModelHandler) {
      cardSdUri.value = getSdCardUri.exec()
    }
  }

  fun writeCardSdUri(uri: Uri) {
    // Stores the URI without posting anything back to observers.
    viewModelScope.launch(getViewModelHandler + ioDispatcher) {
      writeSdCardUri.exec(uri)
    }
  }

  //Keeps the notification loading state on for a fixed delay
  fun notificationDelay() {
    viewModelScope.launch(getViewModelHandler + ioDispatcher) {
      withContext(mainScope.coroutineContext) {
        notificationIsLoading.value = true
      }
      delay(DEFAULT_NOTIFICATION_DELAY)

      withContext(mainScope.coroutineContext) {
        notificationIsLoading.value = false
      }
    }
  }


  fun deleteFiles(files: List<FileInfo>) {
    viewModelScope.launch(getViewModelHandler + ioDispatcher) {
      withContext(mainScope.coroutineContext) {
        deleteLoading.value = true
      }

      // Runs on IO; the deleted list, the full result and the end of loading are then posted in
      // that order.
      val result = deleteFiles.exec(files)

      withContext(mainScope.coroutineContext) {
        deletedFiles.value = result.deletedFiles
      }

      withContext(mainScope.coroutineContext) {
        notDeletedFiles.value = result
      }

      withContext(mainScope.coroutineContext) {
        deleteLoading.value = false
      }
    }
  }

  fun parseDocUri(path: String) {
    viewModelScope.launch(getViewModelHandler + ioDispatcher) {
      val result = parseDocumentUri.exec(path)
      withContext(mainScope.coroutineContext) {
        openFile.value = result
      }
    }
  }


  /**
   * Runs synchronously and uses setValue, so it must be called on the main thread. isUserCallback
   * is passed through so observers can tell a user-triggered check from other checks.
   */
  fun checkFilesPermission(isUserCallback: Boolean) {
    isFilesPermissionGranted.value = PermissionCallbackWrapper(
      isUserCallback = isUserCallback,
      isGranted = checkFilesPermissionGranted.exec()
    )
  }
}

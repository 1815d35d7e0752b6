/*
 * Backs the file cleanup screen: it scans storage for a fixed set of media types, groups the found
 * files into categories with their total sizes, deletes chosen files, and handles the SD card URI
 * and the files permission state. A scan runs on the IO dispatcher. It adds each found file to a
 * shared synchronized list and reports the file through fileProgress. When the scan reports its
 * result, a copy of that list goes to the sort step, which posts one finished LoadingTask per
 * category and then clears the loadFiles flag. LiveData values set from background coroutines are
 * always set inside withContext on the main scope, because MutableLiveData.value may only be
 * assigned on the main thread.
 */
package pro.talriro.cleaner.files.presentation.files_cleanup

import android.content.res.Resources
import android.net.Uri
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.core.data.model.PermissionCallbackWrapper
import pro.talriro.cleaner.core.domain.interactor.IsFilesPermissionGranted
import pro.talriro.cleaner.core_ui.BaseViewModel
import pro.talriro.cleaner.files.R
import pro.talriro.cleaner.files.data.model.DeletedFilesResult
import pro.talriro.cleaner.files.data.model.FileInfo
import pro.talriro.cleaner.files.data.model.FilesEvent
import pro.talriro.cleaner.files.data.model.FilesType
import pro.talriro.cleaner.files.data.model.LoadingTask
import pro.talriro.cleaner.files.domain.interactor.DeleteFiles
import pro.talriro.cleaner.files.domain.interactor.GetFiles
import pro.talriro.cleaner.files.domain.interactor.GetSdCardUri
import pro.talriro.cleaner.files.domain.interactor.SortFiles
import pro.talriro.cleaner.files.domain.interactor.WriteSdCardUri
import timber.log.Timber
import java.util.Collections

/**
 * Hilt-injected view model whose public methods start work and report through the MutableLiveData
 * fields; only isFileContains and calculateFilesSizeInBy return their results directly.
 */
@HiltViewModel
class FilesCleanupViewModel @Inject constructor(
    private val getFiles: GetFiles,
    private val deleteFiles: DeleteFiles,
    private val sortFiles: SortFiles,
    private val getSdCardUri: GetSdCardUri,
    private val checkFilesPermissionGranted: IsFilesPermissionGranted,
    private val writeSdCardUri: WriteSdCardUri
) : BaseViewModel() {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Used only for its main-thread context when switching threads to set LiveData values; it is
     * separate from viewModelScope.
     */
    private val mainScope = MainScope()

    /**
     * Receives one LoadingTask per category from the sort step, each already marked done, so
     * observers see a sequence of values rather than one list.
     */
    val progressFiles = MutableLiveData<LoadingTask>()
    /**
     * Set once per found file during a scan, before that file is added to totalFiles.
     */
    val fileProgress = MutableLiveData<FileInfo>()
    val loadFiles = MutableLiveData<Boolean>()
    val deleteLoading = MutableLiveData<Boolean>()
    /**
     * Set once per deleteFiles call with the DeleteFiles result, between the deleteLoading true
     * and false updates.
     */
    val notDeletedFiles = MutableLiveData<DeletedFilesResult>()
    val cardSdUri = MutableLiveData<Uri?>()
    val isFilesPermissionGranted = MutableLiveData<PermissionCallbackWrapper>()
    val afterDeletionLoading = MutableLiveData<Boolean>()

    /**
     * Files found by the current scan. The IO coroutine writes to it while isFileContains may read
     * it from another thread, so it is a synchronized list. Iterating it still needs an explicit
     * lock, which the snapshot in loadFiles takes.
     */
    private val totalFiles: MutableList<FileInfo> = Collections.synchronizedList(mutableListOf<FileInfo>())
    /**
     * Get files in the storage
     * */

    fun loadFiles(resources: Resources) {
        // Runs on the IO dispatcher with the base class handler; each LiveData write inside it
        // switches to the main scope.
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            withContext(mainScope.coroutineContext) {
                loadFiles.value = true
            }
            // Emptied before each scan so a reload does not keep files from the previous one.
            // isFileContains reads this list; the sort step reads a copy of it.
            totalFiles.clear()
            // launchIn starts collection as a child of this coroutine, so events are handled one
            // at a time in emission order, and the sort step is later started in the same scope.
            getFiles.exec(
                filter = getCorrectFilesList()
            ).flowOn(Dispatchers.IO)
                .onEach { event ->
                    when (event) {
                        is FilesEvent.FileProgress -> {
                            withContext(mainScope.coroutineContext) {
                                fileProgress.value = event.value
                            }
                            // The UI receives the file before it is added here, so an observer
                            // that calls isFileContains for that file during the fileProgress
                            // update gets false.
                            totalFiles.add(event.value)
                        }
                        is FilesEvent.Result -> {
                            // Copies the list under its own lock because iterating a synchronized
                            // list is not atomic. The sort step then works on a fixed snapshot
                            // even if a later scan clears or refills totalFiles.
                            startSortFiles(synchronized(totalFiles) { totalFiles.toList() }, this, resources)
                        }
                        is FilesEvent.Error -> {
                            // An error event is logged and reported as non-fatal; loadFiles is not
                            // reset in this branch.
                            Timber.e(event.t)
                            Analytics.reportNonFatal(
                                throwable = event.t,
                                message = "Failed to get files"
                            )
                        }
                        else -> throw IllegalStateException("Unexpected files event")
                    }
                }.launchIn(this)
        }
    }

    fun isFileContains(file: FileInfo): Boolean {
        return totalFiles.contains(file)
    }

    /**
     * Runs the SortFiles flow over the snapshot on the Default dispatcher and collects it in the
     * given scope. launchIn returns at once, so this call does not wait for sorting to finish.
     */
    private suspend fun startSortFiles(
        files: List<FileInfo>,
        coroutineScope: CoroutineScope,
        resources: Resources
    ) {
        sortFiles.exec(
            allFiles = files,
            filter = getCorrectFilesList(),
            coroutineScope = coroutineScope
        ).flowOn(Dispatchers.Default)
            .onEach { event ->
                when (event) {
                    is FilesEvent.Progress -> {
                        // Each category branch does the same work: drop zero-byte files, total the
                        // remaining sizes, and post a LoadingTask named by a string resource. For
                        // example, a category with files of 0, 100 and 250 bytes yields a task
                        // with two files and a totalSizeInB of 350.0.
                        when (val value = event.value) {
                            is FilesType.LogFiles -> {
                                // Zero-size files are removed before summing, so they neither
                                // appear in the task nor count toward its size.
                                val files = value.files.filter { it.size != 0L }
                                val filesSize = calculateFilesSizeInBy(files)
                                withContext(mainScope.coroutineContext) {
                                    progressFiles.value = LoadingTask(
                                        name = resources.getString(R.string.task_log_files),
                                        totalSizeInB = filesSize,
                                        files = files,
                                        isTaskDone = true
                                    )
                                }
                            }
                            is FilesType.UselessFiles -> {
                                val files = value.files.filter { it.size != 0L }
                                val filesSize = calculateFilesSizeInBy(files)
                                withContext(mainScope.coroutineContext) {
                                    progressFiles.value = LoadingTask(
                                        name = resources.getString(R.string.task_useless_files),
                                        totalSizeInB = filesSize,
                                        files = files,
                                        isTaskDone = true
                                    )
                                }
                            }
                            is FilesType.ApkFiles -> {
                                val files = value.files.filter { it.size != 0L }
                                val filesSize = calculateFilesSizeInBy(files)
                                withContext(mainScope.coroutineContext) {
                                    progressFiles.value = LoadingTask(
                                        name = resources.getString(R.string.task_apk_files),
                                        totalSizeInB = filesSize,
                                        files = files,
                                        isTaskDone = true
                                    )
                                }
                            }
                            is FilesType.TempFiles -> {
                                val files = value.files.filter { it.size != 0L }
                                val filesSize = calculateFilesSizeInBy(files)
                                withContext(mainScope.coroutineContext) {
                                    progressFiles.value = LoadingTask(
                                        name = resources.getString(R.string.task_temp_files),
                                        totalSizeInB = filesSize,
                                        files = files,
                                        isTaskDone = true
                                    )
                                }
                            }
                            is FilesType.CacheFiles -> {
                                val files = value.files.filter { it.size != 0L }
                                val filesSize = calculateFilesSizeInBy(files)
                                withContext(mainScope.coroutineContext) {
                                    progressFiles.value = LoadingTask(
                                        name = resources.getString(R.string.task_cache_files),
                                        totalSizeInB = filesSize,
                                        files = files,
                                        isTaskDone = true
                                    )
                                }
                            }
                            is FilesType.DataCacheFiles -> {
                                val files = value.files.filter { it.size != 0L }
                                val filesSize = calculateFilesSizeInBy(files)
                                withContext(mainScope.coroutineContext) {
                                    progressFiles.value = LoadingTask(
                                        name = resources.getString(R.string.task_data_cache_files),
                                        totalSizeInB = filesSize,
                                        files = files,
                                        isTaskDone = true
                                    )
                                }
                            }
                        }
                    }
                    is FilesEvent.Result -> {
                        withContext(mainScope.coroutineContext) {
                            // Ends the loading state started in loadFiles; only the sort step's
                            // result does this, not the scan's result.
                            loadFiles.value = false
                        }
                    }
                    is FilesEvent.Error -> {
                        Timber.e(event.t)
                        Analytics.reportNonFatal(
                            throwable = event.t,
                            message = "Failed to sort files"
                        )
                    }
                    else -> throw IllegalStateException("Unexpected files event")
                }
            }.launchIn(coroutineScope)
    }

    /**
     * Sums file sizes as a Double. The empty check is needed because reduce throws on an empty
     * list. For sizes 1024 and 2048 the result is 3072.0.
     */
    fun calculateFilesSizeInBy(files: List<FileInfo>): Double {
        if (files.isEmpty()) {
            return 0.0
        }
        return files.map {
            it.size.toDouble()
        }.reduce { acc, fl ->
            acc + fl
        }
    }

    /**
     * Shows deleteLoading while DeleteFiles runs on the IO dispatcher. It publishes the result
     * before clearing the flag, so an observer that sees deleteLoading false already has the new
     * notDeletedFiles value.
     */
    fun deleteFiles(files: List<FileInfo>) {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            withContext(mainScope.coroutineContext) {
                deleteLoading.value = true
            }
            val result = deleteFiles.exec(files)
            withContext(mainScope.coroutineContext) {
                notDeletedFiles.value = result
            }
            withContext(mainScope.coroutineContext) {
                deleteLoading.value = false
            }
        }
    }

    fun loadCardSdUri() {
        // Launched without the IO dispatcher, so it runs on viewModelScope's main dispatcher and
        // may set cardSdUri.value directly.
        viewModelScope.launch(getViewModelHandler) {
            cardSdUri.value = getSdCardUri.exec()
        }
    }

    /**
     * Stores the URI on the IO dispatcher but does not update cardSdUri; loadCardSdUri reads the
     * stored value back.
     */
    fun writeCardSdUri(uri: Uri) {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            writeSdCardUri.exec(uri)
        }
    }

    /**
     * Runs synchronously on the caller's thread, which must be the main thread because it assigns
     * a LiveData value directly. isUserCallback is passed through unchanged so observers can tell
     * a check the user triggered from other checks.
     */
    fun checkFilesPermission(isUserCallback: Boolean) {
        val isGranted = checkFilesPermissionGranted.exec()
        isFilesPermissionGranted.value = PermissionCallbackWrapper(isUserCallback, isGranted)
    }

    /**
     * Picks the media types to scan and sort. Both loadFiles and startSortFiles call it, so the
     * scan and the sort use the same list. On Android N and later the list includes CACHE; below N
     * it is the same list without CACHE.
     */
    private fun getCorrectFilesList(): List<FileInfo.MediaType> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) filesList else filesListApiLowerN
    }

    private companion object {
        @Deprecated("Use is {Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)} instead")
        private val filesList = listOf(
            FileInfo.MediaType.LOG,
            FileInfo.MediaType.THUMBNAIL,
            FileInfo.MediaType.APPLICATION,
            FileInfo.MediaType.TEMP,
            FileInfo.MediaType.CACHE,
            FileInfo.MediaType.DATA_CACHE
        )

        @Deprecated("Use is {Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)} instead")
        private val filesListApiLowerN = listOf(
            FileInfo.MediaType.LOG,
            FileInfo.MediaType.THUMBNAIL,
            FileInfo.MediaType.APPLICATION,
            FileInfo.MediaType.TEMP,
            FileInfo.MediaType.DATA_CACHE
        )
    }

}

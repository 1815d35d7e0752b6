/*
 * Splits a file list into typed groups by letting several coroutine workers drain a shared queue
 * of media types. Each worker takes one media type at a time, collects the matching files into a
 * FilesType and passes it to the progress callback. start launches threadCount workers, then waits
 * on a latch that each worker counts down when it finishes, and finally reports a result of true.
 * Callbacks must be assigned before start for their events to be delivered.
 */
package pro.talriro.cleaner.files.domain.sorter

import java.util.Queue
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import pro.talriro.cleaner.files.data.model.FileInfo
import pro.talriro.cleaner.files.data.model.FilesEvent
import pro.talriro.cleaner.files.data.model.FilesType

class FilesSorterThreaded(
    private val threadCount: Int,
    private val filesQueue: Queue<FileInfo.MediaType>,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    var onProgressChanged: (suspend (FilesEvent.Progress) -> Unit)? = null
    var onFileChanged: (suspend (FilesEvent.FileProgress) -> Unit)? = null
    var onResult: (suspend (FilesEvent.Result) -> Unit)? = null

    /**
     * Each worker counts down once when its job completes. The latch is never reset, so an
     * instance serves a single start call.
     */
    private val sortLatch = CountDownLatch(threadCount)
    private val threads = mutableListOf<Job>()

    suspend fun start(allFiles: List<FileInfo>, coroutineScope: CoroutineScope) {

        repeat(threadCount) {
            calculateSort(allFiles, coroutineScope).apply {
                // launch already starts the job by default, so this start call returns false and
                // changes nothing.
                start()
                threads.add(this)
            }
        }
        // CountDownLatch.await blocks the calling thread rather than suspending.
        sortLatch.await()
        onThreadsDone(true)
    }

    fun cancel() {
        // Jobs that have already completed are skipped, and their latch count has already been
        // released.
        threads.filter { it.isActive }.forEach { it.cancel() }
    }

    private suspend fun updateProgress(filesType: FilesType) {
        onProgressChanged?.invoke(FilesEvent.Progress(filesType))
    }

    private suspend fun onThreadsDone(isSuccess: Boolean) {
        onResult?.invoke(FilesEvent.Result(isSuccess))
    }


    private suspend fun calculateSort(allFiles: List<FileInfo>, coroutineScope: CoroutineScope): Job {
        val job = coroutineScope.launch(ioDispatcher) {
            // The size check and poll are separate steps, so another worker may take the last
            // element in between, and poll then returns null.
            while (filesQueue.size != 0) {
                ensureActive()
                val mediaType = filesQueue.poll() ?: break
                // Every worker filters the whole list again for each media type it takes.
                val sortedFiles = allFiles.filter { it.mediaType == mediaType }
                val filesType: FilesType = when (mediaType) {
                    FileInfo.MediaType.LOG -> FilesType.LogFiles(sortedFiles)
                    FileInfo.MediaType.CACHE -> FilesType.CacheFiles(sortedFiles)
                    FileInfo.MediaType.DATA_CACHE -> FilesType.DataCacheFiles(sortedFiles)
                    FileInfo.MediaType.APPLICATION -> FilesType.ApkFiles(sortedFiles)
                    FileInfo.MediaType.TEMP -> FilesType.TempFiles(sortedFiles)
                    FileInfo.MediaType.THUMBNAIL -> FilesType.UselessFiles(sortedFiles)
                    else -> {
                        //Other media types are not expected in the queue
                        throw IllegalArgumentException("Unexpected file info media type")
                    }
                }
                updateProgress(filesType)
            }
        }
        // invokeOnCompletion runs on normal completion, on cancellation and on an exception, so
        // await in start returns in all three cases.
        job.invokeOnCompletion { sortLatch.countDown() }
        return job
    }
}

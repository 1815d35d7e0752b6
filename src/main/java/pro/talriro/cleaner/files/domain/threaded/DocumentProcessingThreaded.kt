/*
 * Sizes a queue of document wrappers using a fixed number of coroutine workers on an IO
 * dispatcher. Each worker polls the shared queue, reads the document's byte length through
 * DocumentFile and passes the wrapper to a callback. A worker stops as soon as it finds the queue
 * empty, so items queued after every worker has exited are never processed. checkQueueToRun
 * reports pending work while items remain or any worker job is still active.
 */
package pro.talriro.cleaner.files.domain.threaded

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import pro.talriro.cleaner.files.data.model.DocumentFileTempWrapper
import pro.talriro.cleaner.files.data.model.FilesEvent

class DocumentProcessingThreaded(
    private val context: Context,
    private val threadCount: Int,
    private val scope: ProducerScope<FilesEvent>,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    private val threadedDocumentQueue: Queue<DocumentFileTempWrapper> =
        ConcurrentLinkedQueue<DocumentFileTempWrapper>()

    private val threads = mutableListOf<Job>()

    /**
     * Runs on the worker coroutines, possibly from several at once; while null, sizes are still
     * set but nothing is reported.
     */
    var onWrapperReady: (suspend (DocumentFileTempWrapper) -> Unit)? = null

    /**
     * Each call launches threadCount more workers and adds them to the tracked list.
     */
    fun start() {
        repeat(threadCount) {
            calculate().let {
                it.start()
                threads.add(it)
            }
        }
    }

    fun cancel() {
        threads.filter { it.isActive }.forEach {
            it.cancel()
        }
    }

    fun isActive(): Boolean {
        return threads.any { it.isActive }
    }

    fun addToQueue(wrapper: DocumentFileTempWrapper){
        threadedDocumentQueue.add(wrapper)
    }

    fun checkQueueToRun(): Boolean {
        return (threadedDocumentQueue.isNotEmpty()) || isActive()
    }

    private fun calculate(): Job {
        return scope.launch(ioDispatcher) {

            // Drains the shared queue; another worker may take the last item between size check and poll.
            while (threadedDocumentQueue.size != 0) {
                ensureActive()
                val wrapper = threadedDocumentQueue.poll()
                // Null means another worker took the last item first, so the loop waits briefly
                // and then rechecks the size.
                if (wrapper == null) {
                    delay(20)
                    continue
                }
                val df = DocumentFile.fromSingleUri(context, wrapper.documentUri)
                // A URI that cannot be resolved is dropped without calling the callback.
                if (df == null) continue
                // Directories and other non-files are recorded as size 0.
                wrapper.size = if (df.isFile) df.length() else  0L
                onWrapperReady?.invoke(wrapper)

            }
            // Cancels only this worker's own job, not the producer scope.
            cancel()
        }
    }
}

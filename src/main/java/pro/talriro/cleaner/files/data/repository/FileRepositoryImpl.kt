/*
 * Scans storage for files and folders, classifies each entry into a media type, and deletes
 * selected entries, for a storage cleaner. Plain paths are walked recursively with java.io.File.
 * Storage Access Framework tree URIs are walked breadth-first and each child is handed to a
 * threaded processor, whose callback turns it into a FileInfo. Both kinds of scan stream
 * FileProgress events into one channelFlow and finish with a Result event. Deletion tries several
 * strategies in turn for each file: direct delete, MediaStore, a parsed document URI, and finally
 * a media-scanner lookup. App-cache lists are refreshed at the start of each scan and are shared
 * with the classification helpers.
 */
package pro.talriro.cleaner.files.data.repository

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.nio.file.Files
import java.util.ArrayDeque
import java.util.Collections
import java.util.Locale
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import pro.talriro.cleaner.files.data.model.DeletedFileWrapper
import pro.talriro.cleaner.files.data.model.DeletedFilesResult
import pro.talriro.cleaner.files.data.model.DocumentFileTempWrapper
import pro.talriro.cleaner.files.data.model.FileInfo
import pro.talriro.cleaner.files.data.model.FilesEvent
import pro.talriro.cleaner.files.data.model.NotDeletedFileWrapper
import pro.talriro.cleaner.files.data.model.caches.AppCache
import pro.talriro.cleaner.files.domain.interactor.GetDataCaches
import pro.talriro.cleaner.files.domain.interactor.GetExternalStoragePaths
import pro.talriro.cleaner.files.domain.interactor.ParseDocumentUri
import pro.talriro.cleaner.files.domain.sorter.FilesSorterThreaded
import pro.talriro.cleaner.files.domain.threaded.DocumentProcessingThreaded
import pro.talriro.cleaner.hardware.domain.interactor.GetNumberOfCores
import timber.log.Timber

/**
 * Repository that scans, classifies, sorts and deletes files on both plain file paths and Storage
 * Access Framework document URIs.
 */
class FileRepositoryImpl(
    private val context: Context,
    private val contentResolver: ContentResolver,
    private val getNumberOfCores: GetNumberOfCores,
    private val getExternalStoragePaths: GetExternalStoragePaths,
    private val parseDocumentUri: ParseDocumentUri,
    private val getDataCaches: GetDataCaches,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : FileRepository {

    companion object {
        /**
         * Recursion limit for scan; a directory deeper than this many levels yields no children.
         */
        private const val MAX_SCAN_DEPTH = 1024

        /**
         * Milliseconds deletion waits after starting a media-scanner lookup, whose callback
         * arrives asynchronously.
         */
        private const val DEFAULT_FILE_DELETE_TIME = 100L

        /**
         * Upper bound on sorter threads; getThreadCount uses it, while threadCount below does not.
         */
        private const val MAX_THREAD_COUNT = 8

        /**
         * The extension tables below are matched against the lower-cased text after the last dot,
         * and mediaTypeFromExtension checks them in a fixed order.
         */
        private val textExtensions = arrayOf(
            "txt"
        )

        private val documentExtensions = arrayOf(
            "doc",
            "docx",
            "ppt",
            "pptx",
            "xls",
            "xlsx",
            "pdf"
        )

        /**
         * Only these extensions can become SCREENSHOT, and only when the path also contains a
         * screenshots directory part.
         */
        private val imageExtensions = arrayOf(
            "jpg",
            "jpeg",
            "png",
            "webp",
            "heic",
            "tiff",
            "tif",
            "psd",
            "gif",
            "raw",
            "svg",
            "svgz",
            "bmp",
            "heif",
            "jpe",
            "jif",
            "cr2",
            "nrw",
            "arw",
            "ai",
            "eps",
        )

        private val videoExtensions = arrayOf(
            "mp4",
            "avi",
            "mkv",
            "webm",
            "m4v",
            "m4p",
            "mpg",
            "mpeg",
            "m2v",
            "flv",
            "vob",
            "ogv",
            "gifv",
            "mov",
            "qt",
            "wmv",
            "3gp",
            "3g2",
            "flv",
        )

        private val audioExtensions = arrayOf(
            "mp3",
            "ogg",
            "oga",
            "aac",
            "aax",
            "aiff",
            "alac",
            "amr",
            "ape",
            "au",
            "flac",
            "m4a",
            "opus",
            "wav",
            "wma",
        )

        private val tempFileExtensions = arrayOf(
            "tmp"
        )

        private val logFileExtensions = arrayOf(
            "log"
        )

        private val applicationExtensions = arrayOf(
            "apk",
            "xapk",
            "aab"
        )

        private val archiveExtensions = arrayOf(
            "zip",
            "rar",
            "tar",
            "gz"
        )

        /**
         * Matched against the whole file name exactly as written, before any extension check, so
         * ".thumbnails" never gets treated as an extension.
         */
        private val thumbnailsFileNames = arrayOf(
            "thumbs.db",
            ".thumbnails",
            ".thumbdata"
        )

        /**
         * Substrings looked for anywhere in an image's path; for example
         * "/storage/emulated/0/DCIM/Screenshots/a.png" contains "DCIM/Screenshots" and becomes
         * SCREENSHOT.
         */
        private val screenshotsDirectoriesParts = arrayOf(
            "Pictures/Screenshots",
            "DCIM/Screenshots",
            "ScreenCapture",
        )
    }

    /**
     * Raw core count, read once at construction and used for the SAF document processor without
     * the MAX_THREAD_COUNT cap.
     */
    private val threadCount = getNumberOfCores.exec()

    /**
     * Cache directories under each volume's Android/data; it stays null until scanFiles runs on
     * Android N or later. While it is null, no directory is classified as CACHE.
     */
    private var caches: List<File>? = null

    /**
     * App cache records from getDataCaches, replaced at the start of every scanFiles call and read
     * by scan for directory sizes.
     */
    private var dataCaches: List<AppCache> = arrayListOf()

    /**
     * Flattened cache directories of dataCaches, used by scan and mediaTypeFromFile to recognise
     * DATA_CACHE directories by File equality.
     */
    private var dataCacheFiles: List<File> = arrayListOf()

    /**
     * Emits FileProgress for each matching entry and one Result(true) at the end; shared cache
     * state is refreshed before any path is scanned.
     */
    override suspend fun scanFiles(
        filter: List<FileInfo.MediaType>
    ): Flow<FilesEvent> = channelFlow {
        // getAllCaches relies on StorageManager.storageVolumes and getStorageVolume(File), which
        // need API 24, so older devices keep caches as null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) caches = getAllCaches()
        dataCaches = getDataCaches.exec()
        dataCacheFiles = dataCaches.flatMap { it.caches }.map { it.cacheFile }
        val externalPaths = getExternalStoragePaths.exec()
        // Moves a path containing "tree/" to the front, so the SAF processor gets created and fed
        // first. With [a, tree1] the list becomes [tree1, a]; if there are several tree paths,
        // each swap moves the current one to index 0.
        if (externalPaths.size > 1) {
            externalPaths.forEach {
                if (it.contains("tree/")) {
                    Collections.swap(externalPaths, 0, externalPaths.indexOf(it))
                }
            }
        }
        // Created lazily and shared by every tree path, so all SAF roots feed one processor and
        // one progress callback.
        var preScan: DocumentProcessingThreaded? = null
        // Holds every send job launched from the processor callback, so the flow can join them all
        // before it emits Result.
        val progressJobs = ConcurrentLinkedQueue<Job>()
        externalPaths.forEach {
            if (it.contains("tree/")) {
                if (preScan == null) preScan = DocumentProcessingThreaded(
                    context,
                    threadCount,
                    this
                )
                // Reassigned for each tree path with the same logic. It converts a wrapper and
                // launches the send in the channelFlow scope, because the callback itself is not a
                // suspend function.
                preScan!!.onWrapperReady = { wrapper ->
                    val fileInfo = toFileInfo(wrapper)
                    progressJobs.add(launch {
                        // With no filter, only files are reported; with a filter, any entry whose
                        // media type is listed is reported, directories included.
                        if (filter.isEmpty()) {
                            if (fileInfo.type == FileInfo.Type.FILE) {
                                send(FilesEvent.FileProgress(fileInfo))
                            }
                        } else if (filter.contains(fileInfo.mediaType)) {
                            send(
                                FilesEvent.FileProgress(fileInfo)
                            )
                        }
                    })
                }
                // Each tree path is walked synchronously here, while its children are processed by
                // the shared processor.
                val uri = Uri.parse(it)
                scanViaSAF(uri, preScan!!)
            } else {
                // Plain paths start at depth 0 and send progress directly from inside scan.
                scan(File(it), 0, this, filter)
            }
        }
        // Cancel and then start are called on the processor, and the loop polls every 50 ms until
        // checkQueueToRun reports nothing left, so the flow does not finish while work is still
        // queued.
        preScan?.let {
            it.cancel()
            it.start()
            while (it.checkQueueToRun()) {
                delay(50)
            }
        }
        // Joining the launched sends first keeps Result(true) as the last event after all SAF
        // progress events.
        progressJobs.forEach { it.join() }
        send(FilesEvent.Result(true))
    }

    /**
     * Breadth-first walk over a document tree that starts at the tree's root document ID. The
     * inner overload adds subdirectory IDs to the same queue, so the loop ends once no directory
     * remains unvisited.
     */
    private fun scanViaSAF(
        rootUri: Uri,
        documentProcessing: DocumentProcessingThreaded
    ) {
        val treeDocumentId = DocumentsContract.getTreeDocumentId(rootUri)
        val queue: Queue<String> = ArrayDeque()
        queue.add(treeDocumentId)
        while (queue.size > 0) {
            val documentId: String = queue.remove()
            scanViaSAF(rootUri, documentId, queue, documentProcessing)
        }
    }

    /**
     * Queries one directory's children, queues subdirectory IDs for the caller's loop, and hands
     * every child, directories included, to the processor as a wrapper without a size.
     */
    private fun scanViaSAF(
        treeUri: Uri,
        documentId: String,
        queue: Queue<String>,
        documentProcessing: DocumentProcessingThreaded
    ): List<String> {
        val childUri: Uri =
            DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, documentId)
        val childIdentifiers: MutableList<String> = ArrayList()
        val cursor = contentResolver
            .query(childUri, null, null, null, null)
        cursor?.use {
            while (it.moveToNext()) {
                // Columns are read by position from the provider's default projection, with index
                // 1 taken as the MIME type and index 2 as the display name.
                val mimeType = it.getString(1)
                val name = it.getString(2)
                val isDirectory =
                    DocumentsContract.Document.MIME_TYPE_DIR == mimeType
                // Only directories contribute a document ID to the queue; files are addressed by
                // the URI built below.
                if (isDirectory) {
                    val idDir =
                        it.getString(it.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID))
                    queue.add(idDir)
                }
                // The child name is percent-encoded so that reserved characters stay part of the
                // path.
                val encode = Uri.encode(name)
                val documentUri =
                    DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, documentId)
                // Replaces the "/children" suffix of the parent's children URI with an encoded
                // separator plus the name. For example ".../document/primary%3ADownload/children"
                // with "a.txt" becomes ".../document/primary%3ADownload%2Fa.txt", which is the
                // parent ID followed by "/a.txt".
                val documentUriEdit = Uri.parse(
                    documentUri.toString().replace("/children", "%2F$encode")
                )
                val wrapper =
                    DocumentFileTempWrapper(documentUriEdit, name, null, mimeType)
                documentProcessing.addToQueue(wrapper)
                // Starts the processor as soon as the first wrapper is queued, so processing
                // overlaps the tree walk.
                if (!documentProcessing.isActive()) {
                    documentProcessing.start()
                }
            }
        }
        return childIdentifiers
    }

    /**
     * Runs on ioDispatcher and never throws for a single failed file. It returns the total bytes
     * freed, one DeletedFileWrapper per removed file, and a NotDeletedFileWrapper for each
     * failure.
     */
    override suspend fun deleteFiles(files: List<FileInfo>): DeletedFilesResult =
        withContext(ioDispatcher) {
            val notDeletedFiles = ArrayList<NotDeletedFileWrapper>()
            val deletedFiles = ArrayList<DeletedFileWrapper>()
            var deletedSize = 0L

            // Fresh cache records are fetched here instead of reusing dataCaches, so deletion
            // works even without a preceding scan.
            val dataCaches = getDataCaches.exec()
            files.forEach { f ->
                if (f.type == FileInfo.Type.DIRECTORY) {
                    val deleteExclusions = arrayListOf<String>()
                    val mediaType = f.mediaType
                    // For an app's data-cache directory, every other cache path of the same app is
                    // excluded. For example, if an app has caches [A, B] and A is being deleted,
                    // the exclusions are [B], so B is skipped if it lies inside A.
                    if (mediaType == FileInfo.MediaType.DATA_CACHE) {
                        val cache =
                            dataCaches.firstOrNull { cache ->
                                cache.caches.firstOrNull {
                                    it.cacheFile.path == f.path
                                } != null
                            }
                        cache?.let {
                            val paths = cache.caches.map { it.cacheFile.path }.toMutableList()
                            val deletedDirCache =
                                cache.caches.firstOrNull { it.cacheFile.path == f.path }
                            deletedDirCache?.cacheFile?.path?.let {
                                paths.remove(it)
                            }
                            deleteExclusions.addAll(paths)
                        }
                    }
                    // Only files inside the directory are removed and counted through the
                    // callback; the directory entries themselves are not deleted.
                    deleteDir(f, deleteExclusions, notDeletedFiles) {
                        deletedSize += it.size
                        deletedFiles.add(it)
                    }
                } else {
                    // A deleted single file adds to deletedSize and gets a DeletedFileWrapper entry.
                    if (deleteFile(f)) {
                        deletedSize += f.size
                        deletedFiles.add(DeletedFileWrapper(f.size))
                    } else {
                        notDeletedFiles.add(
                            NotDeletedFileWrapper(f.path, f.uri, f.size)
                        )
                    }
                }
            }
            DeletedFilesResult(deletedSize, notDeletedFiles, deletedFiles)
        }

    /**
     * Picks the file or document walker by isDocumentFile. If the tree URI cannot be opened, the
     * whole directory is recorded as not deleted with its reported size.
     */
    private suspend fun deleteDir(
        fileInfo: FileInfo,
        deleteExclusions: List<String>,
        notDeletedFiles: MutableList<NotDeletedFileWrapper>,
        onDeletion: (DeletedFileWrapper) -> Unit
    ) {
        if (!fileInfo.isDocumentFile) {
            deleteFilesDir(
                File(fileInfo.path),
                notDeletedFiles,
                deleteExclusions,
                onDeletion
            )
        } else {
            val directory = DocumentFile.fromTreeUri(context, fileInfo.uri)
            directory?.let {
                deleteDocumentFilesDir(
                    directory,
                    notDeletedFiles,
                    deleteExclusions,
                    onDeletion
                )
            } ?: notDeletedFiles.add(
                NotDeletedFileWrapper(fileInfo.path, fileInfo.uri, fileInfo.size)
            )
        }
    }

    /**
     * Recursive walk over a document tree. Exclusions are compared with each child's URI path, and
     * excluded directories are not entered at all.
     */
    private suspend fun deleteDocumentFilesDir(
        directory: DocumentFile,
        notDeletedFiles: MutableList<NotDeletedFileWrapper>,
        deleteExclusions: List<String>,
        onDeletion: (DeletedFileWrapper) -> Unit
    ) {
        directory.listFiles().forEach { file ->
            if (file.isDirectory) {
                if (!deleteExclusions.contains(file.uri.path)) {
                    deleteDocumentFilesDir(
                        file,
                        notDeletedFiles,
                        deleteExclusions,
                        onDeletion
                    )
                }
            } else {
                if (!deleteExclusions.contains(file.uri.path)) {
                    // The size is read before deletion, because a deleted document no longer
                    // reports its length.
                    val size = file.length()
                    val deleted = deleteDirDocumentFile(file)
                    if (deleted) {
                        onDeletion(DeletedFileWrapper(size))
                    } else {
                        // The failure entry uses the URI path, or an empty string when the URI has
                        // none.
                        notDeletedFiles.add(
                            NotDeletedFileWrapper(file.uri.path ?: "", file.uri, file.length())
                        )
                    }
                }
            }
        }
    }

    /**
     * File-system counterpart of deleteDocumentFilesDir. Exclusions are compared with File.path,
     * and a directory that cannot be listed is skipped as empty.
     */
    private suspend fun deleteFilesDir(
        directory: File,
        notDeletedFiles: MutableList<NotDeletedFileWrapper>,
        deleteExclusions: List<String>,
        onDeletion: (DeletedFileWrapper) -> Unit
    ) {
        directory.listFiles()?.forEach { file ->
            if (file.isDirectory) {
                Timber.d("File: is dir of - ${file.path}")
                if (!deleteExclusions.contains(file.path)) {
                    deleteFilesDir(
                        file,
                        notDeletedFiles,
                        deleteExclusions,
                        onDeletion
                    )
                }
            } else {
                Timber.d("File: is file of - ${file.path}")
                if (!deleteExclusions.contains(file.path)) {
                    // The length is captured before deleting so the freed size can be reported;
                    // after a successful delete the file reads as zero bytes.
                    val size = file.length()
                    val deleted = deleteDirFile(file)
                    if (deleted) {
                        Timber.d("File: is deleted - ${file.length()}")
                        onDeletion(DeletedFileWrapper(size))
                    } else {
                        Timber.d("File: is not deleted - ${file.length()}")
                        notDeletedFiles.add(
                            NotDeletedFileWrapper(file.path, file.toUri(), file.length())
                        )
                    }
                }
            }
        }
    }

    /**
     * Tries direct delete, then MediaStore, then a parsed document URI, then a media-scanner
     * lookup, stopping at the first that succeeds.
     */
    private suspend fun deleteDirFile(file: File): Boolean {
        return if (!deleteFileDefault(file)) {
            if (!deleteFileViaMediaStore(file)) {
                if (!deleteFileViaUriParse(file)) {
                    // The scanner callback runs asynchronously. The value returned here reflects
                    // only a callback that arrives within the DEFAULT_FILE_DELETE_TIME wait, and a
                    // later callback does not change it.
                    var isDeleted = false
                    deleteFileViaMediaScanner(file) {
                        isDeleted = it
                    }
                    delay(DEFAULT_FILE_DELETE_TIME)
                    isDeleted
                } else {
                    true
                }
            } else {
                true
            }
        } else {
            true
        }
    }

    /**
     * Document variant of the cascade: it tries the provider delete and falls back to a
     * media-scanner lookup bounded by the same wait.
     */
    private suspend fun deleteDirDocumentFile(documentFile: DocumentFile): Boolean {
        return if (!deleteDocumentFileDefault(documentFile)) {
            var isDeleted = false
            deleteDocumentFileViaMediaScanner(documentFile) {
                isDeleted = it
            }
            delay(DEFAULT_FILE_DELETE_TIME)
            isDeleted
        } else {
            true
        }
    }

    private fun deleteDocumentFileViaMediaScanner(
        documentFile: DocumentFile,
        isDeleted: (isDeleted: Boolean) -> Unit
    ) {
        try {
            // If the document URI has no path, nothing is scanned and the callback is never
            // called, so the caller's result stays false.
            DocumentFile.fromSingleUri(context, documentFile.uri)?.uri?.path?.let { path ->
                MediaScannerConnection.scanFile(context, arrayOf(path), null) { _, uri ->
                    uri?.let { isDeleted(contentResolver.delete(uri, null, null) > 0) }
                }
            }
        } catch (t: Exception) {
            Timber.e(t)
            isDeleted(false)
        }
    }

    private fun deleteDocumentFileDefault(documentFile: DocumentFile): Boolean =
        deleteDocument(documentFile.uri)

    /**
     * parseDocumentUri turns a file path into a document URI; when it gives null this strategy
     * reports failure without trying.
     */
    private suspend fun deleteFileViaUriParse(file: File): Boolean {
        val uri = parseDocumentUri.exec(file.path) ?: return false
        return deleteDocument(uri)
    }

    /**
     * Looks up or creates the MediaStore row for the path, sets its media type to image, then
     * deletes the row. Success means the provider reported at least one deleted row.
     */
    private fun deleteFileViaMediaStore(file: File): Boolean {
        val fileUri = getFileUri(file) ?: return false
        return try {
            val values = ContentValues().apply {
                put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
            }
            contentResolver.update(fileUri, values, null, null)
            contentResolver.delete(fileUri, null, null) > 0
        } catch (t: Throwable) {
            Timber.e(t)
            false
        }
    }

    /**
     * Deletes through java.io.File and then broadcasts a scan request for the path so the media
     * index refreshes its entry; the broadcast is sent whether or not the delete worked.
     */
    private fun deleteFileDefault(file: File): Boolean {
        val isDeleted = File(file.path).delete()
        val uri = Uri.fromFile(file)
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                uri
            )
        )
        return isDeleted
    }

    /**
     * FileInfo counterpart of deleteDirFile, with the same order of strategies and the same
     * bounded wait for the scanner callback.
     */
    private suspend fun deleteFile(fileInfo: FileInfo): Boolean {
        return if (!defaultDeleteFile(fileInfo)) {
            if (!deleteViaMediaStore(fileInfo)) {
                if (!deleteViaUriParse(fileInfo)) {
                    var isDeleted = false
                    deleteViaMediaScanner(fileInfo) {
                        isDeleted = it
                    }
                    delay(DEFAULT_FILE_DELETE_TIME)
                    isDeleted
                } else {
                    true
                }
            } else {
                true
            }
        } else {
            true
        }
    }

    /**
     * Scans the path and deletes the content URI the scanner returns; a null URI leaves the
     * callback uncalled.
     */
    private fun deleteFileViaMediaScanner(
        file: File,
        isDeleted: (isDeleted: Boolean) -> Unit
    ) {
        try {
            MediaScannerConnection.scanFile(context, arrayOf(file.path), null) { _, uri ->
                uri?.let { isDeleted(contentResolver.delete(uri, null, null) > 0) }
            }
        } catch (t: Exception) {
            Timber.e(t)
            isDeleted(false)
        }
    }

    private suspend fun deleteViaUriParse(fileInfo: FileInfo): Boolean {
        val uri: Uri = parseDocumentUri.exec(fileInfo.path) ?: return false
        return deleteDocument(uri)
    }

    /**
     * A document that is already gone or no longer permitted counts as not deleted, so one such
     * file does not end the whole batch.
     */
    private fun deleteDocument(uri: Uri): Boolean = try {
        DocumentsContract.deleteDocument(contentResolver, uri)
    } catch (t: Exception) {
        Timber.e(t)
        false
    }

    /**
     * Document entries go straight to the provider; plain files are deleted on disk and followed
     * by a media-scanner broadcast for their URI.
     */
    private fun defaultDeleteFile(fileInfo: FileInfo): Boolean {
        return if (fileInfo.isDocumentFile) {
            deleteDocument(fileInfo.uri)
        } else {
            val isDeleted = File(fileInfo.path).delete()
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    fileInfo.uri
                )
            )
            isDeleted
        }
    }

    /**
     * Media-scanner strategy for FileInfo. A document entry is scanned by its URI path, while a
     * plain file is scanned by the path of its file URI.
     */
    private fun deleteViaMediaScanner(
        fileInfo: FileInfo,
        isDeleted: (isDeleted: Boolean) -> Unit
    ) {
        if (fileInfo.isDocumentFile) {
            try {
                DocumentFile.fromSingleUri(context, fileInfo.uri)?.uri?.path?.let { path ->
                    MediaScannerConnection.scanFile(context, arrayOf(path), null) { _, uri ->
                        uri?.let { isDeleted(contentResolver.delete(uri, null, null) > 0) }
                    }
                }
            } catch (t: Exception) {
                Timber.e(t)
                isDeleted(false)
            }
        } else {
            try {
                // toFile expects a file-scheme URI; any exception from it or from the scanner is
                // caught and reported as false.
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(fileInfo.uri.toFile().path),
                    null
                ) { _, uri ->
                    uri?.let { isDeleted(contentResolver.delete(uri, null, null) > 0) }
                }
            } catch (t: Exception) {
                Timber.e(t)
                isDeleted(false)
            }
        }
    }

    /**
     * Skipped for document entries, since the MediaStore lookup works on file paths.
     */
    private fun deleteViaMediaStore(fileInfo: FileInfo): Boolean {
        if (fileInfo.isDocumentFile) return false
        val fileUri: Uri = getFileUri(fileInfo.uri.toFile()) ?: return false
        return try {
            val values = ContentValues().apply {
                put(
                    MediaStore.Files.FileColumns.MEDIA_TYPE,
                    MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                )
            }
            contentResolver.update(fileUri, values, null, null)
            contentResolver.delete(fileUri, null, null) > 0
        } catch (t: Throwable) {
            Timber.e(t)
            false
        }
    }

    /**
     * Returns the MediaStore content URI for an exact path match, inserts a new row for the path
     * when none exists, and returns null on any error.
     */
    private fun getFileUri(file: File): Uri? {
        return try {
            val uri = MediaStore.Files.getContentUri("external")
            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA
            )

            // Exact match on the DATA column with the path bound as an argument, so special
            // characters in the path need no escaping.
            val selection =
                MediaStore.Files.FileColumns.DATA + " = ? "
            val selectionArgs = arrayOf(file.path)
            val sortOrder = MediaStore.Files.FileColumns._ID

            val cursor = contentResolver.query(
                uri,
                projection,
                selection,
                selectionArgs,
                sortOrder
            ) ?: return null
            cursor.use {
                try {
                    if (cursor.count > 0) {
                        cursor.moveToFirst()
                        val data =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA))
                        // The first row must carry exactly the same path; otherwise no URI is
                        // returned.
                        if (data != file.path) return null
                        val documentId =
                            cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID))
                        MediaStore.Files.getContentUri(
                            "external",
                            documentId
                        )
                    } else {
                        // With no existing row, a row holding only the path is inserted and its
                        // URI returned, which can be null if the insert fails.
                        val values = ContentValues()
                        values.put(MediaStore.Files.FileColumns.DATA, file.path)
                        contentResolver.insert(
                            MediaStore.Files.getContentUri("external"),
                            values
                        )
                    }
                } catch (t: Throwable) {
                    Timber.e(t)
                    null
                }
            }
        } catch (t: Throwable) {
            Timber.e(t)
            null
        }
    }

    /**
     * Delegates to FilesSorterThreaded with a capped thread count and the filter in a concurrent
     * queue. Its callbacks become progress, per-file and Result(false) events.
     */
    override suspend fun sortFiles(
        allFiles: List<FileInfo>,
        filter: List<FileInfo.MediaType>,
        coroutineScope: CoroutineScope
    ): Flow<FilesEvent> = channelFlow {
        // Capped at MAX_THREAD_COUNT, so 12 cores give 8 threads and 4 cores give 4.
        val threadCount = getThreadCount()
        val filesSorter = FilesSorterThreaded(
            threadCount,
            ConcurrentLinkedQueue(filter)
        )

        filesSorter.onProgressChanged = { progress ->
            sendProgressCopy(progress)
        }
        filesSorter.onResult = {
            send(FilesEvent.Result(false))
        }
        filesSorter.onFileChanged = {
            launch {
                sendFileProgressCopy(it)
            }
        }
        // The sorter runs in the caller's scope; per-file sends are launched in the flow's own
        // scope.
        filesSorter.start(allFiles, coroutineScope)
    }

    /**
     * Collects each existing "<volume>/Android/data/<package>/cache/" directory across all given
     * volume paths.
     */
    private fun getCachesInFile(storageVolumePaths: List<String?>): List<File> {
        val dirCaches = ArrayList<File>()
        storageVolumePaths.forEach { volumePath ->
            File("$volumePath/Android/data/").takeIf { it.exists() }
                ?.listFiles()
                ?.forEach {
                    // Only directories under Android/data are checked, and a package without a
                    // cache subdirectory adds nothing.
                    if (it.isDirectory) {
                        File("${it.absolutePath}/cache/").let { cacheDir ->
                            if (cacheDir.exists()) {
                                dirCaches.add(cacheDir)
                                Timber.d("Cache found: size - ${cacheDir.length() / 1024} KB , volume path - $volumePath , cache path - ${cacheDir.path}")
                            }
                        }
                    }
                }
        }
        return dirCaches
    }

    /**
     * Returns the root path of a storage volume, or null when neither lookup finds one.
     */
    private fun getStorageVolumePath(volume: StorageVolume): String? {
        try {
            // Tries the getPath method on StorageVolume by reflection first; a blank or null
            // result falls through to the cache-dir match.
            val method = StorageVolume::class.java.getMethod("getPath")
            val path = method.invoke(volume) as String?
            if (!path.isNullOrBlank()) return path
        } catch (t: Exception) {
            Timber.e(t)
        }
        val uuid: String? = volume.uuid

        // Fall back to matching the volume against the app's external cache dirs
        val dirs: Array<out File>? = ContextCompat.getExternalCacheDirs(context)
        val sm = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager

        // The fallback takes the app's external cache dir that lies on a volume with the same
        // UUID, then walks upward.
        dirs?.forEach { dir ->
            val other = sm.getStorageVolume(dir)
            if (other != null
                && other.uuid == uuid
            ) {
                var output = dir
                // Walk up while the parent directory still belongs to the same volume
                while (true) {
                    // The walk stops at the highest ancestor on the same volume. For example,
                    // "/storage/ABCD-1234/Android/data/pkg/cache" climbs to "/storage/ABCD-1234"
                    // when the parent "/storage" is not on that volume.
                    val parent = output.parentFile ?: return output.absolutePath
                    val parentVolume = sm.getStorageVolume(parent) ?: return output.absolutePath
                    if (parentVolume.uuid != other.uuid) return output.absolutePath
                    output = parent
                }
            }
        }
        return null
    }

    /**
     * Resolves a path for every storage volume and gathers their app cache directories. This is
     * used only on API 24 and later.
     */
    private fun getAllCaches(): List<File> {
        val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        val storageVolumes = storageManager.storageVolumes

        return getCachesInFile(
            storageVolumes.map {
                getStorageVolumePath(it)
            }
        )
    }

    private fun getThreadCount(): Int {
        val availableCores = getNumberOfCores.exec()
        return if (availableCores > MAX_THREAD_COUNT) MAX_THREAD_COUNT
        else availableCores
    }

    /**
     * Depth-first scan that returns a FileInfo tree for the directory's entries and sends progress
     * for each matching entry as it completes. Children finish before their parent, so events
     * arrive bottom-up.
     */
    private suspend fun scan(
        directory: File,
        depth: Int,
        scope: ProducerScope<FilesEvent>,
        filter: List<FileInfo.MediaType>
    ): List<FileInfo> {
        // Beyond MAX_SCAN_DEPTH the directory is treated as empty, which bounds recursion on very
        // deep or cyclic trees.
        if (depth > MAX_SCAN_DEPTH) {
            Timber.d("Max scan depth (1024} reached on file ${directory.absolutePath}")
            return emptyList()
        }
        return try {
            // listFiles gives null for unreadable or non-directory paths, and the scan treats that
            // as no entries.
            directory.listFiles()?.map { file ->
                val children = if (file.isDirectory && !isSymbolicLink(file)) {
                    scan(file, depth + 1, scope, filter)
                } else {
                    emptyList()
                }
                // Files use their length. A data-cache directory uses its recorded AppCache size,
                // or the sum of its children when no record matches. Any other directory sums its
                // children, so a folder holding 3 and 5 byte files reports 8.
                val size = if (file.isFile) {
                    file.length()
                } else if (dataCacheFiles.contains(file)) {
                    val cache = dataCaches.flatMap { it.caches }.firstOrNull {
                        it.cacheFile.path == file.path
                    }
                    cache?.let {
                        it.size
                    } ?: children.map { it.size }.sum()
                } else {
                    children.map { it.size }.sum()
                }
                // Classification happens in toFileInfo, and only then is the filter applied to the
                // resulting media type.
                toFileInfo(file, file, children, size).apply {
                    when {
                        // With an empty filter only files are sent; with a filter, matching
                        // directories are sent too.
                        filter.isEmpty() -> {
                            if (type == FileInfo.Type.FILE) {
                                scope.send(FilesEvent.FileProgress(this))
                            }
                        }
                        filter.contains(mediaType) -> scope.send(FilesEvent.FileProgress(this))
                    }
                }
            } ?: emptyList()
        } catch (e: SecurityException) {
            // A directory the process may not read contributes nothing instead of failing the
            // whole scan.
            Timber.e(e)
            emptyList() // No file/subFiles should be added
        }
    }

    /**
     * Keeps the recursion from following links into other trees.
     */
    private fun isSymbolicLink(file: File): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Before O, a file is treated as a link when its canonical path differs from its name
            // resolved in the canonical parent directory, so linked ancestors do not count.
            val parent = file.parentFile?.canonicalFile
            // Resolves the name inside the canonical parent, so a link only in an ancestor does
            // not mark its descendants. For example, for "/a/link" pointing to "/b/t", the
            // canonical path "/b/t" differs from the absolute path "/a/link", so it counts as a
            // link.
            val resolved = if (parent == null) file else File(parent, file.name)
            resolved.canonicalFile != resolved.absoluteFile
        } else {
            Files.isSymbolicLink(file.toPath())
        }
    }

    /**
     * Builds a non-document FileInfo. Readability checks use File on pre-O devices and java.nio on
     * O and later, and the children and media type are set after construction.
     */
    private fun toFileInfo(
        file: File, mediaFile: File, children: List<FileInfo>, size: Long
    ): FileInfo {
        val type = if (file.isDirectory) FileInfo.Type.DIRECTORY else FileInfo.Type.FILE
        val fileInfo = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInfo(
                type,
                file.absolutePath,
                file.name,
                mediaFile.canRead(),
                mediaFile.canWrite(),
                size,
                mediaFile.toUri(),
                false
            )
        } else {
            FileInfo(
                type,
                file.absolutePath,
                file.name,
                Files.isReadable(mediaFile.toPath()),
                Files.isWritable(mediaFile.toPath()),
                size,
                mediaFile.toUri(),
                false
            )
        }
        fileInfo.children = children
        fileInfo.mediaType = mediaTypeFromFile(
            file,
            fileInfo.path,
            fileInfo.name
        )
        return fileInfo
    }

    /**
     * Builds a document FileInfo from a processor wrapper. A missing URI path becomes an empty
     * string and a missing size becomes 0.
     */
    internal fun toFileInfo(
        wrapper: DocumentFileTempWrapper
    ): FileInfo {
        val path = wrapper.documentUri.path ?: ""
        val size = wrapper.size ?: 0L
        val type = if (wrapper.mimeType == DocumentsContract.Document.MIME_TYPE_DIR) {
            FileInfo.Type.DIRECTORY
        } else FileInfo.Type.FILE

        // Document entries are always marked readable and writable, without querying the provider.
        val canRead = true
        val canWrite = true
        val isDocumentFile = true
        val fileInfo = FileInfo(
            type,
            path,
            wrapper.name,
            canRead,
            canWrite,
            size,
            wrapper.documentUri,
            isDocumentFile
        )
        fileInfo.children = wrapper.children
        fileInfo.mediaType = mediaTypeFromDocument(
            wrapper
        )
        return fileInfo
    }

    /**
     * Classifies a File. Files are tested against thumbnail names first and then by extension.
     * Directories are checked as CACHE before DATA_CACHE and otherwise become NOT_MEDIA. A path
     * that is neither file nor directory is UNKNOWN.
     */
    private fun mediaTypeFromFile(file: File, path: String, name: String): FileInfo.MediaType {
        return when {
            file.isFile -> {
                if (thumbnailsFileNames.contains(name)) {
                    return FileInfo.MediaType.THUMBNAIL
                }
                // Takes the text after the last dot. "photo.JPG" gives "JPG", which is lower-cased
                // to "jpg", while "README" gives an empty string and becomes UNKNOWN.
                val extension = name.substringAfterLast(".", "")
                if (extension == "") {
                    return FileInfo.MediaType.UNKNOWN
                }
                mediaTypeFromExtension(extension.lowercase(Locale.getDefault()), path)
            }
            file.isDirectory -> {
                // caches is null before an N-or-later scan, so the comparison falls through to the
                // data-cache check.
                if (caches?.contains(file) == true) {
                    FileInfo.MediaType.CACHE
                } else if (dataCacheFiles.contains(file)) {
                    FileInfo.MediaType.DATA_CACHE
                } else FileInfo.MediaType.NOT_MEDIA
            }
            else -> FileInfo.MediaType.UNKNOWN
        }
    }

    /**
     * Classifies a document wrapper. Directories can only be CACHE or NOT_MEDIA, while files
     * follow the same name and extension rules as mediaTypeFromFile.
     */
    private fun mediaTypeFromDocument(
        wrapper: DocumentFileTempWrapper
    ): FileInfo.MediaType {
        if (wrapper.mimeType == DocumentsContract.Document.MIME_TYPE_DIR) {
            // Without the cache list no document directory can be identified as a cache.
            val caches = caches ?: return FileInfo.MediaType.NOT_MEDIA
            val uriPath = wrapper.documentUri.toString()
            // The first URI segment containing a dash is taken as the volume identifier source;
            // without one the directory is NOT_MEDIA.
            val uuids = uriPath.split("/")
                .filter { it.contains("-") }
            if (uuids.isEmpty()) return FileInfo.MediaType.NOT_MEDIA
            // The first nine characters form the volume prefix. For example, a segment
            // "ABCD-1234%3AAndroid" gives "ABCD-1234" and the path
            // "ABCD-1234/Android/data/<name>/cache", which is then searched for inside the known
            // cache paths.
            val uuid = uuids.first().substring(0, 9)
            val path = "$uuid/Android/data/${wrapper.name}/cache"
            return if (caches.any { it.path.contains(path) }) {
                FileInfo.MediaType.CACHE
            } else FileInfo.MediaType.NOT_MEDIA
        } else {
            if (thumbnailsFileNames.contains(wrapper.name)) {
                return FileInfo.MediaType.THUMBNAIL
            }
            val extension = wrapper.name.substringAfterLast(".", "")
            if (extension == "") {
                return FileInfo.MediaType.UNKNOWN
            }
            val path = wrapper.documentUri.path ?: ""
            return mediaTypeFromExtension(extension.lowercase(Locale.getDefault()), path)
        }
    }

    /**
     * Maps a lower-cased extension to a media type, checking the tables from text through archive;
     * the first match wins and anything else is UNKNOWN.
     */
    private fun mediaTypeFromExtension(
        extension: String,
        path: String
    ): FileInfo.MediaType {
        return when {
            extension in textExtensions -> {
                FileInfo.MediaType.TEXT
            }
            extension in documentExtensions -> {
                FileInfo.MediaType.DOCUMENT
            }
            extension in imageExtensions -> {
                // The path decides between SCREENSHOT and IMAGE, so the same "png" gives IMAGE
                // outside the listed screenshot folders.
                if (screenshotsDirectoriesParts.any { path.contains(it) }) {
                    FileInfo.MediaType.SCREENSHOT
                } else FileInfo.MediaType.IMAGE
            }
            extension in videoExtensions -> {
                FileInfo.MediaType.VIDEO
            }
            extension in audioExtensions -> {
                FileInfo.MediaType.AUDIO
            }
            extension in tempFileExtensions -> {
                FileInfo.MediaType.TEMP
            }
            extension in logFileExtensions -> {
                FileInfo.MediaType.LOG
            }
            extension in applicationExtensions -> {
                FileInfo.MediaType.APPLICATION
            }
            extension in archiveExtensions -> {
                FileInfo.MediaType.ARCHIVE
            }
            else -> FileInfo.MediaType.UNKNOWN
        }
    }
}

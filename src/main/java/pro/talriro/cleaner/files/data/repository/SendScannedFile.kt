/*
 * Converts a scanned document wrapper to FileInfo and emits it as a FileProgress event only when
 * it passes the filter.
 */
package pro.talriro.cleaner.files.data.repository

import kotlinx.coroutines.channels.ProducerScope
import pro.talriro.cleaner.files.data.model.DocumentFileTempWrapper
import pro.talriro.cleaner.files.data.model.FileInfo
import pro.talriro.cleaner.files.data.model.FilesEvent

internal suspend fun FileRepositoryImpl.sendScannedFile(
    scope: ProducerScope<FilesEvent>,
    wrapper: DocumentFileTempWrapper,
    filter: List<FileInfo.MediaType>
) {
    val fileInfo = toFileInfo(wrapper)
    // An empty filter lets every file through but skips directories
    val shouldSend = if (filter.isEmpty()) {
        fileInfo.type == FileInfo.Type.FILE
    } else {
        // A non-empty filter checks only mediaType, so a directory with a listed mediaType is also
        // sent.
        fileInfo.mediaType in filter
    }
    if (shouldSend) {
        scope.send(FilesEvent.FileProgress(fileInfo))
    }
}

/*
 * Declares suspend operations: delete a list of FileInfo and get a DeletedFilesResult, or scan or
 * sort files against a media-type filter and get a Flow of FilesEvent.
 */
package pro.talriro.cleaner.files.data.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import pro.talriro.cleaner.files.data.model.DeletedFilesResult
import pro.talriro.cleaner.files.data.model.FileInfo
import pro.talriro.cleaner.files.data.model.FilesEvent

interface FileRepository {
    suspend fun deleteFiles(files: List<FileInfo>): DeletedFilesResult
    suspend fun scanFiles(filter: List<FileInfo.MediaType>): Flow<FilesEvent>
    suspend fun sortFiles(
        allFiles: List<FileInfo>,
        filter: List<FileInfo.MediaType>,
        coroutineScope: CoroutineScope
    ): Flow<FilesEvent>
}

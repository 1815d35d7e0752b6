/*
 * Declares a suspending use case that takes files that were already found, a media type filter and
 * a CoroutineScope, and returns a Flow of FilesEvent values.
 */
package pro.talriro.cleaner.files.domain.interactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import pro.talriro.cleaner.files.data.model.FileInfo
import pro.talriro.cleaner.files.data.model.FilesEvent

interface SortFiles {
    suspend fun exec(allFiles: List<FileInfo>, filter: List<FileInfo.MediaType>, coroutineScope: CoroutineScope): Flow<FilesEvent>
}

/*
 * Declares a suspending use case that takes a list of media types and returns a Flow of FilesEvent
 * values.
 */
package pro.talriro.cleaner.files.domain.interactor

import kotlinx.coroutines.flow.Flow

import pro.talriro.cleaner.files.data.model.FileInfo
import pro.talriro.cleaner.files.data.model.FilesEvent

interface GetFiles {
    suspend fun exec(filter: List<FileInfo.MediaType>): Flow<FilesEvent>
}

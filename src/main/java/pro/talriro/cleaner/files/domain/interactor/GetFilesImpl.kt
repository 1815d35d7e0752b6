/*
 * Implements GetFiles by handing the media type filter to FileRepository.scanFiles. It returns the
 * repository's Flow of FilesEvent unchanged, so all scanning and event logic stays in the
 * repository.
 */
package pro.talriro.cleaner.files.domain.interactor

import kotlinx.coroutines.flow.Flow

import pro.talriro.cleaner.files.data.model.FileInfo
import pro.talriro.cleaner.files.data.model.FilesEvent
import pro.talriro.cleaner.files.data.repository.FileRepository

class GetFilesImpl(
    private val fileRepository: FileRepository
): GetFiles {
    override suspend fun exec(filter: List<FileInfo.MediaType>): Flow<FilesEvent> {
        return fileRepository.scanFiles(filter)
    }
}

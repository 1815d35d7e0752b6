/*
 * Implements SortFiles by passing all three arguments to FileRepository.sortFiles and returning
 * its Flow unchanged.
 */
package pro.talriro.cleaner.files.domain.interactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import pro.talriro.cleaner.files.data.model.FileInfo
import pro.talriro.cleaner.files.data.model.FilesEvent
import pro.talriro.cleaner.files.data.repository.FileRepository

class SortFilesImpl(
    private val fileRepository: FileRepository
): SortFiles {
    /**
     * The caller's CoroutineScope is passed on as it is. Any work the repository launches in that
     * scope therefore ends when the scope is cancelled.
     */
    override suspend fun exec(allFiles: List<FileInfo>, filter: List<FileInfo.MediaType>, coroutineScope: CoroutineScope): Flow<FilesEvent> {
        return fileRepository.sortFiles(allFiles, filter, coroutineScope)
    }
}

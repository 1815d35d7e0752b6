/*
 * Implements DeleteFiles by passing the file list straight to FileRepository.deleteFiles. The list
 * is not filtered or checked first, and the repository's result is returned unchanged.
 */
package pro.talriro.cleaner.files.domain.interactor

import pro.talriro.cleaner.files.data.model.DeletedFilesResult
import pro.talriro.cleaner.files.data.model.FileInfo
import pro.talriro.cleaner.files.data.repository.FileRepository

class DeleteFilesImpl(
    private val fileRepository: FileRepository
): DeleteFiles {
    override suspend fun exec(files: List<FileInfo>): DeletedFilesResult {
        return fileRepository.deleteFiles(files)
    }
}

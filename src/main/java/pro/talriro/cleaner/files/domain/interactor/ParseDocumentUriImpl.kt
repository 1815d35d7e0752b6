/*
 * Implements ParseDocumentUri by delegating to StorageRepository.parseDocumentUriFromFilePath. Any
 * null Uri from the repository is returned to the caller unchanged.
 */
package pro.talriro.cleaner.files.domain.interactor

import android.net.Uri

import pro.talriro.cleaner.files.data.repository.StorageRepository

class ParseDocumentUriImpl(
    private val storageRepository: StorageRepository
): ParseDocumentUri {
    override suspend fun exec(path: String): Uri? {
        return storageRepository.parseDocumentUriFromFilePath(path)
    }

}

/*
 * Declares a suspending use case that takes a list of FileInfo items and returns a
 * DeletedFilesResult.
 */
package pro.talriro.cleaner.files.domain.interactor

import pro.talriro.cleaner.files.data.model.DeletedFilesResult
import pro.talriro.cleaner.files.data.model.FileInfo

interface DeleteFiles {
    suspend fun exec(files: List<FileInfo>): DeletedFilesResult
}

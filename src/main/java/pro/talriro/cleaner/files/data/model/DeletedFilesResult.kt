/*
 * Reports the total deleted size plus lists of deleted and undeleted files.
 */
package pro.talriro.cleaner.files.data.model

data class DeletedFilesResult(
    val deletedSize: Long,
    val notDeletedFiles: List<NotDeletedFileWrapper>,
    val deletedFiles: List<DeletedFileWrapper>
)

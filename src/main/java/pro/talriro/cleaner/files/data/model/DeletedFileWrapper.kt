/*
 * Records only the size of one deleted file.
 */
package pro.talriro.cleaner.files.data.model

data class DeletedFileWrapper(
    val size: Long
)

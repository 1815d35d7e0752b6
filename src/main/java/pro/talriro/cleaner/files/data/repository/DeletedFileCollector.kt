/*
 * Callback that accumulates deleted files into two shared holders: a running byte total and a
 * list.
 */
package pro.talriro.cleaner.files.data.repository

import kotlin.jvm.internal.Ref
import pro.talriro.cleaner.files.data.model.DeletedFileWrapper

internal class DeletedFileCollector(
    private val totalDeletedSize: Ref.LongRef,
    private val deletedFiles: ArrayList<DeletedFileWrapper>
) : (DeletedFileWrapper) -> Unit {
    override fun invoke(deletedFile: DeletedFileWrapper) {
        // Example: deleted files of sizes 100 then 250 leave the total at 350 with two list
        // entries.
        totalDeletedSize.element += deletedFile.size
        deletedFiles.add(deletedFile)
    }
}

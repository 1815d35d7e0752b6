/*
 * Boolean callback that stores each result into a shared BooleanRef for the caller to read.
 */
package pro.talriro.cleaner.files.data.repository

import kotlin.jvm.internal.Ref

internal class DeleteDirFileResultSetter(private val isDeletedViaMediaScanner: Ref.BooleanRef) :
    (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        isDeletedViaMediaScanner.element = result
    }

}

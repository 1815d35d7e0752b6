/*
 * A closed set of three categories, each carrying its own file list, so when expressions over it
 * need no else branch.
 */
package pro.talriro.cleaner.files.data.model

sealed class DeepCleanupType {

    class From50To100Type(val files: List<FileInfo>) : DeepCleanupType()
    class From100To500Type(val files: List<FileInfo>) : DeepCleanupType()
    class MoreThan500Type(val files: List<FileInfo>) : DeepCleanupType()
}

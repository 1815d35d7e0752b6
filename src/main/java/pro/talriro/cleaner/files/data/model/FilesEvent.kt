/*
 * Sealed events that wrap one file, a typed group of files, a boolean outcome, or a throwable.
 */
package pro.talriro.cleaner.files.data.model

sealed class FilesEvent {
    data class FileProgress(val value: FileInfo) : FilesEvent()
    data class Progress(val value: FilesType) : FilesEvent()
    /**
     * Result is a plain class, so two Results with the same value are not equal.
     */
    class Result(val value: Boolean) : FilesEvent()
    data class Error(val t: Throwable) : FilesEvent()
}

/*
 * Sealed categories that each wrap a list of FileInfo, so a when expression can branch on the kind
 * of file.
 */
package pro.talriro.cleaner.files.data.model

sealed class FilesType {
    /**
     * These are plain classes, not data classes, so equality is by identity.
     */
    class CacheFiles(val files: List<FileInfo>) : FilesType()
    class UselessFiles(val files: List<FileInfo>) : FilesType()
    class ApkFiles(val files: List<FileInfo>) : FilesType()
    class TempFiles(val files: List<FileInfo>) : FilesType()
    class LogFiles(val files: List<FileInfo>) : FilesType()
    class DataCacheFiles(val files: List<FileInfo>) : FilesType()
}

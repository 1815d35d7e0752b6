/*
 * Holds one file or directory entry with its access flags, size and URI; children and mediaType
 * are mutable fields set outside the constructor.
 */
package pro.talriro.cleaner.files.data.model

import android.net.Uri

data class FileInfo(
    val type: Type,
    val path: String,
    val name: String,
    val isReadable: Boolean,
    val isWritable: Boolean,
    val size: Long,
    val uri: Uri,
    val isDocumentFile: Boolean,
) {

    /**
     * Because it is declared in the body, it is left out of equals, hashCode, copy and toString,
     * and a copy starts with an empty list.
     */
    var children: List<FileInfo> = emptyList()

    var mediaType: MediaType? = null

    enum class Type {
        FILE,
        DIRECTORY
    }

    enum class MediaType {
        UNKNOWN,
        TEXT,
        DOCUMENT,
        IMAGE,
        VIDEO,
        AUDIO,
        TEMP,
        LOG,
        APPLICATION,
        SCREENSHOT,
        ARCHIVE,
        THUMBNAIL,
        CACHE,
        DATA_CACHE,
        NOT_MEDIA,
    }
}

/*
 * Size is nullable, and size and children are mutable, so they can be filled in after creation.
 */
package pro.talriro.cleaner.files.data.model

import android.net.Uri

data class DocumentFileTempWrapper(
    val documentUri: Uri,
    val name: String,
    var size: Long?,
    val mimeType: String,
    var children: List<FileInfo> = emptyList()
)

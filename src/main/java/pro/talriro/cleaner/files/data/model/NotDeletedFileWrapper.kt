/*
 * Groups a file path, its Uri and its size into one value.
 */
package pro.talriro.cleaner.files.data.model

import android.net.Uri

data class NotDeletedFileWrapper(
    val path: String,
    val uri: Uri,
    val size: Long
)

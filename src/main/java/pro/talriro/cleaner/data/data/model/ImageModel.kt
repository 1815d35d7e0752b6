/*
 * Image metadata like CardPhotoDeletionWrapper, but with a Uri object and no selection flag.
 */
package pro.talriro.cleaner.data.data.model

import android.net.Uri

data class ImageModel(
    val id: Long,
    val name: String,
    val uri: Uri,
    val addedDate: Int,
    val size: Int,
    val height: Long?,
    val width: Long?
)

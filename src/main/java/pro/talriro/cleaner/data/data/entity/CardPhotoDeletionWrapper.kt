package pro.talriro.cleaner.data.data.entity

/**
 * Only isSelected is mutable; the image URI is held as a plain String.
 */
class CardPhotoDeletionWrapper(
    val id: Long,
    val name: String,
    val uriString: String,
    val addedDate: Int,
    val size: Int,
    val height: Long?,
    val width: Long?,
    var isSelected: Boolean
)

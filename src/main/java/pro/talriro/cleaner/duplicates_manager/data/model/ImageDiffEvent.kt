/*
 * Events from an image comparison: an integer progress value, the final list of image groups, or
 * the throwable that stopped it.
 */
package pro.talriro.cleaner.duplicates_manager.data.model

sealed class ImageDiffEvent {
    data class Progress(val value: Int) : ImageDiffEvent()
    class Result(val value: List<ImagesWrapper>) : ImageDiffEvent()
    data class Error(val t: Throwable) : ImageDiffEvent()
}

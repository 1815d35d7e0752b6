/*
 * Pairs a cleanup category with a title and a loading flag that defaults to false.
 */
package pro.talriro.cleaner.files.data.model

data class DeepCleanupItem(
    val type: DeepCleanupType,
    val title: String,
    val isLoadingDone: Boolean = false
)

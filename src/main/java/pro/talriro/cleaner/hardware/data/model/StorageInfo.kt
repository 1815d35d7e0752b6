/*
 * Holds total and free byte counts for internal and external storage.
 */
package pro.talriro.cleaner.hardware.data.model

data class StorageInfo(
    val internalTotalBytes: Long,
    val internalFreeBytes: Long,
    val externalTotalBytes: Long,
    val externalFreeBytes: Long
)

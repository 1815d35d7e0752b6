/*
 * Ties one package name to its parsed cache rules, optional ApplicationInfo and mutable list of
 * cache entries, and derives their total size.
 */
package pro.talriro.cleaner.files.data.model.caches

import android.content.pm.ApplicationInfo

class AppCache(
    val packageName: String,
    val parsedCache: ParsedCache,
    var applicationInfo: ApplicationInfo? = null,
    val caches: MutableList<Cache> = mutableListOf()
) {

    /**
     * Recomputed on every read because caches can change after construction.
     */
    val size: Long? get() = calculateSize()

    private fun calculateSize(): Long? {
        return if (caches.isEmpty()) {
            null
        } else {
            // Entries with null size are skipped, so sizes 10, null and 5 sum to 15; if every size
            // is null, the result is null.
            val sizes = caches.mapNotNull { it.size }
            if (sizes.isEmpty()) {
                null
            } else {
                sizes.reduce { acc, l -> acc + l }
            }
        }
    }
}

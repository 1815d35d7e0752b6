/*
 * Wraps one directory path string in an immutable value with data-class equality.
 */
package pro.talriro.cleaner.files.data.model.caches

data class UsefulCache(
    val usefulCacheDir: String
)

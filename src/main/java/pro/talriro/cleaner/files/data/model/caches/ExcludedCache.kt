/*
 * Wraps one excluded directory path string as a typed value.
 */
package pro.talriro.cleaner.files.data.model.caches

data class ExcludedCache(
    val excludedDir: String
)

/*
 * Wraps one junk directory path string as a typed value.
 */
package pro.talriro.cleaner.files.data.model.caches

data class JunkCache(
    val junkDir: String
)

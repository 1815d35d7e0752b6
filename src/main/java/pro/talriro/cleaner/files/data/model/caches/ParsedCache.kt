/*
 * Describes one app's cache: an optional path, package and name, plus lists of useful, junk and
 * excluded entries.
 */
package pro.talriro.cleaner.files.data.model.caches

data class ParsedCache(
    val path: String?,
    val packageName: String?,
    val appName: String?,
    val usefulCache: List<UsefulCache>,
    val junkCache: List<JunkCache>,
    val excludedCache: List<ExcludedCache>,
)

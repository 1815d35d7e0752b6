/*
 * Pairs a cache file with a mutable size that defaults to null.
 */
package pro.talriro.cleaner.files.data.model.caches

import java.io.File

data class Cache(
    val cacheFile: File,
    var size: Long? = null
)

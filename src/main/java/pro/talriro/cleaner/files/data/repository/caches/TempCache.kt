/*
 * Holds one cache directory and three lists of related paths (junk, useful, excluded), which
 * CachesParser fills through its builder calls and reads back when parsing. Every stored path,
 * including the main one, passes through prepareCacheDir first.
 */
package pro.talriro.cleaner.files.data.repository.caches

internal class TempCache(cacheDir: String) {
    val mainDir: String
    private val junkCacheItems = ArrayList<String>()
    private val usefulCacheItems = ArrayList<String>()
    private val excludedCacheItems = ArrayList<String>()

    init {
        this.mainDir = prepareCacheDir(cacheDir)
    }

    fun addExcludedCache(cacheDir: String) {
        excludedCacheItems.add(prepareCacheDir(cacheDir))
    }

    fun addJunkCache(cacheDir: String) {
        junkCacheItems.add(prepareCacheDir(cacheDir))
    }

    fun addUsefulCache(cacheDir: String) {
        usefulCacheItems.add(prepareCacheDir(cacheDir))
    }

    /**
     * These getters hand back the backing lists themselves, typed read-only, so later adds remain
     * visible through a list obtained earlier.
     */
    fun getUsefulCache(): List<String> {
        return usefulCacheItems
    }

    fun getJunkCache(): List<String> {
        return junkCacheItems
    }

    fun getExcludedCache(): List<String> {
        return excludedCacheItems
    }

    /**
     * Strips at most one leading and one trailing slash, e.g. "/a/b/" becomes "a/b" and "//a/"
     * becomes "/a".
     */
    private fun prepareCacheDir(cacheDir: String): String {
        val cacheDirPrepped: String = if (cacheDir.startsWith("/")) cacheDir.substring(1) else cacheDir
        return if (cacheDirPrepped.endsWith("/")) cacheDirPrepped.substring(0, cacheDirPrepped.length - 1) else cacheDirPrepped
    }
}

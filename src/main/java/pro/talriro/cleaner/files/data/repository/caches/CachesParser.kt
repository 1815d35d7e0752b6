/*
 * Builds ParsedCache records from cache directories declared through chained builder calls.
 * addTempCacheDir pushes a new TempCache onto a deque, and the junk, useful and excluded adders
 * attach paths to the most recently pushed one. This means a directory must be added before its
 * entries. parseCache then pairs every registered package name with every TempCache.
 */
package pro.talriro.cleaner.files.data.repository.caches

import java.util.Deque
import java.util.LinkedList

import pro.talriro.cleaner.files.data.model.caches.ExcludedCache
import pro.talriro.cleaner.files.data.model.caches.JunkCache
import pro.talriro.cleaner.files.data.model.caches.ParsedCache
import pro.talriro.cleaner.files.data.model.caches.UsefulCache

internal class CachesParser(basePackageName: String, private val appName: String) {
    /**
     * setupStartPackage adds the base name to the fresh set and returns a copy made by toHashSet,
     * and that copy is what is stored; repeated package names collapse into one entry.
     */
    private val packages: HashSet<String> = HashSet<String>().setupStartPackage(basePackageName)
    private val tempCachesDeque: Deque<TempCache> = LinkedList<TempCache>()

    /**
     * The version arguments of both secondary constructors are discarded; only the package and app
     * name reach the primary constructor.
     */
    @Suppress("unused")
    constructor(packageName: String, appName: String, version: String) : this(packageName, appName)

    @Suppress("unused")
    constructor(packageName: String, appName: String, version: String, versionCode: Int) : this(packageName, appName)


    /**
     * Yields one ParsedCache per package and directory pair, e.g. 2 packages and 3 directories
     * give 6 entries, and no directories give an empty list; any '*' in a package name becomes '%'
     * in the output.
     */
    fun parseCache(): List<ParsedCache> {
        val parsed = ArrayList<ParsedCache>()
        packages.forEach { packageName ->
            val preppedPackageName = packageName.replace('*', '%')
            if (tempCachesDeque.isNotEmpty()) {
                tempCachesDeque.forEach { tempCache ->
                    val junkCache = ArrayList<JunkCache>()
                    val excludedCache = ArrayList<ExcludedCache>()
                    val usefulCache = ArrayList<UsefulCache>()
                    val mainDir = tempCache.mainDir
                    tempCache.getJunkCache().forEach { dir -> junkCache.add(JunkCache(dir)) }
                    tempCache.getExcludedCache().forEach { dir -> excludedCache.add(ExcludedCache(dir)) }
                    tempCache.getUsefulCache().forEach { dir -> usefulCache.add(UsefulCache(dir)) }
                    parsed.add(
                        ParsedCache(mainDir, preppedPackageName, appName, usefulCache, junkCache, excludedCache)
                    )
                }
            }
        }
        return parsed
    }


    fun addTempCacheDir(cacheDir: String): CachesParser {
        tempCachesDeque.offer(TempCache(cacheDir))
        return this
    }

    fun addAdditionalPackage(additionalPackage: String): CachesParser {
        packages.add(additionalPackage)
        return this
    }

    fun addJunkCache(cacheDir: String): CachesParser {
        // peekLast returns null on an empty deque, so entries added before any addTempCacheDir
        // call are silently dropped; the same holds for the useful and excluded adders below.
        tempCachesDeque.peekLast()?.addJunkCache(cacheDir)
        return this
    }

    fun addUsefulCache(cacheDir: String): CachesParser {
        tempCachesDeque.peekLast()?.addUsefulCache(cacheDir)
        return this
    }

    fun addExcludedCache(cacheDir: String): CachesParser {
        tempCachesDeque.peekLast()?.addExcludedCache(cacheDir)
        return this
    }

    companion object {
        fun addAdditionalExcludedCacheToParser(parser: CachesParser, cacheDir: String): CachesParser {
            return parser.addExcludedCache(cacheDir)
        }
    }


    private fun HashSet<String>.setupStartPackage(packageName: String): HashSet<String> {
        add(packageName)
        return toHashSet()
    }
}

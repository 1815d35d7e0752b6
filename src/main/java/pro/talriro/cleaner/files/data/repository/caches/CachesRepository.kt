package pro.talriro.cleaner.files.data.repository.caches

import pro.talriro.cleaner.files.data.model.caches.AppCache

/**
 * Suspending source of AppCache lists, so callers must invoke it from a coroutine.
 */
interface CachesRepository {
    suspend fun getDataCaches(): List<AppCache>
}

/*
 * Implements GetDataCaches by delegating to CachesRepository.getDataCaches and returning that list
 * as it is, without filtering or sorting it.
 */
package pro.talriro.cleaner.files.domain.interactor

import pro.talriro.cleaner.files.data.model.caches.AppCache
import pro.talriro.cleaner.files.data.repository.caches.CachesRepository

class GetDataCachesImpl(
    private val cachesRepository: CachesRepository
): GetDataCaches {
    override suspend fun exec(): List<AppCache> {
        return cachesRepository.getDataCaches()
    }
}

/*
 * Declares a suspending use case that returns a list of AppCache entries.
 */
package pro.talriro.cleaner.files.domain.interactor

import pro.talriro.cleaner.files.data.model.caches.AppCache

interface GetDataCaches {
    suspend fun exec(): List<AppCache>
}

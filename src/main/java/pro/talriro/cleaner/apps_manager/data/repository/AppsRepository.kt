/*
 * Loads installed apps and fills in their sizes. Callers get progress through a count callback and
 * the list of apps whose sizes were not updated, and can cancel size updates.
 */
package pro.talriro.cleaner.apps_manager.data.repository

import kotlinx.coroutines.CoroutineScope
import pro.talriro.cleaner.apps_manager.data.model.InstalledAppInfo

interface AppsRepository {

    suspend fun getInstalledApps(coroutineScope: CoroutineScope, getAppsCount: suspend (Int) -> Unit): List<InstalledAppInfo>
    suspend fun updateInstalledAppsSize(
        list: List<InstalledAppInfo>,
        notUpdatedSizes: suspend (List<InstalledAppInfo>) -> Unit
    ): Boolean
    suspend fun cancelUpdateInstalledAppsSize()
}

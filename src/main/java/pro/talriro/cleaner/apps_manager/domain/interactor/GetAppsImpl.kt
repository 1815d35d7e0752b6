/*
 * Passes app loading straight to AppsRepository.getInstalledApps with the scope and count callback
 * unchanged. It adds no logic, so results and failures come from the repository.
 */
package pro.talriro.cleaner.apps_manager.domain.interactor

import kotlinx.coroutines.CoroutineScope
import pro.talriro.cleaner.apps_manager.data.model.InstalledAppInfo
import pro.talriro.cleaner.apps_manager.data.repository.AppsRepository

internal class GetAppsImpl(
    private val appsRepository: AppsRepository
) : GetApps {
    override suspend fun exec(coroutineScope: CoroutineScope, getAppsCount: suspend (Int) -> Unit): List<InstalledAppInfo> {
        return appsRepository.getInstalledApps(coroutineScope, getAppsCount)
    }
}

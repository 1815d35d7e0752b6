/*
 * Hands the list and callback straight to AppsRepository.updateInstalledAppsSize and returns its
 * Boolean as is. What the result and the callback mean is therefore set by the repository.
 */
package pro.talriro.cleaner.apps_manager.domain.interactor

import pro.talriro.cleaner.apps_manager.data.model.InstalledAppInfo
import pro.talriro.cleaner.apps_manager.data.repository.AppsRepository

internal class GetAppsSizeImpl(
    private val appsRepository: AppsRepository
) : GetAppsSize {
    override suspend fun exec(
        list: List<InstalledAppInfo>,
        notUpdatedSizes: suspend (List<InstalledAppInfo>) -> Unit
    ): Boolean {
        return appsRepository.updateInstalledAppsSize(list, notUpdatedSizes)
    }
}

/*
 * Declares a suspend size update over a list that reports entries through a callback and returns a
 * Boolean.
 */
package pro.talriro.cleaner.apps_manager.domain.interactor

import pro.talriro.cleaner.apps_manager.data.model.InstalledAppInfo

interface GetAppsSize {
    suspend fun exec(
        list: List<InstalledAppInfo>,
        notUpdatedSizes: suspend (List<InstalledAppInfo>) -> Unit
    ): Boolean
}

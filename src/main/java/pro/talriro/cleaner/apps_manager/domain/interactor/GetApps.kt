/*
 * Declares a suspend load of installed-app info that takes a coroutine scope and a suspend Int
 * callback.
 */
package pro.talriro.cleaner.apps_manager.domain.interactor

import kotlinx.coroutines.CoroutineScope
import pro.talriro.cleaner.apps_manager.data.model.InstalledAppInfo

interface GetApps {
    suspend fun exec(coroutineScope: CoroutineScope, getAppsCount: suspend (Int) -> Unit): List<InstalledAppInfo>
}

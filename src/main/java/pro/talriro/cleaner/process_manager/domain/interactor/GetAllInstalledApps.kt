/*
 * Lets KillAppsImpl receive any source of installed applications.
 */
package pro.talriro.cleaner.process_manager.domain.interactor

import android.content.pm.ApplicationInfo

public interface GetAllInstalledApps {
    suspend fun exec(): List<ApplicationInfo>
}

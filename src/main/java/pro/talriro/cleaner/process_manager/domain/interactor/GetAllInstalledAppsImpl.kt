/*
 * Returns the installed apps from PackageManager with GET_META_DATA, so each entry carries its
 * metadata bundle. The call blocks on the caller's dispatcher.
 */
package pro.talriro.cleaner.process_manager.domain.interactor

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

public class GetAllInstalledAppsImpl(
    private val packageManager: PackageManager
) : GetAllInstalledApps {
    override suspend fun exec(): List<ApplicationInfo> =
        packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
}

/*
 * Determines usage-stats access by first reading the app-op mode for this app's uid and package.
 * Only when that mode is left at its default does the outcome fall back to platform level and the
 * manifest permission.
 */
package pro.talriro.cleaner.core.domain.interactor

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process

import androidx.core.app.ActivityCompat

class IsUsageStatsPermissionGrantedImpl(
    private val context: Context,
    private val appOpsManager: AppOpsManager
) : IsUsageStatsPermissionGranted {
    override fun exec(): Boolean {
        val usageStatsPermissionGranted =
            appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(),
                context.packageName
            )

        // MODE_DEFAULT means the op has no explicit setting, so the answer is taken from
        // elsewhere.
        return if (usageStatsPermissionGranted == AppOpsManager.MODE_DEFAULT) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Below API 23 the default mode counts as granted.
                true
            } else {
                ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.PACKAGE_USAGE_STATS
                ) == PackageManager.PERMISSION_GRANTED
            }
        } else {
            // An explicit mode grants only when it is MODE_ALLOWED; MODE_IGNORED or MODE_ERRORED
            // give false.
            usageStatsPermissionGranted == AppOpsManager.MODE_ALLOWED
        }
    }
}

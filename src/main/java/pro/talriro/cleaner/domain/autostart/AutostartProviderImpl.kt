package pro.talriro.cleaner.domain.autostart

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

/**
 * Finds the vendor's autostart settings screen: the first of the known vendor components that the
 * PackageManager resolves. Devices without one have no autostart setting to ask for.
 */
class AutostartProviderImpl(
    private val context: Context,
    private val packageManager: PackageManager
) : AutostartProvider {

    override fun isAutostartAvailable(): Boolean = findAutostartIntent() != null

    /**
     * Falls back to the app's own details screen where no vendor screen exists.
     */
    override fun getAutostartIntent(): Intent = findAutostartIntent()
        ?: Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))

    private fun findAutostartIntent(): Intent? = AUTOSTART_COMPONENTS
        .map { (pkg, cls) -> Intent().setComponent(ComponentName(pkg, cls)) }
        .firstOrNull { packageManager.resolveActivity(it, PackageManager.MATCH_DEFAULT_ONLY) != null }

    private companion object {
        val AUTOSTART_COMPONENTS = listOf(
            "com.miui.securitycenter" to "com.miui.permcenter.autostart.AutoStartManagementActivity",
            "com.huawei.systemmanager" to "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity",
            "com.coloros.safecenter" to "com.coloros.safecenter.permission.startup.StartupAppListActivity",
            "com.vivo.permissionmanager" to "com.vivo.permissionmanager.activity.BgStartUpManagerActivity",
            "com.letv.android.letvsafe" to "com.letv.android.letvsafe.AutobootManageActivity",
            "com.asus.mobilemanager" to "com.asus.mobilemanager.autostart.AutoStartActivity"
        )
    }
}

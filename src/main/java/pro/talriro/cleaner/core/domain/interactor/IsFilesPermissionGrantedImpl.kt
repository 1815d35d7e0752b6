/*
 * Decides whether the app may work with shared storage files, with a rule that depends on the
 * platform level. From Android 11 it depends only on all-files access. Below that it requires both
 * the external-storage read and write grants.
 */
package pro.talriro.cleaner.core.domain.interactor

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment

import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker

class IsFilesPermissionGrantedImpl(
    private val context: Context
) : IsFilesPermissionGranted {
    override fun exec(): Boolean {

        // From API 30 the read/write runtime permissions are not consulted at all, so a granted
        // READ_EXTERNAL_STORAGE still returns false without all-files access.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            @Suppress("DEPRECATION")
            val isFilesPermissionGranted = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Below API 23 it uses PermissionChecker; both permissions must be granted.
                PermissionChecker.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED &&
                        PermissionChecker.checkSelfPermission(
                            context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
            } else {
                // From API 23 to 29 it uses ActivityCompat's check with the same two-permission
                // rule.
                ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(
                            context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
            }

            isFilesPermissionGranted
        }
    }
}

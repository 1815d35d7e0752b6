/*
 * Checks that the app holds both READ_CONTACTS and WRITE_CONTACTS, choosing the check API by
 * platform level. The result is true only when both are granted.
 */
package pro.talriro.cleaner.core.domain.interactor

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.PermissionChecker

class IsContactsPermissionGrantedImpl(
    private val context: Context
) : IsContactsPermissionGranted {
    override fun exec(): Boolean {
        @Suppress("DEPRECATION")
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 it goes through PermissionChecker; compareTo returning 0 means the
            // status equals PERMISSION_GRANTED.
            PermissionChecker
                .checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                .compareTo(PackageManager.PERMISSION_GRANTED) == 0 &&
                    PermissionChecker
                        .checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS)
                        .compareTo(PackageManager.PERMISSION_GRANTED) == 0
        } else {
            // From API 23 the Context check is used, and a missing write grant alone yields false.
            context.checkSelfPermission(Manifest.permission.READ_CONTACTS) ==
                    PackageManager.PERMISSION_GRANTED &&
                    context.checkSelfPermission(Manifest.permission.WRITE_CONTACTS) ==
                    PackageManager.PERMISSION_GRANTED
        }
    }
}

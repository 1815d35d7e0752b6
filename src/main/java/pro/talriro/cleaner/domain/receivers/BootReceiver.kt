/*
 * Restarts StatusService when the system reports a completed boot, a quick-boot power-on or a
 * replacement of this app's own package. Any other non-null action is only logged as a warning. A
 * null context, intent or action ends the call quietly after the first debug log.
 */
package pro.talriro.cleaner.domain.receivers

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import pro.talriro.cleaner.service.StatusService
import timber.log.Timber

@AndroidEntryPoint
class BootReceiver : Hilt_BootReceiver() {

    private companion object {
        @Deprecated("")
        private const val ACTION_QUICKBOOT_POWERON = "android.intent.action.QUICKBOOT_POWERON"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The Hilt-generated base class performs field injection inside onReceive, so the super
        // call has to run before anything else here.
        super.onReceive(context, intent)
        Timber.d("BootReceiver called")

        if (context == null) return

        if (intent == null || intent.action == null) return

        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED -> {
                Timber.d("Got " + Intent.ACTION_BOOT_COMPLETED)
                StatusService.start(context)
                return
            }
            ACTION_QUICKBOOT_POWERON -> {
                Timber.d("Got $ACTION_QUICKBOOT_POWERON")
                StatusService.start(context)
                return
            }
            Intent.ACTION_MY_PACKAGE_REPLACED -> {
                Timber.d("Got " + Intent.ACTION_MY_PACKAGE_REPLACED)
                StatusService.start(context)
                return
            }
            else -> {
            }
        }
        Timber.w("Wrong action: " + intent.action)
    }
}

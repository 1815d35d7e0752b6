/*
 * Checks StatusService from three sides. It verifies which broadcasts start it, and that its
 * foreground notification shows the free-RAM share and refreshes at the next sample. It also
 * checks that tapping the notification opens MainActivity and tracks an event, and that the
 * service stops itself while monitoring is off. Device RAM figures come from
 * AppTestSupport.setDeviceFigures, and time moves forward through advance.
 */
package pro.talriro.cleaner.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import com.my.tracker.MyTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pro.talriro.cleaner.AppTestSupport
import pro.talriro.cleaner.AppTestSupport.context
import pro.talriro.cleaner.R
import pro.talriro.cleaner.data.data.repository.AppPreferencesImpl
import pro.talriro.cleaner.presentation.ShellViews.advance
import pro.talriro.cleaner.presentation.ShellViews.events
import pro.talriro.cleaner.presentation.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class StatusServiceTest {

    /**
     * Inflates the notification's RemoteViews into a throwaway parent so the shown text can be
     * read.
     */
    private fun freeRamShown(notification: android.app.Notification): CharSequence =
        notification.contentView.apply(context, FrameLayout(context))
            .requireViewById<TextView>(R.id.notificationCleanupDescriptionTv).text

    @Test
    fun bootReceiverStartsTheServiceOnItsThreeBroadcasts() {
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        // Each of the three actions must start the service; the assertion message names the
        // failing action.
        for (action in listOf(Intent.ACTION_BOOT_COMPLETED, "android.intent.action.QUICKBOOT_POWERON", Intent.ACTION_MY_PACKAGE_REPLACED)) {
            app.clearStartedServices()
            // setPackage limits delivery to this app's receivers.
            context.sendBroadcast(Intent(action).setPackage(context.packageName))
            AppTestSupport.idle()
            assertEquals(action, StatusService::class.java.name, app.nextStartedService?.component?.className)
        }
        app.clearStartedServices()
        // An action outside the three must start nothing.
        context.sendBroadcast(Intent(Intent.ACTION_BATTERY_LOW).setPackage(context.packageName))
        AppTestSupport.idle()
        assertNull(app.nextStartedService)
    }

    @Test
    fun notificationShowsAndRefreshesFreeRamAndATapOpensMain() {
        MyTracker.trackedEvents.clear()
        AppTestSupport.setDeviceFigures(availableRam = AppTestSupport.AVAILABLE_RAM)
        // create() is followed by startCommand with flags 0 and start id 1, as if the service had
        // been started once.
        val controller = Robolectric.buildService(StatusService::class.java).create().startCommand(0, 1)
        AppTestSupport.idle()
        val service = controller.get()
        val notification = shadowOf(service).lastForegroundNotification
        // AVAILABLE_RAM shows as 25%, so total RAM is four times it; doubling the available amount
        // gives 50%.
        assertEquals("Free RAM: 25%", freeRamShown(notification))

        // Half the RAM free at the next 30 s sample.
        AppTestSupport.setDeviceFigures(availableRam = 2 * AppTestSupport.AVAILABLE_RAM)
        advance(30_000)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The refreshed notification is the last one posted to the manager, not the first
        // foreground one.
        assertEquals("Free RAM: 50%", freeRamShown(shadowOf(manager).allNotifications.last()))

        // savedIntent is the Intent the PendingIntent would deliver.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        // Onboarding is closed first so that launching with the tap intent opens the main screen.
        AppTestSupport.closeOnboarding()
        AppTestSupport.launch(tap)
        assertTrue("tap_status_service_notification" in events())
        controller.destroy()
    }

    @Test
    fun serviceStopsItselfWhileMonitoringIsOff() {
        // The flag is set before create, so the first start command already sees monitoring off.
        AppPreferencesImpl(context).isStatusServiceEnabled = false
        val service = Robolectric.buildService(StatusService::class.java).create().startCommand(0, 1).get()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}

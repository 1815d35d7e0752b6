/*
 * Exercises the dashboard once onboarding is closed and both accesses are granted. It covers the
 * storage and RAM figures, each feature tile, the settings, pro and fast-cleanup buttons, and back
 * from the dashboard. It also feeds an in-app message through the listeners the activity registers
 * with Firebase In-App Messaging and checks the analytics events they report. After each step that
 * leaves the dashboard the test pops back to mainFragment, so the next tap starts from the same
 * screen.
 */
package pro.talriro.cleaner.presentation.main

import android.widget.ProgressBar
import com.google.firebase.inappmessaging.ktx.inAppMessaging
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.CampaignMetadata
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inappmessaging.model.MessageType
import com.google.firebase.ktx.Firebase
import com.my.tracker.MyTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.talriro.cleaner.AppTestSupport
import pro.talriro.cleaner.AppTestSupport.closeOnboarding
import pro.talriro.cleaner.AppTestSupport.launch
import pro.talriro.cleaner.AppTestSupport.navController
import pro.talriro.cleaner.R
import pro.talriro.cleaner.presentation.ShellViews.events
import pro.talriro.cleaner.presentation.ShellViews.setAccess
import pro.talriro.cleaner.presentation.ShellViews.tapRow

@RunWith(RobolectricTestRunner::class)
class MainDashboardTest {

    @Before
    fun setUp() {
        // The recorded events live in a shared list, so they are cleared first; both accesses are
        // granted before any launch.
        MyTracker.trackedEvents.clear()
        setAccess(AppTestSupport.context, files = true, usage = true)
        closeOnboarding()
    }

    @Test
    fun dashboardShowsFiguresAndOpensEveryFeature() {
        val activity = launch().get()
        val nav = navController(activity)
        val root = activity.window.decorView
        assertEquals(R.id.mainFragment, nav.currentDestination?.id)

        // 64 GiB storage with 16 GiB free, 4 GiB RAM with 1 GiB available (AppTestSupport).
        assertEquals("48.0", activity.requireViewById<android.widget.TextView>(R.id.mainStorageBusySpaceTv).text)
        assertEquals("64.0", activity.requireViewById<android.widget.TextView>(R.id.mainStorageTotalSpaceTv).text)
        // 48 of 64 GiB used gives 75 percent; RAM below, with 3 of 4 GiB in use, also gives 75.
        assertEquals(75, activity.requireViewById<ProgressBar>(R.id.mainStorageProgressPb).progress)
        assertEquals("75", activity.requireViewById<android.widget.TextView>(R.id.mainRamBusySpaceTv).text)
        assertEquals(75, activity.requireViewById<ProgressBar>(R.id.mainRamProgressPb).progress)

        val tiles = mapOf(
            R.string.feature_clear_ram to R.id.processManagerFragment,
            R.string.feature_clear_trash to R.id.filesCleanupFragment,
            R.string.feature_clear_duplicates to R.id.duplicatesFragment,
            R.string.feature_sort_photos to R.id.photos_card_sort_nav_graph,
            R.string.feature_sort_contacts to R.id.contacts_card_sort_nav_graph,
            R.string.feature_clear_large_files to R.id.deepCleanupFragment,
            R.string.feature_apps_manager to R.id.appsManagerFragment,
            R.string.feature_pro to R.id.pro_nav_graph,
        )
        for ((name, destination) in tiles) {
            tapRow(root, activity.getString(name))
            val current = nav.currentDestination!!
            // Some tiles open a nested graph, so the current destination is that graph's start
            // screen and only its parent carries the tile's id.
            assertTrue("${activity.getString(name)} opened ${current.displayName}",
                current.id == destination || current.parent?.id == destination)
            // Popping to mainFragment without removing it keeps the dashboard on top for the next
            // tile.
            nav.popBackStack(R.id.mainFragment, false)
            AppTestSupport.idle()
        }

        activity.requireViewById<android.view.View>(R.id.mainSettingsIv).performClick()
        AppTestSupport.idle()
        assertEquals(R.id.settingsFragment, nav.currentDestination?.id)
        activity.onBackPressed()
        AppTestSupport.idle()

        activity.requireViewById<android.view.View>(R.id.mainProIv).performClick()
        AppTestSupport.idle()
        assertEquals(R.id.pro_nav_graph, nav.currentDestination?.parent?.id)
        nav.popBackStack(R.id.mainFragment, false)
        AppTestSupport.idle()

        activity.requireViewById<android.view.View>(R.id.mainFastCleanupBtn).performClick()
        AppTestSupport.idle()
        assertEquals(R.id.processManagerFragment, nav.currentDestination?.id)
        // The fast-cleanup button opens the same process manager as the RAM tile, told apart by
        // the isFastCleanup argument.
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getBoolean("isFastCleanup"))
        nav.popBackStack(R.id.mainFragment, false)
        AppTestSupport.idle()

        // Back on the dashboard closes the app.
        activity.onBackPressed()
        // Back on the dashboard finishes the activity rather than navigating.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun inAppMessagesAreReportedAndAClickWithUrlClosesTheActivity() {
        val activity = launch().get()
        val fiam = Firebase.inAppMessaging
        val message = InAppMessage(CampaignMetadata("c1", "Spring", false), MessageType.MODAL)

        // Each listener list's last entry is taken as the one this activity registered.
        fiam.impressionListeners.last().impressionDetected(message)
        fiam.dismissListeners.last().messageDismissed(message)
        fiam.clickListeners.last().messageClicked(message, Action(null, null))
        assertEquals(listOf("show_in_app_message", "close_in_app_message", "tap_in_app_message"),
            events().filter { it.endsWith("in_app_message") })
        // A click whose action has no URL is only reported; the activity stays open.
        assertFalse(activity.isFinishing)

        fiam.clickListeners.last().messageClicked(message, Action("https://cleaner.example/offer", null))
        assertTrue(activity.isFinishing)
        // The event's campaign_name comes from the campaign metadata's name, Spring here.
        assertEquals("Spring", MyTracker.trackedEvents.last { it.first == "tap_in_app_message" }.second["campaign_name"])
    }
}

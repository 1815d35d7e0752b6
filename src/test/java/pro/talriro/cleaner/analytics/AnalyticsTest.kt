/*
 * Checks that launching the app and calling Analytics reach each analytics and crash-reporting
 * library the app wires up, by reading the events those libraries record in the test runtime. A
 * second test checks that a new push token handled by FCMService ends up in the appsflyer-data
 * preferences.
 */
package pro.talriro.cleaner.analytics

import com.explorestack.hs.sdk.HSApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.my.tracker.MyTracker
import com.uxcam.UXCam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pro.talriro.cleaner.AppTestSupport.closeOnboarding
import pro.talriro.cleaner.AppTestSupport.context
import pro.talriro.cleaner.AppTestSupport.launch
import pro.talriro.cleaner.analytics.data.model.event.NotificationsAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.analytics.service.FCMService

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    /**
     * The recorded lists belong to the library classes rather than to a test, so they are emptied
     * before each test to keep earlier events out of the checks.
     */
    @Before
    fun setUp() {
        MyTracker.trackedEvents.clear()
        UXCam.loggedEvents.clear()
        HSApp.loggedEvents.clear()
        FirebaseCrashlytics.getInstance().recordedExceptions.clear()
    }

    @Test
    fun startWiresEventsScreenViewsPropertyAndNonFatalsToEverySystem() {
        closeOnboarding()
        launch()
        // The start reports whether the user is pro, and the dashboard reports its screen view.
        assertEquals("false", Firebase.analytics.userProperties["is_pro"])
        assertTrue(MyTracker.trackedEvents.contains("screen_view_start" to mapOf("screen_name" to "MainFragment")))
        assertTrue(HSApp.loggedEvents.any { it.first == "screen_view" && it.second["screen_name"] == "MainFragment" })

        // Parameters may be null: each system gets the event in the form it takes.
        Analytics.reportEvent(NotificationsAnalyticsEvent.ShowInAppMessage("42", null, false, "card"))
        val myTracker = MyTracker.trackedEvents.single { it.first == "show_in_app_message" }.second
        assertEquals("", myTracker["campaign_name"])
        assertEquals("42", myTracker["campaign_id"])
        assertTrue(UXCam.loggedEvents.any { it.first == "show_in_app_message" && it.second.containsKey("campaign_name") })
        val hs = HSApp.loggedEvents.single { it.first == "show_in_app_message" }.second
        assertEquals(setOf("campaign_id", "is_test_message", "type"), hs.keys)

        val failure = IllegalStateException("broken")
        Analytics.reportNonFatal(failure, "while testing")
        // Exceptions compare by identity, so this finds the very instance passed to
        // reportNonFatal.
        assertTrue(FirebaseCrashlytics.getInstance().recordedExceptions.contains(failure))
    }

    @Test
    fun newPushTokenGoesToAppsFlyer() {
        Robolectric.buildService(FCMService::class.java).create().get().onNewToken("push-token-1")
        val stored = context.getSharedPreferences("appsflyer-data", 0).all.values.map { it.toString() }
        // startsWith lets the stored value hold more than the token, and the assertion message
        // lists every stored value.
        assertTrue(stored.toString(), stored.any { it.startsWith("push-token-1") })
    }
}

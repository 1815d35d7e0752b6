/*
 * Walks the onboarding flow with both accesses first refused. It covers skipping from the welcome
 * screen, the permissions screen with its two Settings hops, the two cleanup steps, the final pro
 * screen, and the usage-access hint activity. Access changes are made through setAccess and picked
 * up by driving the activity from pause to resume, as a return from Settings would. The hint's
 * banner is attached through the WindowManager rather than the activity's content, so it is looked
 * up among the window manager's views. A static timer total decides whether a new hint shows at
 * all.
 */
package pro.talriro.cleaner.presentation.onboarding

import android.provider.Settings
import android.view.View
import android.view.WindowManager
import com.my.tracker.MyTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pro.talriro.cleaner.AppTestSupport
import pro.talriro.cleaner.AppTestSupport.context
import pro.talriro.cleaner.AppTestSupport.launch
import pro.talriro.cleaner.AppTestSupport.navController
import pro.talriro.cleaner.R
import pro.talriro.cleaner.data.data.repository.AppPreferencesImpl
import pro.talriro.cleaner.presentation.ShellViews.advance
import pro.talriro.cleaner.presentation.ShellViews.setAccess
import pro.talriro.cleaner.presentation.onboarding.notification.OnboardingActivity
import pro.talriro.cleaner.presentation.onboarding.views.OnboardingNotificationView
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @Before
    fun setUp() {
        MyTracker.trackedEvents.clear()
        // The hint's static timer total would carry over from an earlier test and stop the hint
        // from showing, so it starts at zero.
        OnboardingNotificationView.usageStatsCurrentNotificationTimer = 0L
        // Both accesses are refused, so the permissions screen shows a row for each.
        setAccess(context, files = false, usage = false)
    }

    @Test
    fun skipOnWelcomeClosesOnboardingAndOpensDashboard() {
        val activity = launch().get()
        assertEquals(R.id.startFragment, navController(activity).currentDestination?.id)

        activity.requireViewById<View>(R.id.skipStartBtn).performClick()
        AppTestSupport.waitUntil(what = "dashboard") {
            navController(activity).currentDestination?.id == R.id.mainFragment
        }
        // Skipping still records onboarding as done in the preferences.
        assertTrue(AppPreferencesImpl(context).readOnboarding())
    }

    @Test
    fun onboardingRunsPermissionsBothStepsAndEndsOnPro() {
        // The controller is kept so the lifecycle can be replayed after each access change.
        val controller = launch()
        val activity = controller.get()
        val nav = navController(activity)
        val app = shadowOf(activity.application)

        activity.requireViewById<View>(R.id.letsStartBtn).performClick()
        AppTestSupport.idle()
        assertEquals(R.id.permissionsFragment, nav.currentDestination?.id)
        assertTrue(activity.requireViewById<View>(R.id.permissionFilesCl).isShown)
        assertTrue(activity.requireViewById<View>(R.id.permissionDataUsageCl).isShown)

        // Usage access: the system screen opens, then the hint over it.
        activity.requireViewById<View>(R.id.usageDataPermissionTextContainerLl).performClick()
        // nextStartedActivity removes the Settings intent from the queue, so the later peek sees
        // only what starts after it.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, app.nextStartedActivity.action)
        // The hint starts some time after the Settings screen, hence the wait.
        AppTestSupport.waitUntil(what = "usage-access hint") { app.peekNextStartedActivity() != null }
        assertEquals(OnboardingActivity::class.java.name, app.nextStartedActivity.component?.className)

        // Files access granted: its row hides, usage still asked for.
        activity.requireViewById<View>(R.id.filesPermissionTextContainerLl).performClick()
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, app.nextStartedActivity.action)
        setAccess(context, files = true, usage = false)
        // The rows are refreshed on a return from Settings, which this pause-to-resume cycle
        // imitates.
        controller.pause().stop().restart().start().resume()
        AppTestSupport.idle()
        assertFalse(activity.requireViewById<View>(R.id.permissionFilesCl).isShown)
        assertTrue(activity.requireViewById<View>(R.id.permissionDataUsageCl).isShown)
        assertEquals(R.id.permissionsFragment, nav.currentDestination?.id)

        // Both granted: the screen moves on by itself to step 1.
        setAccess(context, files = true, usage = true)
        controller.pause().stop().restart().start().resume()
        // With nothing left to ask for, the screen navigates to step 1 without a tap.
        AppTestSupport.waitUntil(what = "step 1") { nav.currentDestination?.id == R.id.firstStepFragment }

        // Step 1: junk cleanup in onboarding mode, then back to step 2.
        activity.requireViewById<View>(R.id.startFirstStepBtn).performClick()
        AppTestSupport.idle()
        assertEquals(R.id.filesCleanupFragment, nav.currentDestination?.id)
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getBoolean("isOnboardingLaunch"))
        // Popping the cleanup screen stands for its return, after which onboarding moves on to
        // step 2.
        nav.popBackStack()
        AppTestSupport.waitUntil(what = "step 2") { nav.currentDestination?.id == R.id.secondStepFragment }

        // Step 2: RAM cleanup in onboarding mode, then the pro screen (all remote flags on).
        activity.requireViewById<View>(R.id.startSecondStepBtn).performClick()
        AppTestSupport.idle()
        assertEquals(R.id.processManagerFragment, nav.currentDestination?.id)
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getBoolean("isOnboardingLaunch"))
        nav.popBackStack()
        AppTestSupport.waitUntil(what = "pro screen") { nav.currentDestination?.parent?.id == R.id.pro_nav_graph }
        // Reaching the pro screen leaves onboarding recorded as done.
        assertTrue(AppPreferencesImpl(context).readOnboarding())
    }

    @Test
    fun usageAccessHintShowsBannerAndClosesOnItsTimerOrOnClose() {
        val hint = Robolectric.buildActivity(OnboardingActivity::class.java).setup()
        val banner = bannerOf(hint.get())
        val description = banner.requireViewById<android.widget.TextView>(R.id.notificationDescriptionTv).text
        // The description mentions the app's name, and the state line shows the denied text, since
        // usage access was refused in setUp.
        assertTrue(description.toString().contains(context.getString(R.string.app_name)))
        assertEquals(context.getString(R.string.onboarding_usage_stats_permission_denied),
            banner.requireViewById<android.widget.TextView>(R.id.notificationAccessStateTv).text)

        // Left alone, it fades out and finishes once 4.7 s have been shown.
        val end = System.currentTimeMillis() + 15_000
        // Each pass moves the main looper's clock on by 100 ms and lets 20 ms of real time pass;
        // the 15 s of wall time caps the loop if the hint never finishes.
        while (!hint.get().isFinishing && System.currentTimeMillis() < end) {
            advance(100)
            Thread.sleep(20)
        }
        assertTrue(hint.get().isFinishing)

        // The close icon finishes it at once, and the timer's total keeps it from showing again.
        OnboardingNotificationView.usageStatsCurrentNotificationTimer = 0L
        val second = Robolectric.buildActivity(OnboardingActivity::class.java).setup()
        bannerOf(second.get()).requireViewById<View>(R.id.notificationCloseIv).performClick()
        advance(1000)
        assertTrue(second.get().isFinishing)
        // After the second hint the total is not reset, so a third hint finishes as soon as it is
        // set up.
        assertTrue(Robolectric.buildActivity(OnboardingActivity::class.java).setup().get().isFinishing)
    }

    private fun bannerOf(activity: OnboardingActivity): View {
        AppTestSupport.idle()
        // The banner is added through the WindowManager, not the activity's layout, so it is taken
        // from the shadow's attached views, with the last banner as the newest.
        val windowManager = shadowOf(activity.getSystemService(WindowManager::class.java)) as ShadowWindowManagerImpl
        return windowManager.views.last { it is OnboardingNotificationView }
    }
}

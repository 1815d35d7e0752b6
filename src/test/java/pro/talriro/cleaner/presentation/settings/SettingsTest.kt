package pro.talriro.cleaner.presentation.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pro.talriro.cleaner.AppTestSupport
import pro.talriro.cleaner.AppTestSupport.closeOnboarding
import pro.talriro.cleaner.AppTestSupport.context
import pro.talriro.cleaner.AppTestSupport.launch
import pro.talriro.cleaner.AppTestSupport.navController
import pro.talriro.cleaner.R
import pro.talriro.cleaner.data.data.repository.AppPreferencesImpl
import pro.talriro.cleaner.presentation.ShellViews.findText
import pro.talriro.cleaner.presentation.ShellViews.tapRow
import pro.talriro.cleaner.service.StatusService

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun monitoringCheckboxStopsAndStartsStatusServiceAndAboutShowsVersionAndLinks() {
        closeOnboarding()
        val activity = launch().get()
        val app = shadowOf(activity.application)
        val nav = navController(activity)
        activity.requireViewById<View>(R.id.mainSettingsIv).performClick()
        AppTestSupport.idle()
        assertEquals(R.id.settingsFragment, nav.currentDestination?.id)
        val root = activity.window.decorView
        assertEquals(context.getString(R.string.settings_screen_name), activity.requireViewById<TextView>(R.id.toolbarTitleTv).text)
        // Android 11+: no SD-card row.
        assertNull(findText(root, context.getString(R.string.setting_sd_card_change_name)))

        app.clearStartedServices()
        tapRow(root, context.getString(R.string.setting_state_monitoring_name))
        assertFalse(AppPreferencesImpl(context).isStatusServiceEnabled)
        assertEquals(StatusService::class.java.name, app.nextStoppedService.component?.className)

        tapRow(root, context.getString(R.string.setting_state_monitoring_name))
        assertTrue(AppPreferencesImpl(context).isStatusServiceEnabled)
        assertEquals(StatusService::class.java.name, app.nextStartedService.component?.className)

        tapRow(root, context.getString(R.string.setting_about_app_name))
        AppTestSupport.waitUntil(what = "version") {
            activity.requireViewById<TextView>(R.id.aboutAppVersionTv)?.text == "Version 1.0.5-22-01-18-2134"
        }
        assertEquals(context.getString(R.string.about_app_screen_name), activity.requireViewById<TextView>(R.id.toolbarTitleTv).text)
        activity.requireViewById<View>(R.id.aboutAppTermsOfUseTv).performClick()
        activity.requireViewById<View>(R.id.aboutAppPolicyRightsTv).performClick()
        val opened = listOf(app.nextStartedActivity, app.nextStartedActivity)
        assertEquals(listOf(Intent.ACTION_VIEW, Intent.ACTION_VIEW), opened.map { it.action })
        assertEquals(listOf("https://vendor.example/policies/eula.html", "https://vendor.example/policies/privacy.html"),
            opened.map { it.dataString })
    }
}

package pro.talriro.cleaner.files

import android.view.View
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pro.talriro.cleaner.AppTestSupport.idle
import pro.talriro.cleaner.AppTestSupport.waitUntil
import pro.talriro.cleaner.R
import pro.talriro.cleaner.files.presentation.notification.ScCardNotificationActivity

/**
 * The hint shown over the SD-card folder picker (started with the picker below Android 11, which
 * Robolectric here can't run): it closes on its close icon, or by itself after its delay.
 */
@RunWith(RobolectricTestRunner::class)
class ScCardNotificationActivityTest {

    @Test
    fun hintClosesOnCloseIconOrAfterItsDelay() {
        val tapped = Robolectric.buildActivity(ScCardNotificationActivity::class.java).setup().get()
        tapped.requireViewById<View>(R.id.notificationDeepCleanupCloseIv).performClick()
        assertTrue(tapped.isFinishing)

        val waiting = Robolectric.buildActivity(ScCardNotificationActivity::class.java).setup().get()
        idle()
        assertFalse(waiting.isFinishing)
        waitUntil(8_000, "the hint to close itself") { waiting.isFinishing }
    }
}

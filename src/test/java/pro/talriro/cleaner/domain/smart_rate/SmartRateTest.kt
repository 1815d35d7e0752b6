/*
 * Tests when the rating sheet appears and how its answers change later launches. `sessions`
 * simulates app launches by running full activity lifecycles, and `sheet` finds the dialog by its
 * fragment tag. After three sessions no sheet is shown, and the fourth launch shows it. A
 * four-star rating logs the rating events and stops the sheet for good, Later restarts the count,
 * and Never stops it.
 */
package pro.talriro.cleaner.domain.smart_rate

import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import com.my.tracker.MyTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.talriro.cleaner.AppTestSupport
import pro.talriro.cleaner.AppTestSupport.closeOnboarding
import pro.talriro.cleaner.AppTestSupport.launch
import pro.talriro.cleaner.R
import pro.talriro.cleaner.presentation.ShellViews.events
import pro.talriro.cleaner.presentation.main.MainActivity
import pro.talriro.cleaner.presentation.smart_rate.SmartRateDialogFragment

@RunWith(RobolectricTestRunner::class)
class SmartRateTest {

    @Before
    fun setUp() {
        // Tracked events are cleared so each test checks only what it logged itself.
        MyTracker.trackedEvents.clear()
        closeOnboarding()
    }

    /** Opens the app [times] times, closing it after each session; returns the last one open. */
    private fun sessions(times: Int): MainActivity {
        // For example, `sessions(3)` runs two launches through destroy and leaves the third one
        // open.
        repeat(times - 1) { launch().pause().stop().destroy() }
        return launch().get()
    }

    private fun sheet(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentByTag("SmartRateFragment") as SmartRateDialogFragment?

    @Test
    fun afterThreeSessionsTheSheetShowsAndFourStarsAskForTheStoreReview() {
        // Three sessions show nothing; the fourth launch below is the first with the sheet.
        assertNull(sheet(sessions(3)))
        val activity = launch().get()
        val dialog = sheet(activity)
        assertNotNull(dialog)
        assertTrue("show_rating_popup" in events())

        val stars = dialog!!.requireView().requireViewById<AppCompatRatingBar>(R.id.appRateRb)
        stars.rating = 3f
        stars.requestFocus()
        // The bar is set to 3 directly, then the right key steps it to 4 through the bar's own key
        // handling, which is what the sheet responds to.
        stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        AppTestSupport.idle()
        assertEquals(listOf("rating_rated", "rating_rated_high"), events().filter { it.startsWith("rating_") })
        // The last `rating_rated` event carries a single attribute, the rating as a "4.0" string.
        assertEquals("4.0", MyTracker.trackedEvents.last { it.first == "rating_rated" }.second.values.single())
        assertNull(sheet(activity))

        // Rated: no more counting, no more sheet.
        assertNull(sheet(sessions(4)))
    }

    @Test
    fun laterKeepsAskingAndNeverStops() {
        sessions(3)
        val first = launch().get()
        sheet(first)!!.requireView().requireViewById<View>(R.id.appRateLaterBtn).performClick()
        AppTestSupport.idle()
        assertTrue("tap_rating_later" in events())
        assertNull(sheet(first))

        // After Later, three more sessions still show nothing, and the next launch shows the sheet
        // again.
        assertNull(sheet(sessions(3)))
        val second = launch().get()
        sheet(second)!!.requireView().requireViewById<View>(R.id.appRateNeverBtn).performClick()
        AppTestSupport.idle()
        assertTrue("tap_rating_never" in events())
        // After Never, even four more sessions bring no sheet.
        assertFalse(sheet(sessions(4)) != null)
    }
}

package pro.talriro.cleaner.ads

import android.os.Looper
import android.view.View
import java.time.Duration
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import pro.talriro.cleaner.AppTestSupport.closeOnboarding
import pro.talriro.cleaner.AppTestSupport.context
import pro.talriro.cleaner.AppTestSupport.currentDestination
import pro.talriro.cleaner.AppTestSupport.launch
import pro.talriro.cleaner.AppTestSupport.waitUntil
import pro.talriro.cleaner.R
import pro.talriro.cleaner.data.data.repository.AppPreferencesImpl

/**
 * Fast cleanup from the dashboard, then the success screen's ad container and interstitial: shown
 * for free users, and for pro users neither.
 */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @Before
    fun setUp() = closeOnboarding()

    @After
    fun tearDown() = BillingClient.heldPurchases.clear()

    /** Returns whether the success screen's ad container is shown. */
    private fun runFastCleanup(beforeTap: () -> Unit = {}): Boolean {
        val activity = launch().get()
        waitUntil(what = "the dashboard") { currentDestination(activity) == R.id.mainFragment }
        beforeTap()
        activity.findViewById<View>(R.id.mainFastCleanupBtn)!!.performClick()
        // The cleanup's steps are timed on the main looper: move its clock on while waiting.
        waitUntil(30_000, "the success screen") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            currentDestination(activity) == R.id.successOperationFragment
        }
        return activity.findViewById<View>(R.id.successAdsContainerFl)!!.visibility == View.VISIBLE
    }

    private fun interstitialAsked() = ShadowLog.getLogs().any { it.msg == "Can not show interstitial" }

    @Test
    fun freeUserGetsAdsAndInterstitial() {
        assertEquals(true, runFastCleanup())
        waitUntil(what = "the interstitial") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            interstitialAsked()
        }
    }

    @Test
    fun proUserGetsNoAds() {
        // A subscription the billing service holds: the start's purchase refresh makes the user pro.
        BillingClient.heldPurchases += Purchase(listOf("monthly_1"), "ads-token")
        val prefs = AppPreferencesImpl(context)
        assertEquals(false, runFastCleanup { waitUntil(what = "the pro flag") { prefs.readIsProSubscriber() } })
        Thread.sleep(2_500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(false, interstitialAsked())
    }
}

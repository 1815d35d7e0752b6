package pro.talriro.cleaner.ads

import android.os.Looper
import android.view.View
import java.time.Duration
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.appodeal.ads.Appodeal
import com.appodeal.ads.BannerCallbacks
import com.appodeal.ads.MrecCallbacks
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
 * Fast cleanup from the dashboard: the RAM cleanup screen's banner, then the success screen's MREC
 * and interstitial. The ad service is asked for each one for free users and for none for pro users.
 */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    private var bannerRequests = 0
    private var mrecRequests = 0

    private val bannerCounter = object : BannerCallbacks {
        override fun onBannerLoaded(height: Int, isPrecache: Boolean) {}
        override fun onBannerFailedToLoad() { bannerRequests++ }
        override fun onBannerShown() {}
        override fun onBannerShowFailed() {}
        override fun onBannerClicked() {}
        override fun onBannerExpired() {}
    }

    private val mrecCounter = object : MrecCallbacks {
        override fun onMrecLoaded(isPrecache: Boolean) {}
        override fun onMrecFailedToLoad() { mrecRequests++ }
        override fun onMrecShown() {}
        override fun onMrecShowFailed() {}
        override fun onMrecClicked() {}
        override fun onMrecExpired() {}
    }

    @Before
    fun setUp() = closeOnboarding()

    @After
    fun tearDown() = BillingClient.heldPurchases.clear()

    /** Returns whether the success screen's ad container is shown. */
    private fun runFastCleanup(beforeTap: () -> Unit = {}): Boolean {
        val activity = launch().get()
        waitUntil(what = "the dashboard") { currentDestination(activity) == R.id.mainFragment }
        beforeTap()
        // The app set its own callbacks at start; count the requests the ad service hears from here.
        Appodeal.setBannerCallbacks(bannerCounter)
        Appodeal.setMrecCallbacks(mrecCounter)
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
    fun freeUserGetsBannerMrecAndInterstitial() {
        assertEquals(true, runFastCleanup())
        assertEquals(1, bannerRequests)
        assertEquals(1, mrecRequests)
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
        assertEquals(0, bannerRequests)
        assertEquals(0, mrecRequests)
        assertEquals(false, interstitialAsked())
    }
}

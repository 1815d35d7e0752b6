/*
 * Exercises the paywall against BillingClient.heldPurchases and MyTracker.trackedEvents, which are
 * static and shared between tests. setUp and tearDown clear them so that no state leaks from one
 * test into the next. The scenarios are: a free user sees three plans, the purchase flow ends
 * unpaid and closing returns to the dashboard; a restored annual purchase marks the user pro and
 * turns the pro icon into a status screen; a pro link opens the paywall; and an onboarding paywall
 * ignores Back and reports its close. Every screen change is awaited with waitUntil rather than
 * asserted after a single idle.
 */
package pro.talriro.cleaner.pro

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.my.tracker.MyTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import pro.talriro.cleaner.AppTestSupport.closeOnboarding
import pro.talriro.cleaner.AppTestSupport.context
import pro.talriro.cleaner.AppTestSupport.currentDestination
import pro.talriro.cleaner.AppTestSupport.idle
import pro.talriro.cleaner.AppTestSupport.launch
import pro.talriro.cleaner.AppTestSupport.navController
import pro.talriro.cleaner.AppTestSupport.waitUntil
import pro.talriro.cleaner.R
import pro.talriro.cleaner.data.data.repository.AppPreferencesImpl
import pro.talriro.cleaner.presentation.main.MainActivity
import pro.talriro.cleaner.pro.presentation.ProTrampolineFragment

@RunWith(RobolectricTestRunner::class)
class ProTest {

    /**
     * A getter, so each use builds a new AppPreferencesImpl and reads the current stored values.
     */
    private val prefs get() = AppPreferencesImpl(context)

    @Before
    fun setUp() {
        // Each test starts past onboarding, so a launch lands on the dashboard.
        closeOnboarding()
        // Cleared first so that an event tracked by an earlier test cannot satisfy the any-check
        // in the onboarding test.
        MyTracker.trackedEvents.clear()
    }

    @After
    fun tearDown() {
        // A purchase left held here would be picked up by a later restore or purchase flow.
        BillingClient.heldPurchases.clear()
    }

    private fun openPaywallFromProIcon(activity: MainActivity) {
        activity.findViewById<View>(R.id.mainProIv)!!.performClick()
        // Waits until the plan list has bound all three plans; only then is the destination
        // asserted.
        waitUntil(what = "the paywall's plans") { plans(activity)?.adapter?.itemCount == 3 }
        assertEquals(R.id.proFragment, currentDestination(activity))
    }

    private fun plans(activity: MainActivity): RecyclerView? = activity.findViewById(R.id.mainProVersionsRv)

    /**
     * Depth-first, in child order, and regardless of visibility: every TextView under the view
     * contributes its text.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun freeUserBuysUnpaidAndClosesThePaywall() {
        val activity = launch().get()
        openPaywallFromProIcon(activity)
        val shown = texts(plans(activity)!!)
        // Each plan as the store lists it.
        val trial = { days: Int -> context.resources.getQuantityString(R.plurals.pro_purchases_trial_description, days, days.toString()) }
        listOf(
            "Monthly", context.getString(R.string.pro_purchases_item_month_price, "$2.99"), trial(3),
            "Annual", context.getString(R.string.pro_purchases_item_year_price, "$19.99"), trial(7),
            "Lifetime", context.getString(R.string.pro_purchases_item_forever_price, "$39.99"),
            context.getString(R.string.pro_purchases_item_forever_description)
        ).forEach { assertTrue(shown.toString(), shown.contains(it)) }
        val start = activity.findViewById<TextView>(R.id.proMainStartBtn)!!
        // Before any purchase, the main button offers the trial.
        assertEquals(context.getString(R.string.pro_main_start_trial_period), start.text.toString())

        start.performClick()
        // The billing service answers the flow without a purchase: the paywall stays, nothing is pro.
        waitUntil(what = "the purchase flow to end") {
            // ShadowLog captures android.util.Log calls, so the end of the flow is detected from
            // the logged message.
            ShadowLog.getLogs().any { it.msg.endsWith("msg - purchase was canceled") }
        }
        idle()
        assertEquals(R.id.proFragment, currentDestination(activity))
        assertFalse(prefs.readIsProSubscriber())
        // An unpaid flow must not store either the pro flag or a plan type.
        assertNull(prefs.readSubscriptionType())

        activity.findViewById<View>(R.id.mainProCloseIv)!!.performClick()
        waitUntil(what = "the dashboard") { currentDestination(activity) == R.id.mainFragment }
    }

    @Test
    fun restoredPurchaseMakesProAndTheEntryShowsTheStatus() {
        val activity = launch().get()
        openPaywallFromProIcon(activity)
        // Added only after the paywall is open, so the restore tap is what finds the annual_1
        // product.
        BillingClient.heldPurchases += Purchase(listOf("annual_1"), "restore-token")

        activity.findViewById<View>(R.id.proMainRestorePurchasesTv)!!.performClick()
        waitUntil(what = "the restored subscription") { prefs.readIsProSubscriber() }
        // The annual product is stored under the year subscription type.
        assertEquals("SUBSCRIPTION_TYPE_YEAR", prefs.readSubscriptionType())

        activity.findViewById<View>(R.id.mainProCloseIv)!!.performClick()
        waitUntil(what = "the dashboard") { currentDestination(activity) == R.id.mainFragment }
        activity.findViewById<View>(R.id.mainProIv)!!.performClick()
        // Once the user is pro, the same icon leads to the status screen instead of the paywall.
        waitUntil(what = "the pro status") { currentDestination(activity) == R.id.proStatusFragment }
        val plan = activity.findViewById<TextView>(R.id.statusProSubscriptionTypeTv)!!
        // The plan's name is the store's product description.
        waitUntil(what = "the plan's name") { plan.text.isNotEmpty() }
        assertEquals(context.getString(R.string.pro_status_subscription_type, "Annual"), plan.text.toString())
    }

    @Test
    fun proLinkOpensThePaywall() {
        // setClass makes the view intent explicit, so it reaches MainActivity with the link as its
        // data.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://cleaner.example/open?screen=pro"))
            .setClass(context, MainActivity::class.java)
        val activity = launch(link).get()
        waitUntil(what = "the paywall") { currentDestination(activity) == R.id.proFragment }
    }

    @Test
    fun onboardingPaywallIgnoresBackAndReportsClose() {
        val activity = launch().get()
        // The bundle flag marks this paywall as opened from onboarding.
        navController(activity).navigate(
            R.id.pro_nav_graph, bundleOf(ProTrampolineFragment.BUNDLE_IS_ONBOARDING_LAUNCH to true)
        )
        waitUntil(what = "the paywall") { currentDestination(activity) == R.id.proFragment }

        activity.onBackPressed()
        idle()
        // Back is swallowed: the paywall is still the destination after the looper has run.
        assertEquals(R.id.proFragment, currentDestination(activity))

        activity.findViewById<View>(R.id.mainProCloseIv)!!.performClick()
        waitUntil(what = "the dashboard") { currentDestination(activity) == R.id.mainFragment }
        // Closing must log the onboarding close event; trackedEvents pairs each event name with
        // its parameters.
        assertTrue(MyTracker.trackedEvents.any { it.first == "onboarding_pro_close" })
    }
}

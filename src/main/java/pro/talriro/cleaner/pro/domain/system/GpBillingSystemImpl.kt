/*
 * Connects to Google Play Billing, loads subscription types, starts purchase flows and turns
 * purchase results into stored Pro status and analytics events. Each path that needs the billing
 * client first checks isReady and otherwise goes through startConnection, which retries a bounded
 * number of times before handing false to its callback. Purchase results arrive in
 * purchasesUpdatedListener and go to handlePurchases, which either clears Pro state or, for each
 * purchase, records the subscription type through checkPurchase and acknowledges it. The caller
 * callback given to buyPurchase is kept in purchaseStateListener and set to null once it has been
 * invoked.
 */
package pro.talriro.cleaner.pro.domain.system

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.my.tracker.MyTracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import pro.talriro.cleaner.analytics.data.model.property.ProProperty
import pro.talriro.cleaner.analytics.data.model.event.ProAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.data.data.repository.AppPreferences
import pro.talriro.cleaner.pro.data.model.BillingPurchaseType
import pro.talriro.cleaner.pro.data.model.PurchaseState
import pro.talriro.cleaner.pro.data.repository.GpBillingRepository

import timber.log.Timber

class GpBillingSystemImpl(
    context: Context,
    private val gpBillingRepository: GpBillingRepository,
    private val appPreferences: AppPreferences
) : GpBillingSystem {

    /**
     * Coroutines launched here are tied to no lifecycle, so they keep running after the object or
     * screen that started them is gone.
     */
    private val externalScope: CoroutineScope = GlobalScope
    private var billingClient: BillingClient

    /**
     * Receives the outcome of every billing flow; the OK branch stores Pro state before telling
     * the caller, and every branch that invokes the caller callback also nulls it.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        MyTracker.onPurchasesUpdated(billingResult.responseCode, purchases)
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // If the client has lost its connection, purchases are handled only after
                // reconnecting; if reconnection gives up, the caller callback is neither invoked
                // nor cleared.
                if (isSystemConnected()) {
                    externalScope.launch {
                        handlePurchases(purchases)
                        purchaseStateListener?.invoke(PurchaseState.IsPurchased())
                        purchaseStateListener = null
                    }
                } else startConnection(START_RECONNECTION_DELAY, externalScope) { isReady ->
                    if (isReady) {
                        handlePurchases(purchases)
                        purchaseStateListener?.invoke(PurchaseState.IsPurchased())
                        purchaseStateListener = null
                    }
                }
            }
            // A user cancel is reported as an Error with a fixed message rather than the billing
            // debug message.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                // Handle an error caused by a user cancelling the purchase flow.
                purchaseStateListener?.invoke(
                    PurchaseState.Error(
                        Exception("Gp Billing"),
                        "purchase was canceled"
                    )
                )
                purchaseStateListener = null
            }
            else -> {
                // Handle any other error codes.
                purchaseStateListener?.invoke(
                    PurchaseState.Error(
                        Exception("Gp Billing"),
                        "msg - ${billingResult.debugMessage}, code - ${billingResult.responseCode}"
                    )
                )
                // Any other code ends up here, for example a network failure, with its debug
                // message and numeric code placed in the error text.
                purchaseStateListener = null;
            }
        }
    }

    /**
     * Set by buyPurchase and read later by purchasesUpdatedListener, which runs when the purchase
     * flow finishes.
     */
    private var purchaseStateListener: ((PurchaseState) -> Unit)? = null

    /**
     * Runs after the property initializers above, so purchasesUpdatedListener is already assigned
     * when it is passed to the builder.
     */
    init {
        val builder = BillingClient.newBuilder(context)
        builder.setListener(purchasesUpdatedListener)
        // Pending purchases can then reach the listener, but handlePurchase acts only on PURCHASED
        // ones.
        builder.enablePendingPurchases()
        billingClient = builder.build()
    }

    override fun initialize() {
        externalScope.launch {
            // The callback is empty: this call only opens the connection, and a failed attempt is
            // dropped after the retries.
            startConnection(START_RECONNECTION_DELAY, this) {}
        }
    }

    override suspend fun getSubscriptionBillingTypes(coroutineScope: CoroutineScope): List<BillingPurchaseType> {
        // Already connected, so the types are loaded directly without the polling below.
        if (isSystemConnected()) return gpBillingRepository.getSubscriptionTypes(billingClient)
        val types = ArrayList<BillingPurchaseType>()
        var isConnectionResponded = false
        // The callback fills the list before it sets the flag, so when the loop below exits the
        // list is complete.
        startConnection(START_RECONNECTION_DELAY, coroutineScope) { isReady ->
            if (isReady) {
                types.addAll(gpBillingRepository.getSubscriptionTypes(billingClient))
            }
            isConnectionResponded = true
        }
        // Wait until the connection attempt has finished, successfully or not
        while (!isConnectionResponded) delay(100L)
        // Empty when every connection attempt failed, since the callback got false and added
        // nothing.
        return types
    }

    override fun buyPurchase(
        activity: Activity,
        billingPurchaseType: BillingPurchaseType,
        onPurchaseUpdater: (PurchaseState) -> Unit
    ) {
        // Stored before the flow launches so that purchasesUpdatedListener can find it when the
        // result arrives.
        purchaseStateListener = onPurchaseUpdater
        val params = BillingFlowParams
            .newBuilder()
            .setSkuDetails(billingPurchaseType.sku)
            .build()
        // This code says only whether the flow could be shown; the purchase result itself comes
        // later through purchasesUpdatedListener.
        val responseCode = billingClient.launchBillingFlow(activity, params).responseCode
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            purchaseStateListener?.invoke(
                PurchaseState.Error(
                    Exception("Gp Billing"),
                    "response code - $responseCode"
                )
            )
            purchaseStateListener = null;
        }
    }

    override suspend fun updatePurchases() {
        Timber.d("Purchase test: purchase is updated")
        // When not connected this returns right after starting the connection, and the purchases
        // are handled later on externalScope.
        if (!isSystemConnected()) startConnection(START_RECONNECTION_DELAY, externalScope) { downloadIsOk ->
            if (downloadIsOk) {
                val purchases = gpBillingRepository.getAllPurchases(billingClient)
                handlePurchases(purchases)
            }
        } else handlePurchases(gpBillingRepository.getAllPurchases(billingClient))
    }

    private fun isSystemConnected() = billingClient.isReady

    /**
     * Each failed attempt adds INCREASED_RECONNECTION_DELAY to recDelay and retries while the
     * result stays at or below MAX_RECONNECTION_DELAY; onConnectionReady runs once per final
     * outcome, launched in the given scope.
     */
    private fun startConnection(
        recDelay: Long,
        coroutineScope: CoroutineScope,
        onConnectionReady: suspend (Boolean) -> Unit
    ) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    coroutineScope.launch {
                        onConnectionReady(true)
                    }
                } else {
                    Analytics.log("Billing: report not ok response, code - ${billingResult.responseCode}")
                    // Worked example: starting from 100 the values go 100, 300, up to 2500, which
                    // is 13 attempts; the 13th failure gives 2700 > 2500, so false is reported.
                    val recDelayNew = recDelay + INCREASED_RECONNECTION_DELAY
                    if (recDelayNew > MAX_RECONNECTION_DELAY) {
                        coroutineScope.launch {
                            onConnectionReady(false)
                        }
                    } else {
                        startConnection(recDelayNew, coroutineScope, onConnectionReady)
                    }
                }
            }

            // A disconnect is counted like a failed setup and follows the same retry limit.
            override fun onBillingServiceDisconnected() {
                Analytics.log("Billing: disconnected")
                val recDelayNew = recDelay + INCREASED_RECONNECTION_DELAY
                if (recDelayNew > MAX_RECONNECTION_DELAY) {
                    coroutineScope.launch {
                        onConnectionReady(false)
                    }
                } else {
                    startConnection(recDelayNew, coroutineScope, onConnectionReady)
                }
            }
        })
    }

    private fun handlePurchases(purchases: List<Purchase>?) {
        // A null or empty list means no active purchase, so Pro status and the stored type are
        // cleared.
        if (!purchases.isNullOrEmpty()) {
            purchases.forEach { item ->
                handlePurchase(item)
            }
        } else setNonProVersion()
    }

    private fun handlePurchase(purchase: Purchase) {
        // Pending or unspecified purchases are skipped, so they neither grant Pro nor get
        // acknowledged.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            checkPurchase(purchase, purchase.isAutoRenewing)
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                // The callback logs the result and reports the Purchase analytics event whatever
                // response code came back.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build()) { result ->
                    Timber.d("Purchase test: entitlement purchase is acknowledged, msg - ${result.debugMessage} , code - ${result.responseCode}")
                    Analytics.reportEvent(ProAnalyticsEvent.Purchase(purchase.skus))
                }
            }
        }
    }

    private fun checkPurchase(purchase: Purchase, isAutoRenewing: Boolean) {
        // Launched asynchronously, so the acknowledge in handlePurchase can start before
        // preferences are written.
        externalScope.launch {
            when (gpBillingRepository
                .getSubscriptionTypes(billingClient)
                .find { billingPurchaseType -> purchase.skus.contains(billingPurchaseType.sku.sku) }) {
                is BillingPurchaseType.Month -> {
                    appPreferences.writeSubscriptionType("SUBSCRIPTION_TYPE_MONTH")
                    // Month and Year store the auto-renew flag, so a subscription that no longer
                    // renews is saved as not Pro, while Forever always stores true.
                    appPreferences.writeIsProSubscriber(isAutoRenewing)
                    Analytics.setUserProperty(ProProperty.IsProUser(isAutoRenewing))
                }
                is BillingPurchaseType.Year -> {
                    appPreferences.writeSubscriptionType("SUBSCRIPTION_TYPE_YEAR")
                    appPreferences.writeIsProSubscriber(isAutoRenewing)
                    Analytics.setUserProperty(ProProperty.IsProUser(isAutoRenewing))
                }
                is BillingPurchaseType.Forever -> {
                    appPreferences.writeSubscriptionType("SUBSCRIPTION_TYPE_FOREVER")
                    appPreferences.writeIsProSubscriber(true)
                    Analytics.setUserProperty(ProProperty.IsProUser(true))
                }
                else -> Unit
            }
        }
    }

    private fun setNonProVersion() {
        // A null type means no subscription is stored.
        appPreferences.writeSubscriptionType(null)
        appPreferences.writeIsProSubscriber(false)
        Analytics.setUserProperty(ProProperty.IsProUser(false))
    }

    private companion object {
        /**
         * All three are in milliseconds and together only decide how many reconnection attempts
         * startConnection makes.
         */
        const val MAX_RECONNECTION_DELAY = 2500L
        const val START_RECONNECTION_DELAY = 100L
        const val INCREASED_RECONNECTION_DELAY = 200L
    }

}

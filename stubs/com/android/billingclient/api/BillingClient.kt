// Stand-in for Google Play Billing's client (com.android.billingclient.api.BillingClient), which
// is not served and has no Play Store to talk to. It answers unpaid: it holds no purchases and no
// history, and a purchase flow ends without a purchase (USER_CANCELED). Product details come from
// the store's own small product listing (`products`), for the listed ids of the requested type
// only. Only test code may add to `heldPurchases`.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

class BillingClient private constructor(private val purchasesUpdatedListener: PurchasesUpdatedListener?) {

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    var isReady: Boolean = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), products.filter { it.sku in params.skusList && it.type == params.type })
    }

    fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), heldPurchases.filter { it.skuType == skuType })
    }

    fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) {
        listener.onPurchaseHistoryResponse(
            BillingResult(BillingResponseCode.OK),
            heldPurchases.filter { it.skuType == skuType }.map { PurchaseHistoryRecord(it) }
        )
    }

    /** The flow opens and the user leaves it: the listener hears USER_CANCELED with no purchase. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        Handler(Looper.getMainLooper()).post {
            purchasesUpdatedListener?.onPurchasesUpdated(
                BillingResult(BillingResponseCode.USER_CANCELED, "The purchase flow was left without a purchase"),
                null
            )
        }
        return BillingResult(BillingResponseCode.OK)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        heldPurchases.filter { it.purchaseToken == params.purchaseToken }.forEach { it.isAcknowledged = true }
        listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.OK))
    }

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(): Builder = this

        fun build(): BillingClient = BillingClient(listener)
    }

    companion object {
        /** The store's listing: each product's id, type, price, description and free trial. */
        private val products = listOf(
            SkuDetails("monthly_1", SkuType.SUBS, "$2.99", "Monthly", "P3D"),
            SkuDetails("annual_1", SkuType.SUBS, "$19.99", "Annual", "P1W"),
            SkuDetails("lifetime_1", SkuType.INAPP, "$39.99", "Lifetime"),
        )

        /** The purchases the service holds for this user. Starts (and stays, in the app) empty. */
        @JvmField
        val heldPurchases: MutableList<Purchase> = CopyOnWriteArrayList()

        fun newBuilder(context: Context): Builder = Builder(context)
    }
}

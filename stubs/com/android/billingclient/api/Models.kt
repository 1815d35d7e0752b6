// Stand-in for Google Play Billing's result and product types (com.android.billingclient.api:
// BillingResult, SkuDetails, Purchase, PurchaseHistoryRecord), which are not served. SkuDetails
// are the store's listing of a product (see BillingClient's product listing). A Purchase is only
// ever made by test code (see BillingClient.heldPurchases); it names the product type it was bought as.
package com.android.billingclient.api

class BillingResult internal constructor(val responseCode: Int, val debugMessage: String = "")

class SkuDetails internal constructor(
    val sku: String,
    val type: String,
    val price: String,
    val description: String,
    /** ISO 8601 period, such as "P3D"; empty without a trial. */
    val freeTrialPeriod: String = "",
)

class Purchase(
    skus: List<String>,
    val purchaseToken: String,
    val skuType: String = BillingClient.SkuType.SUBS,
    val isAutoRenewing: Boolean = skuType == BillingClient.SkuType.SUBS,
    isAcknowledged: Boolean = false,
    val purchaseState: Int = PurchaseState.PURCHASED,
) {
    val skus: ArrayList<String> = ArrayList(skus)

    var isAcknowledged: Boolean = isAcknowledged
        internal set

    object PurchaseState {
        const val PURCHASED = 1
    }
}

class PurchaseHistoryRecord internal constructor(private val purchase: Purchase)

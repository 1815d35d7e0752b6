/*
 * Declares suspend queries for current purchases, purchase history and plan SKU details, taking
 * the BillingClient on each call rather than holding one in the interface.
 */
package pro.talriro.cleaner.pro.data.repository

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import pro.talriro.cleaner.pro.data.model.BillingPurchaseType

interface GpBillingRepository {
    suspend fun getAllPurchases(billingClient: BillingClient): List<Purchase>
    suspend fun getSubscriptionTypes(billingClient: BillingClient): List<BillingPurchaseType>
    suspend fun getAllPurchasesHistory(billingClient: BillingClient): List<PurchaseHistoryRecord>
}

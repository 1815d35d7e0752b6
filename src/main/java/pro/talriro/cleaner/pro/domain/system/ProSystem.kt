/*
 * Defines the lower-level purchase backend: setup, purchase refresh, and listing offers within a
 * caller-supplied scope. It also starts purchases, which report state through a callback instead
 * of suspending.
 */
package pro.talriro.cleaner.pro.domain.system

import android.app.Activity

import kotlinx.coroutines.CoroutineScope

import pro.talriro.cleaner.pro.data.model.BillingPurchaseType
import pro.talriro.cleaner.pro.data.model.PurchaseState

interface ProSystem {
    fun initialize()
    suspend fun updatePurchases()
    suspend fun getSubscriptionBillingTypes(coroutineScope: CoroutineScope): List<BillingPurchaseType>
    fun buyPurchase(
        activity: Activity,
        billingPurchaseType: BillingPurchaseType,
        onPurchaseUpdater: (PurchaseState) -> Unit
    )
}

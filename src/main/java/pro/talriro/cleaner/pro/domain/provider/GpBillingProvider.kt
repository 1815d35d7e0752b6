/*
 * Domain-facing billing contract: set up billing, refresh or restore purchases, list the
 * subscription offers within a caller-supplied coroutine scope, and start a purchase for an
 * activity whose outcome is reported through a PurchaseState callback.
 */
package pro.talriro.cleaner.pro.domain.provider

import android.app.Activity

import kotlinx.coroutines.CoroutineScope

import pro.talriro.cleaner.pro.data.model.BillingPurchaseType
import pro.talriro.cleaner.pro.data.model.PurchaseState
import pro.talriro.cleaner.pro.data.model.SubscriptionType

interface GpBillingProvider {
    fun initialize()
    suspend fun updatePurchases()
    suspend fun getSubscriptionBillingTypes(coroutineScope: CoroutineScope): List<BillingPurchaseType>
    suspend fun buyPurchase(
        activity: Activity,
        coroutineScope: CoroutineScope,
        subscriptionType: SubscriptionType,
        onPurchaseUpdater: (PurchaseState) -> Unit
    )
    suspend fun restorePurchases()
}

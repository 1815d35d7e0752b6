/*
 * Implements the billing provider by forwarding each call to a billing system, with purchase the
 * only method that adds logic. A purchase first fetches the available subscription offers, picks
 * the one whose SKU string equals the requested subscription type's SKU, and passes it with the
 * activity and callback to the system. Restoring reuses the system's purchase refresh.
 */
package pro.talriro.cleaner.pro.domain.provider

import android.app.Activity

import kotlinx.coroutines.CoroutineScope

import pro.talriro.cleaner.pro.data.model.BillingPurchaseType
import pro.talriro.cleaner.pro.data.model.PurchaseState
import pro.talriro.cleaner.pro.data.model.SubscriptionType
import pro.talriro.cleaner.pro.domain.system.GpBillingSystem

import timber.log.Timber

class GpBillingProviderImpl(
    private val gpBillingSystem: GpBillingSystem
) : GpBillingProvider {
    override fun initialize() {
        gpBillingSystem.initialize()
    }

    override suspend fun updatePurchases() {
        gpBillingSystem.updatePurchases()
    }

    override suspend fun getSubscriptionBillingTypes(coroutineScope: CoroutineScope): List<BillingPurchaseType> {
        return gpBillingSystem.getSubscriptionBillingTypes(coroutineScope)
    }

    override suspend fun buyPurchase(
        activity: Activity,
        coroutineScope: CoroutineScope,
        subscriptionType: SubscriptionType,
        onPurchaseUpdater: (PurchaseState) -> Unit
    ) {
        val subscriptionSkuTypes = gpBillingSystem.getSubscriptionBillingTypes(coroutineScope)
        // The offer's nested sku string is compared with the type's sku, and the first match wins
        // if several offers share it; for example, a Year type whose sku equals the second offer's
        // selects that offer.
        val neededSubscriptionType = subscriptionSkuTypes.firstOrNull {
            it.sku.sku == subscriptionType.sku
        }
        if (neededSubscriptionType != null) {
            // Each of the three branches passes the same matched offer, activity and callback to
            // the billing system.
            when (subscriptionType) {
                is SubscriptionType.Month -> gpBillingSystem.buyPurchase(
                    activity,
                    neededSubscriptionType,
                    onPurchaseUpdater
                )
                is SubscriptionType.Year -> gpBillingSystem.buyPurchase(
                    activity,
                    neededSubscriptionType,
                    onPurchaseUpdater
                )
                is SubscriptionType.Forever -> gpBillingSystem.buyPurchase(
                    activity,
                    neededSubscriptionType,
                    onPurchaseUpdater
                )
            }
        } else {
            // With no matching offer the purchase is never started and the callback is not invoked
            // here, so the caller gets no state update.
            Timber.e("Needed type not found")
        }
    }

    /**
     * Restoring has no separate path and triggers the same purchase refresh as updatePurchases.
     */
    override suspend fun restorePurchases() {
        gpBillingSystem.updatePurchases()
    }
}

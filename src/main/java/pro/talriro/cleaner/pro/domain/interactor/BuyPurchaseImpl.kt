/*
 * Implements the purchase use case by passing the same Activity, scope, subscription and callback
 * straight to GpBillingProvider.buyPurchase. It adds no checks or state of its own, so any change
 * to purchase behaviour belongs in the provider.
 */
package pro.talriro.cleaner.pro.domain.interactor

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import pro.talriro.cleaner.pro.data.model.PurchaseState
import pro.talriro.cleaner.pro.data.model.SubscriptionType
import pro.talriro.cleaner.pro.domain.provider.GpBillingProvider

class BuyPurchaseImpl(
    private val gpBillingProvider: GpBillingProvider
) : BuyPurchase {
    override suspend fun exec(
        activity: Activity,
        coroutineScope: CoroutineScope,
        subscriptionType: SubscriptionType,
        onPurchaseUpdater: (purchaseState: PurchaseState) -> Unit
    ) {
        gpBillingProvider.buyPurchase(
            activity,
            coroutineScope,
            subscriptionType,
            onPurchaseUpdater
        )
    }
}

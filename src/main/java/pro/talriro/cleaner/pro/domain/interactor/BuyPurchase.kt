/*
 * Declares the purchase use case: buying a SubscriptionType from an Activity, with progress
 * reported through a PurchaseState callback.
 */
package pro.talriro.cleaner.pro.domain.interactor

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import pro.talriro.cleaner.pro.data.model.PurchaseState
import pro.talriro.cleaner.pro.data.model.SubscriptionType

interface BuyPurchase {
    suspend fun exec(activity: Activity, coroutineScope: CoroutineScope, subscriptionType: SubscriptionType, onPurchaseUpdater: (purchaseState: PurchaseState) -> Unit)
}

/*
 * Lists every product from the billing provider as a SubscriptionType. Only the kind whose key
 * matches the one stored in AppPreferences is marked active.
 */
package pro.talriro.cleaner.pro.domain.interactor

import kotlinx.coroutines.CoroutineScope
import pro.talriro.cleaner.data.data.repository.AppPreferences
import pro.talriro.cleaner.pro.data.model.BillingPurchaseType
import pro.talriro.cleaner.pro.data.model.SubscriptionType
import pro.talriro.cleaner.pro.domain.Utils
import pro.talriro.cleaner.pro.domain.provider.GpBillingProvider

class GetSubscriptionTypesImpl(
    private val gpBillingProvider: GpBillingProvider,
    private val appPreferences: AppPreferences,
) : GetSubscriptionTypes {
    override suspend fun exec(coroutineScope: CoroutineScope): List<SubscriptionType> {
        // A null or unknown stored key leaves all three flags false, so no plan is shown as
        // active. For example, "SUBSCRIPTION_TYPE_YEAR" sets only isYearSubscriptionActive.
        val currentUserSubscription = appPreferences.readSubscriptionType()
        val isMonthSubscriptionActive = currentUserSubscription == "SUBSCRIPTION_TYPE_MONTH"
        val isYearSubscriptionActive = currentUserSubscription == "SUBSCRIPTION_TYPE_YEAR"
        val isForeverSubscriptionActive = currentUserSubscription == "SUBSCRIPTION_TYPE_FOREVER"
        val sub = gpBillingProvider.getSubscriptionBillingTypes(coroutineScope)
        // The output keeps the provider's order and size. If the provider returns two products of
        // one kind, both get the same active flag.
        return sub.map {
            with (Utils) {
                when (it) {
                    is BillingPurchaseType.Month -> {
                        it.toSubscriptionType(isMonthSubscriptionActive)
                    }
                    is BillingPurchaseType.Year -> {
                        it.toSubscriptionType(isYearSubscriptionActive)
                    }
                    is BillingPurchaseType.Forever -> {
                        it.toSubscriptionType(isForeverSubscriptionActive)
                    }
                }
            }
        }
    }
}

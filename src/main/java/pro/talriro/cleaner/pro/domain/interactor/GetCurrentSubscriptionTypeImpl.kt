/*
 * Finds the user's current plan by reading the stored subscription key from AppPreferences. It
 * then picks the matching product from the billing provider's list and converts it with Utils into
 * a SubscriptionType marked active.
 */
package pro.talriro.cleaner.pro.domain.interactor

import kotlinx.coroutines.CoroutineScope
import pro.talriro.cleaner.data.data.repository.AppPreferences
import pro.talriro.cleaner.pro.data.model.BillingPurchaseType
import pro.talriro.cleaner.pro.data.model.SubscriptionType
import pro.talriro.cleaner.pro.domain.Utils
import pro.talriro.cleaner.pro.domain.provider.GpBillingProvider

class GetCurrentSubscriptionTypeImpl(
    private val gpBillingProvider: GpBillingProvider,
    private val appPreferences: AppPreferences,
) : GetCurrentSubscriptionType {
    override suspend fun exec(coroutineScope: CoroutineScope): SubscriptionType? {
        // When no key is stored there is no subscription, so the billing provider is not queried
        // at all.
        val subscriptionType: String = appPreferences.readSubscriptionType() ?: return null
        val subscriptionBillingTypes = gpBillingProvider.getSubscriptionBillingTypes(coroutineScope)
        // An unknown key, or a list with no product of the matching kind, yields null. If several
        // products match, find takes the first.
        val billingPurchaseType = when(subscriptionType) {
            "SUBSCRIPTION_TYPE_MONTH" -> {
                subscriptionBillingTypes.find { it is BillingPurchaseType.Month }
            }
            "SUBSCRIPTION_TYPE_YEAR" -> {
                subscriptionBillingTypes.find { it is BillingPurchaseType.Year }
            }
            "SUBSCRIPTION_TYPE_FOREVER" -> {
                subscriptionBillingTypes.find { it is BillingPurchaseType.Forever }
            }
            else -> {
                null
            }
        } ?: return null
        return with(Utils) {
            billingPurchaseType.toSubscriptionType(true)
        }
    }
}

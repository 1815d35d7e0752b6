/*
 * Describes a plan's current state: the base holds name, SKU and whether it is active, while each
 * subclass adds price and trial fields, so callers must cast to a subclass to read them.
 */
package pro.talriro.cleaner.pro.data.model

sealed class SubscriptionType(val subscriptionName: String, val sku: String, val isActive: Boolean) {
    class Month(
        subscriptionName: String, sku: String, isActive: Boolean,
        val price: String, val isTrialActive: Boolean, val trialTime: Long
    ) : SubscriptionType(subscriptionName, sku, isActive)

    class Year(
        subscriptionName: String, sku: String, isActive: Boolean,
        val price: String, val isTrialActive: Boolean, val trialTime: Long
    ) : SubscriptionType(subscriptionName, sku, isActive)

    class Forever(
        subscriptionName: String, sku: String, isActive: Boolean,
        val price: String, val isTrialActive: Boolean, val trialTime: Long
    ) : SubscriptionType(subscriptionName, sku, isActive)
}

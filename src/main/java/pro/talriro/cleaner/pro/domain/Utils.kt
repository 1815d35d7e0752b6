/*
 * Converts subscription data between three model shapes: store products (BillingPurchaseType), the
 * domain SubscriptionType, and ProPurchasesType, which also takes Android Resources.
 * toSubscriptionType parses the store's free-trial period into milliseconds and attaches an
 * isActive flag chosen by the caller. toProPurchasesTypes drops that flag, and
 * toRecognizableSubscriptionTypes maps back with isActive forced to false. Each mapping keeps the
 * Month, Year or Forever case it was given. The functions are extensions declared inside an
 * object, so callers reach them through with(Utils).
 */
package pro.talriro.cleaner.pro.domain

import android.content.res.Resources
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.pro.data.model.BillingPurchaseType
import pro.talriro.cleaner.pro.data.model.ProPurchasesType
import pro.talriro.cleaner.pro.data.model.SubscriptionType
import timber.log.Timber

object Utils {
    /**
     * isTrialActive is true for any non-empty trial period, even one whose unit neither branch
     * below parses (for example "P1M"). In that case trialTime stays 0.
     */
    fun BillingPurchaseType.toSubscriptionType(isActive: Boolean): SubscriptionType {
        val isTrialActive = sku.freeTrialPeriod.isNotEmpty()
        var trialTime = 0L
        // Free trial period is a duration such as "P3D" (days) or "P1W" (weeks)
        if (sku.freeTrialPeriod.isNotEmpty()) {
            // Strips the period marker, so "p3d" becomes "3D" after uppercasing. The D branch
            // reassigns this variable, so the W check below sees the already stripped text.
            var trialPeriodString = sku.freeTrialPeriod.uppercase().replace("P", "")
            if (trialPeriodString.contains("D")) {
                trialPeriodString = trialPeriodString.replace("D", "")
                val trialPeriod = trialPeriodString.castCustomNumber()
                // trialPeriod is an Int, but multiplying by 86400L makes the product a Long, so
                // large counts do not overflow Int. "P3D" gives 3 * 86400 * 1000 = 259200000 ms.
                trialTime = trialPeriod * 86400L * 1000
            }
            if (trialPeriodString.contains("W")) {
                val trialPeriod = trialPeriodString.replace("W", "").castCustomNumber()
                // "P1W" reaches here as "1W" and yields 1 * 86400 * 7 * 1000 = 604800000 ms.
                trialTime = trialPeriod * 86400L * 7 * 1000
            }
        }
        // The when is an expression with no else, so it compiles only while Month, Year and
        // Forever cover every BillingPurchaseType. A new case needs a branch here and in the other
        // two mappings.
        return when (this) {
            is BillingPurchaseType.Month -> {
                SubscriptionType.Month(
                    subscriptionName = sku.description,
                    sku = sku.sku,
                    isActive = isActive,
                    price = sku.price,
                    isTrialActive = isTrialActive,
                    trialTime = trialTime
                )
            }
            is BillingPurchaseType.Year -> {
                SubscriptionType.Year(
                    subscriptionName = sku.description,
                    sku = sku.sku,
                    isActive = isActive,
                    price = sku.price,
                    isTrialActive = isTrialActive,
                    trialTime = trialTime
                )
            }

            is BillingPurchaseType.Forever -> {
                SubscriptionType.Forever(
                    subscriptionName = sku.description,
                    sku = sku.sku,
                    isActive = isActive,
                    price = sku.price,
                    isTrialActive = isTrialActive,
                    trialTime = trialTime
                )
            }
        }
    }

    /**
     * Passes Resources through to each ProPurchasesType constructor. isActive is not carried over,
     * so this direction loses which plan is current.
     */
    fun SubscriptionType.toProPurchasesTypes(resources: Resources): ProPurchasesType {
        return when (this) {
            is SubscriptionType.Month -> {
                ProPurchasesType.Month(
                    resources = resources,
                    subscriptionName = subscriptionName,
                    sku = sku,
                    price = price,
                    isTrialActive = isTrialActive,
                    trialTime = trialTime,
                )
            }
            is SubscriptionType.Year -> {
                ProPurchasesType.Year(
                    resources = resources,
                    subscriptionName = subscriptionName,
                    sku = sku,
                    price = price,
                    isTrialActive = isTrialActive,
                    trialTime = trialTime,
                )
            }
            is SubscriptionType.Forever -> {
                ProPurchasesType.Forever(
                    resources = resources,
                    subscriptionName = subscriptionName,
                    sku = sku,
                    price = price,
                    isTrialActive = isTrialActive,
                    trialTime = trialTime
                )
            }
        }
    }

    /**
     * Because toProPurchasesTypes dropped the active flag, every result here has isActive set to
     * false. Callers that need the real state must take it from elsewhere.
     */
    fun ProPurchasesType.toRecognizableSubscriptionTypes(): SubscriptionType {
        return when (this) {
            is ProPurchasesType.Month -> {
                SubscriptionType.Month(
                    subscriptionName = subscriptionName,
                    sku = sku,
                    isActive = false,
                    price = price,
                    isTrialActive = isTrialActive,
                    trialTime = trialTime
                )
            }
            is ProPurchasesType.Year -> {
                SubscriptionType.Year(
                    subscriptionName = subscriptionName,
                    sku = sku,
                    isActive = false,
                    price = price,
                    isTrialActive = isTrialActive,
                    trialTime = trialTime
                )
            }
            is ProPurchasesType.Forever -> {
                SubscriptionType.Forever(
                    subscriptionName = subscriptionName,
                    sku = sku,
                    isActive = false,
                    price = price,
                    isTrialActive = isTrialActive,
                    trialTime = trialTime
                )
            }
        }
    }

    /**
     * Parses the trial count. Any failure, including an empty string left after the unit is
     * stripped, is logged, reported as a non-fatal event and turned into 0, so the trial lasts 0
     * ms instead of throwing.
     */
    private fun String.castCustomNumber(): Int {
        return try {
            this.toInt()
        } catch (e: Exception) {
            Timber.e(e)
            Analytics.reportNonFatal(e, "Cannot cast purchase custom string to int")
            0
        }
    }
}

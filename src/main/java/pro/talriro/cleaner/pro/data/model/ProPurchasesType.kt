/*
 * Builds display-ready plan entries: each subclass fixes its ordinal value, loads its description
 * from string resources and inserts the price into a resource template, passing the SKU, name and
 * trial data through unchanged.
 */
package pro.talriro.cleaner.pro.data.model

import android.content.res.Resources
import pro.talriro.cleaner.pro.R

/**
 * description is the only mutable field, so it can be replaced after construction; value is 0, 1
 * or 2 for month, year and forever.
 */
sealed class ProPurchasesType(
    val value: Int, val sku: String,
    val subscriptionName: String, var description: String,
    val price: String, val isTrialActive: Boolean,
    val trialTime: Long
) {
    class Month(
        resources: Resources, subscriptionName: String, sku: String,
        price: String, isTrialActive: Boolean, trialTime: Long,
    ) : ProPurchasesType(
        0, sku, subscriptionName, resources.getString(R.string.pro_purchases_item_month_description),
        String.format(resources.getString(R.string.pro_purchases_item_month_price), price),
        isTrialActive, trialTime
    )

    class Year(
        resources: Resources, subscriptionName: String, sku: String,
        price: String, isTrialActive: Boolean, trialTime: Long,
    ) : ProPurchasesType(
        1, sku, subscriptionName, resources.getString(R.string.pro_purchases_item_year_description),
        String.format(resources.getString(R.string.pro_purchases_item_year_price), price),
        isTrialActive, trialTime
    )

    class Forever(
        resources: Resources, subscriptionName: String, sku: String,
        price: String, isTrialActive: Boolean, trialTime: Long,
    ) : ProPurchasesType(
        2, sku, subscriptionName, resources.getString(R.string.pro_purchases_item_forever_description),
        String.format(resources.getString(R.string.pro_purchases_item_forever_price), price),
        isTrialActive, trialTime
    )
}

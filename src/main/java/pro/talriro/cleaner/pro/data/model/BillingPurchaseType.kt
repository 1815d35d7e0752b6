/*
 * Tags Play Billing SkuDetails with its plan kind (month, year or forever) so callers branch on
 * the subclass.
 */
package pro.talriro.cleaner.pro.data.model

import com.android.billingclient.api.SkuDetails

sealed class BillingPurchaseType(val sku: SkuDetails) {
    class Month(sku: SkuDetails) : BillingPurchaseType(sku)
    class Year(sku: SkuDetails) : BillingPurchaseType(sku)
    class Forever(sku: SkuDetails) : BillingPurchaseType(sku)
}

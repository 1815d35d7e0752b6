// Stand-in for Google Play Billing's request parameters (com.android.billingclient.api:
// BillingFlowParams, AcknowledgePurchaseParams, SkuDetailsParams), which are not served.
package com.android.billingclient.api

/**
 * Each builder here builds with nothing checked, so a missing SkuDetails, purchase token or SKU
 * type gives null or an empty value, where Play Billing's builders throw IllegalArgumentException.
 */
class BillingFlowParams private constructor(val skuDetails: SkuDetails?) {
    class Builder internal constructor() {
        private var skuDetails: SkuDetails? = null

        fun setSkuDetails(skuDetails: SkuDetails): Builder = apply { this.skuDetails = skuDetails }

        fun build(): BillingFlowParams = BillingFlowParams(skuDetails)
    }

    companion object {
        fun newBuilder(): Builder = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken = ""

        fun setPurchaseToken(purchaseToken: String): Builder = apply { this.purchaseToken = purchaseToken }

        fun build(): AcknowledgePurchaseParams = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        fun newBuilder(): Builder = Builder()
    }
}

class SkuDetailsParams private constructor(val skusList: List<String>, val type: String) {
    class Builder internal constructor() {
        private var skusList: List<String> = emptyList()
        private var type = ""

        fun setSkusList(skusList: List<String>): Builder = apply { this.skusList = ArrayList(skusList) }

        fun setType(type: String): Builder = apply { this.type = type }

        fun build(): SkuDetailsParams = SkuDetailsParams(skusList, type)
    }

    companion object {
        fun newBuilder(): Builder = Builder()
    }
}

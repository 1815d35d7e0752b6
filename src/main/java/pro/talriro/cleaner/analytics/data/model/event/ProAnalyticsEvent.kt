/*
 * Holds the purchase event, which joins its SKU list into one skus string, so ["a", "b"] is stored
 * as "a,b".
 */
package pro.talriro.cleaner.analytics.data.model.event

import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEvent

sealed class ProAnalyticsEvent(name: String, parameters: Map<String, Any> = emptyMap()) :
    AnalyticsEvent(name, parameters) {

    class Purchase(skus: List<String>) : ProAnalyticsEvent(
        name = "pro_purchase",
        parameters = mapOf("skus" to skus.joinToString(","))
    )

}

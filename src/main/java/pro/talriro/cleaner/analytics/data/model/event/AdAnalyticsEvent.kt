/*
 * Defines the ad analytics event family; its one subtype records an ad click, tagged by a type
 * string the caller supplies.
 */
package pro.talriro.cleaner.analytics.data.model.event

import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEvent

sealed class AdAnalyticsEvent(
    name: String,
    parameters: Map<String, Any> = mapOf()
) : AnalyticsEvent(name, parameters) {

    class Click(type: String) :
        AdAnalyticsEvent("ad_click_custom", mapOf("type" to type))
}

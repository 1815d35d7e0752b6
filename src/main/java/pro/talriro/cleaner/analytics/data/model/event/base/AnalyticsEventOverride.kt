/*
 * Pairs a callback that takes an event's parameter map with a sendBaseEvent flag.
 */
package pro.talriro.cleaner.analytics.data.model.event.base

data class AnalyticsEventOverride(
    val sendBaseEvent: Boolean,
    val eventFunction: ((Map<String, Any?>) -> Unit),
)

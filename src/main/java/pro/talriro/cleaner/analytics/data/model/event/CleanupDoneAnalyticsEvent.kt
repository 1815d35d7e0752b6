/*
 * Events for the screen after a cleanup finishes. Show and TapRecommended each carry one string
 * parameter, and TapBack carries none.
 */
package pro.talriro.cleaner.analytics.data.model.event

import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEvent

sealed class CleanupDoneAnalyticsEvent(
    name: String,
    parameters: Map<String, Any> = mapOf()
) : AnalyticsEvent(name, parameters) {

    class Show(
        source: String
    ) : CleanupDoneAnalyticsEvent(
        "cleanup_done_show",
        mapOf("source" to source)
    )

    /**
     * The target string is stored under the key target without any checking or formatting.
     */
    class TapRecommended(
        target: String
    ) : CleanupDoneAnalyticsEvent(
        "cleanup_tap_recommended",
        mapOf("target" to target)
    )

    class TapBack : CleanupDoneAnalyticsEvent("cleanup_done_tap_back")
}

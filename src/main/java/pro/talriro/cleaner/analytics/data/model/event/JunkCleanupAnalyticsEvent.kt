/*
 * Analytics events for the junk cleanup screen: the shared show and permission steps, then an
 * Analyzed event with a size for each category, a free tap, and a Done event with the amount
 * cleaned.
 */
package pro.talriro.cleaner.analytics.data.model.event

import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEvent

sealed class JunkCleanupAnalyticsEvent(
    name: String,
    parameters: Map<String, Any> = mapOf()
) : AnalyticsEvent(name, parameters) {

    class Show : JunkCleanupAnalyticsEvent("junk_cleanup_show")

    class PermissionShown : JunkCleanupAnalyticsEvent("junk_cleanup_permission_shown")

    class PermissionTap : JunkCleanupAnalyticsEvent("junk_cleanup_permission_tap")

    class PermissionGranted : JunkCleanupAnalyticsEvent("junk_cleanup_permission_granted")

    class PermissionDenied : JunkCleanupAnalyticsEvent("junk_cleanup_permission_denied")

    /**
     * The argument cachedMb is stored under cache_mb. The total is not summed here, so totalMb 10f
     * is sent as given even if the other sizes add up to a different number.
     */
    class Analyzed(
        totalMb: Float,
        cachedMb: Float,
        uselessMb: Float,
        installersMb: Float,
        tempMb: Float,
        logsMb: Float
    ) : JunkCleanupAnalyticsEvent(
        "junk_cleanup_analyzed",
        mapOf(
            "total_mb" to totalMb,
            "cache_mb" to cachedMb,
            "useless_mb" to uselessMb,
            "installers_mb" to installersMb,
            "temp_mb" to tempMb,
            "logs_mb" to logsMb
        )
    )

    class TapFree : JunkCleanupAnalyticsEvent("junk_cleanup_tap_free")

    class Done(cleanedMb: Float) : JunkCleanupAnalyticsEvent(
        "junk_cleanup_done",
        mapOf("cleaned_mb" to cleanedMb)
    )
}

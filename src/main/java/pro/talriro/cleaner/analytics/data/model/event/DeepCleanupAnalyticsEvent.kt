/*
 * Analytics events for the deep cleanup screen. Besides the usual show and permission events,
 * Analyzed and TapClean report a file count and a size for each of three buckets keyed 50_100,
 * 100_500 and 500_inf. Callers decide which files belong in each bucket.
 */
package pro.talriro.cleaner.analytics.data.model.event

import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEvent

sealed class DeepCleanupAnalyticsEvent(
    name: String,
    parameters: Map<String, Any> = mapOf()
) : AnalyticsEvent(name, parameters) {

    class Show : DeepCleanupAnalyticsEvent("deep_cleanup_show")

    class PermissionShown : DeepCleanupAnalyticsEvent("deep_cleanup_permission_shown")

    class PermissionTap : DeepCleanupAnalyticsEvent("deep_cleanup_permission_tap")

    class PermissionGranted : DeepCleanupAnalyticsEvent("deep_cleanup_permission_granted")

    class PermissionDenied : DeepCleanupAnalyticsEvent("deep_cleanup_permission_denied")

    /**
     * The argument files500_IntMb fills the files_500_inf_mb key. All six keys are fixed, so every
     * Analyzed event carries the full set, even when a bucket holds zero files.
     */
    class Analyzed(
        files50_100Count: Int,
        files50_100Mb: Float,
        files100_500Count: Int,
        files100_500Mb: Float,
        files500_InfCount: Int,
        files500_IntMb: Float
    ) : DeepCleanupAnalyticsEvent(
        "deep_cleanup_analyzed",
        mapOf(
            "files_50_100_count" to files50_100Count,
            "files_50_100_mb" to files50_100Mb,
            "files_100_500_count" to files100_500Count,
            "files_100_500_mb" to files100_500Mb,
            "files_500_inf_count" to files500_InfCount,
            "files_500_inf_mb" to files500_IntMb
        )
    )

    /**
     * Builds a map with the same six keys as Analyzed under a different event name, so the two
     * events can be compared key by key.
     */
    class TapClean(
        files50_100Count: Int,
        files50_100Mb: Float,
        files100_500Count: Int,
        files100_500Mb: Float,
        files500_InfCount: Int,
        files500_IntMb: Float
    ) : DeepCleanupAnalyticsEvent(
        "deep_cleanup_tap_clean",
        mapOf(
            "files_50_100_count" to files50_100Count,
            "files_50_100_mb" to files50_100Mb,
            "files_100_500_count" to files100_500Count,
            "files_100_500_mb" to files100_500Mb,
            "files_500_inf_count" to files500_InfCount,
            "files_500_inf_mb" to files500_IntMb
        )
    )
}

/*
 * Defines RAM cleanup analytics events whose parameters are sizes in MB, held as Float values in
 * the map handed to AnalyticsEvent.
 */
package pro.talriro.cleaner.analytics.data.model.event

import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEvent

sealed class RamCleanupAnalyticsEvent(
    name: String,
    parameters: Map<String, Any> = emptyMap(),
) : AnalyticsEvent(name = name, parameters = parameters) {

    class Show : RamCleanupAnalyticsEvent(name = "ram_cleanup_show")
    class Analyzed(totalMb: Float, freeMb: Float) : RamCleanupAnalyticsEvent(
        name = "ram_cleanup_analyzed",
        parameters = mapOf("total_mb" to totalMb, "free_mb" to freeMb),
    )
    class TapFree : RamCleanupAnalyticsEvent(name = "ram_cleanup_tap_free")
    /**
     * All three sizes go into one map, so Done repeats Analyzed's total_mb and free_mb keys and
     * adds cleaned_mb.
     */
    class Done(totalMb: Float, freeMb: Float, cleanedMb: Float) : RamCleanupAnalyticsEvent(
        name = "ram_cleanup_done",
        parameters = mapOf(
            "total_mb" to totalMb,
            "free_mb" to freeMb,
            "cleaned_mb" to cleanedMb,
        ),
    )
}

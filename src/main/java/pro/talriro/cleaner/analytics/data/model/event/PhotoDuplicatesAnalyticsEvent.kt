/*
 * Describes photo duplicates analytics events as a sealed set of subtypes with constant names;
 * only Analyzed and Done carry data, a count and a size in MB, under the same two keys.
 */
package pro.talriro.cleaner.analytics.data.model.event

import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEvent

sealed class PhotoDuplicatesAnalyticsEvent(
    name: String,
    parameters: Map<String, Any> = mapOf(),
) : AnalyticsEvent(name = name, parameters = parameters) {

    class Show : PhotoDuplicatesAnalyticsEvent(name = "photo_duplicates_show")
    class PermissionShown : PhotoDuplicatesAnalyticsEvent(name = "photo_duplicates_permission_shown")
    class PermissionTap : PhotoDuplicatesAnalyticsEvent(name = "photo_duplicates_permission_tap")
    class PermissionGranted : PhotoDuplicatesAnalyticsEvent(name = "photo_duplicates_permission_granted")
    class PermissionDenied : PhotoDuplicatesAnalyticsEvent(name = "photo_duplicates_permission_denied")
    class TapClean : PhotoDuplicatesAnalyticsEvent(name = "photo_duplicates_tap_clean")
    /**
     * Builds the count and total_mb map at construction. The constructor arguments are not
     * declared as properties, so they reach the base class only through that map.
     */
    class Analyzed(count: Int, totalMb: Float) : PhotoDuplicatesAnalyticsEvent(
        name = "photo_duplicates_analyzed",
        parameters = mapOf("count" to count, "total_mb" to totalMb),
    )

    class Done(count: Int, totalMb: Float) : PhotoDuplicatesAnalyticsEvent(
        name = "photo_duplicates_done",
        parameters = mapOf("count" to count, "total_mb" to totalMb),
    )
}

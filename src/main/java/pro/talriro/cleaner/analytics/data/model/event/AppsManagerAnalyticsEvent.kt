/*
 * Builds analytics events for the apps manager screen. Each subtype fixes an event name and packs
 * its constructor arguments into the parameter map it hands to AnalyticsEvent. Subtypes without
 * arguments pass the default empty map.
 */
package pro.talriro.cleaner.analytics.data.model.event

import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEvent

sealed class AppsManagerAnalyticsEvent(
    name: String,
    parameters: Map<String, Any> = mapOf()
) : AnalyticsEvent(name, parameters) {

    class Show : AppsManagerAnalyticsEvent("apps_manager_show")

    class PermissionShown : AppsManagerAnalyticsEvent("apps_manager_permission_shown")

    class PermissionTap : AppsManagerAnalyticsEvent("apps_manager_permission_tap")

    class PermissionGranted : AppsManagerAnalyticsEvent("apps_manager_permission_granted")

    class PermissionDenied : AppsManagerAnalyticsEvent("apps_manager_permission_denied")

    /**
     * Count and size are boxed into the map under fixed keys, so Analyzed(12, 340.5f) carries
     * count=12 and total_mb=340.5.
     */
    class Analyzed(count: Int, totalMb: Float) : AppsManagerAnalyticsEvent(
        "apps_manager_analyzed",
        mapOf("count" to count, "total_mb" to totalMb)
    )

    class SortChange(sortType: String) : AppsManagerAnalyticsEvent(
        "apps_manager_sort_change",
        mapOf("sort_type" to sortType)
    )

    /**
     * The query string goes into the map unchanged, next to the number of results the caller
     * reports for it.
     */
    class Search(query: String, resultCount: Int) : AppsManagerAnalyticsEvent(
        "apps_manager_search",
        mapOf("query" to query, "result_count" to resultCount)
    )

    class TapApp(appName: String) : AppsManagerAnalyticsEvent(
        "apps_manager_tap_app",
        mapOf("app_name" to appName)
    )
}

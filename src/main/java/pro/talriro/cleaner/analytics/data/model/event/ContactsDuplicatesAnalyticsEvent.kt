/*
 * Analytics events for the duplicate contacts screen. They follow the same show and permission
 * sequence as the other screens in this package, then add merge taps and two events that carry a
 * count.
 */
package pro.talriro.cleaner.analytics.data.model.event

import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEvent

sealed class ContactsDuplicatesAnalyticsEvent(
    name: String,
    parameters: Map<String, Any> = mapOf()
) : AnalyticsEvent(name, parameters) {

    class Show : ContactsDuplicatesAnalyticsEvent("contacts_duplicates_show")

    class PermissionShown : ContactsDuplicatesAnalyticsEvent("contacts_duplicates_permission_shown")

    class PermissionTap : ContactsDuplicatesAnalyticsEvent("contacts_duplicates_permission_tap")

    class PermissionGranted : ContactsDuplicatesAnalyticsEvent("contacts_duplicates_permission_granted")

    class PermissionDenied : ContactsDuplicatesAnalyticsEvent("contacts_duplicates_permission_denied")

    class TapMerge : ContactsDuplicatesAnalyticsEvent("contacts_duplicates_tap_merge")

    class TapMergeAll : ContactsDuplicatesAnalyticsEvent("contacts_duplicates_tap_merge_all")

    /**
     * Analyzed and Done both use the key count, so only the event name tells the two numbers
     * apart; for example, Analyzed(5) and Done(3) each send a single count entry.
     */
    class Analyzed(count: Int) : ContactsDuplicatesAnalyticsEvent(
        "contacts_duplicates_analyzed",
        mapOf("count" to count)
    )

    class Done(count: Int) : ContactsDuplicatesAnalyticsEvent(
        "contacts_duplicates_done",
        mapOf("count" to count)
    )
}

/*
 * Describes analytics events for sorting contacts by card: the screen being shown, the permission
 * prompt and its result, swipes and taps in either direction, the revert tap, and the confirmation
 * step. Subtypes without arguments rely on the empty default map. Only ConfirmationShow and
 * ConfirmationDone add a count parameter.
 */
package pro.talriro.cleaner.analytics.data.model.event

import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEvent

sealed class ContactsCardSortAnalyticsEvent(
    name: String,
    parameters: Map<String, Any> = mapOf()
) : AnalyticsEvent(name, parameters) {

    class Show : ContactsCardSortAnalyticsEvent("contacts_card_sort_show")

    class PermissionShown : ContactsCardSortAnalyticsEvent("contacts_card_sort_permission_shown")

    class PermissionTap : ContactsCardSortAnalyticsEvent("contacts_card_sort_permission_tap")

    /**
     * The granted and denied event names are shortened as written, and that exact spelling becomes
     * the event name.
     */
    class PermissionGranted : ContactsCardSortAnalyticsEvent("contacts_card_sort_permission_grntd")

    class PermissionDenied : ContactsCardSortAnalyticsEvent("contacts_card_sort_permission_dnied")

    class SwipePositive : ContactsCardSortAnalyticsEvent("contacts_card_sort_swipe_positive")

    class SwipeNegative : ContactsCardSortAnalyticsEvent("contacts_card_sort_swipe_negative")

    class TapPositive : ContactsCardSortAnalyticsEvent("contacts_card_sort_tap_positive")

    class TapNegative : ContactsCardSortAnalyticsEvent("contacts_card_sort_tap_negative")

    class TapRevert : ContactsCardSortAnalyticsEvent("contacts_card_sort_tap_revert")

    class ConfirmationShow(count: Int) : ContactsCardSortAnalyticsEvent(
        "contacts_card_sort_confirmation_show",
        mapOf("count" to count)
    )

    /**
     * Takes no count, unlike the confirmation show and done events on either side of it.
     */
    class ConfirmationTapConfirm : ContactsCardSortAnalyticsEvent(
        "contacts_card_sort_confirmation_tap_cnfm"
    )

    class ConfirmationDone(count: Int) : ContactsCardSortAnalyticsEvent(
        "contacts_card_sort_confirmation_done",
        mapOf("count" to count)
    )
}

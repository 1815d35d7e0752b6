/*
 * Lists the photo card sort analytics events as a sealed hierarchy. Each subtype hands a fixed
 * name to AnalyticsEvent, and the confirmation steps also hand over a count and a total size.
 * Swipe and tap variants for positive and negative are separate subtypes, so the two input
 * gestures can be told apart by name alone.
 */
package pro.talriro.cleaner.analytics.data.model.event

import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEvent

sealed class PhotoCardSortAnalyticsEvent(
    name: String,
    parameters: Map<String, Any> = mapOf(),
) : AnalyticsEvent(name = name, parameters = parameters) {

    class Show : PhotoCardSortAnalyticsEvent(name = "photo_card_sort_show")
    class PermissionShown : PhotoCardSortAnalyticsEvent(name = "photo_card_sort_perm_shown")
    class PermissionTap : PhotoCardSortAnalyticsEvent(name = "photo_card_sort_perm_tap")
    class PermissionGranted : PhotoCardSortAnalyticsEvent(name = "photo_card_sort_perm_granted")
    class PermissionDenied : PhotoCardSortAnalyticsEvent(name = "photo_card_sort_perm_denied")
    class SwipePositive : PhotoCardSortAnalyticsEvent(name = "photo_card_sort_swipe_positive")
    class SwipeNegative : PhotoCardSortAnalyticsEvent(name = "photo_card_sort_swipe_negative")
    class TapPositive : PhotoCardSortAnalyticsEvent(name = "photo_card_sort_tap_positive")
    class TapNegative : PhotoCardSortAnalyticsEvent(name = "photo_card_sort_tap_negative")
    class TapRevert : PhotoCardSortAnalyticsEvent(name = "photo_card_sort_tap_revert")
    /**
     * Both values go into one map under count and total_mb; for count 3 and totalMb 4.2f the map
     * is count to 3, total_mb to 4.2.
     */
    class ConfirmationShow(count: Int, totalMb: Float) : PhotoCardSortAnalyticsEvent(
        name = "photo_card_sort_confirmation_show",
        parameters = mapOf("count" to count, "total_mb" to totalMb),
    )

    class ConfirmationTapConfirm : PhotoCardSortAnalyticsEvent(name = "photo_card_sort_confirmation_tap_confirm")
    /**
     * Uses the same keys as ConfirmationShow, so the two events' parameters can be compared key by
     * key.
     */
    class ConfirmationDone(count: Int, totalMb: Float) : PhotoCardSortAnalyticsEvent(
        name = "photo_card_sort_confirmation_done",
        parameters = mapOf("count" to count, "total_mb" to totalMb),
    )
}

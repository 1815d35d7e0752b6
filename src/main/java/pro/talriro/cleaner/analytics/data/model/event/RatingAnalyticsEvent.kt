/*
 * Defines rating prompt analytics events; all but RatingRated are singleton objects, and only
 * RatingRated, a class, carries data.
 */
package pro.talriro.cleaner.analytics.data.model.event

import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEvent

sealed class RatingAnalyticsEvent(
    name: String,
    parameters: Map<String, Any> = emptyMap(),
) : AnalyticsEvent(name = name, parameters = parameters) {
    object ShowRatingPopup : RatingAnalyticsEvent(name = "show_rating_popup")

    object TapRatingLater : RatingAnalyticsEvent(name = "tap_rating_later")

    object TapRatingNever : RatingAnalyticsEvent(name = "tap_rating_never")

    /**
     * The rating Float is stored under the key rating as given, with no range check here.
     */
    class RatingRated(rating: Float) : RatingAnalyticsEvent(
        name = "rating_rated",
        parameters = mapOf(
            "rating" to rating,
        ),
    )

    /**
     * Has no parameters; what counts as a high rating is not decided here, and this event is
     * separate from RatingRated.
     */
    object RatingRatedHigh : RatingAnalyticsEvent(name = "rating_rated_high")
}

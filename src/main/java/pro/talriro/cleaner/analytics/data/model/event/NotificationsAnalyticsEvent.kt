/*
 * Analytics events for the status service, the low-power and charging notifications, and in-app
 * messages. Events without data are Kotlin objects, so each one is a single shared instance.
 * In-app message events are classes that are built for each message. This hierarchy widens the
 * parameter map to nullable values, so a missing campaign field still appears as a key mapped to
 * null.
 */
package pro.talriro.cleaner.analytics.data.model.event

import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEvent

sealed class NotificationsAnalyticsEvent(
    name: String,
    parameters: Map<String, Any?> = mapOf()
) : AnalyticsEvent(name, parameters) {

    object StatusServiceStart : NotificationsAnalyticsEvent("status_service_start")

    object StatusServiceStop : NotificationsAnalyticsEvent("status_service_stop")

    object StatusServiceKeepAlive : NotificationsAnalyticsEvent("status_service_keep_alive")

    object TapStatusServiceNotification :
        NotificationsAnalyticsEvent("tap_status_service_notification")

    object ShowLowPowerNotification :
        NotificationsAnalyticsEvent("show_low_power_notification")

    object TapLowPowerNotification : NotificationsAnalyticsEvent("tap_low_power_notification")

    object ShowChargingNotification :
        NotificationsAnalyticsEvent("show_charging_notification")

    object TapChargingNotification : NotificationsAnalyticsEvent("tap_charging_notification")

    // In-App Message Events
    class ShowInAppMessage(
        campaignId: String?, campaignName: String?,
        isTestMessage: Boolean, messageType: String?
    ) : NotificationsAnalyticsEvent(
        "show_in_app_message",
        mapOf(
            "campaign_id" to campaignId, "campaign_name" to campaignName,
            "is_test_message" to isTestMessage, "type" to messageType
        )
    )

    /**
     * Uses the same four keys as ShowInAppMessage, so given the same arguments the show and close
     * events carry identical parameter entries.
     */
    class CloseInAppMessage(
        campaignId: String?, campaignName: String?,
        isTestMessage: Boolean, messageType: String?
    ) : NotificationsAnalyticsEvent(
        "close_in_app_message",
        mapOf(
            "campaign_id" to campaignId, "campaign_name" to campaignName,
            "is_test_message" to isTestMessage, "type" to messageType
        )
    )

    /**
     * Adds three button fields to the four message keys, giving seven entries; for example, a null
     * buttonText still produces a button_text entry mapped to null.
     */
    class TapInAppMessage(
        campaignId: String?, campaignName: String?,
        isTestMessage: Boolean, messageType: String?,
        buttonText: String?, buttonColorHex: String?, buttonTextColorHex: String?
    ) : NotificationsAnalyticsEvent(
        "tap_in_app_message",
        mapOf(
            "campaign_id" to campaignId, "campaign_name" to campaignName,
            "is_test_message" to isTestMessage, "type" to messageType,
            "button_text" to buttonText,
            "button_color_hex" to buttonColorHex, "button_text_color_hex" to buttonTextColorHex
        )
    )
}

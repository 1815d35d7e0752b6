/*
 * Enumerates three distinct origins a notification can be attributed to.
 */
package pro.talriro.cleaner.core.data.model

enum class NotificationSource {
    STATUS_SERVICE,
    CHARGING_NOTIFICATION,
    LOW_POWER_NOTIFICATION
}

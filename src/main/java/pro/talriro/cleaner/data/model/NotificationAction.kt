/*
 * Sealed set of speed-up notification variants, each with its own action string.
 */
package pro.talriro.cleaner.data.model

/**
 * Compare by action, since instances differ.
 */
sealed class NotificationAction(val action: String) {
    class DefaultSpeedUp : NotificationAction("DEFAULT_SPEED_UP")
    class LowBatterySpeedUp : NotificationAction("LOW_BATTERY_SPEED_UP")
    class IsChargingSpeedUp : NotificationAction("IS_CHARGING_SPEED_UP")
}

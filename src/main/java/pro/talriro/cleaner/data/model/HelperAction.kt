/*
 * Sealed set of helper actions, each carrying a fixed string.
 */
package pro.talriro.cleaner.data.model

/**
 * Compare by action or with is checks.
 */
sealed class HelperAction(val action:String) {
    class NotificationServiceIsKilled : HelperAction("NOTIFICATION_SERVICE_IS_KILLED")
}

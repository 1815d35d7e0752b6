/*
 * Declares the app's persistent settings as paired write and read calls or as properties:
 * onboarding, an SD card Uri, subscription state, rating prompt state and notification timestamps.
 * A value written through one call is what its matching read returns later.
 */
package pro.talriro.cleaner.data.data.repository

import android.net.Uri

interface AppPreferences {
    var isStatusServiceEnabled: Boolean
    var lastChargingNotificationTime: Long
    var lastLowBatteryNotificationTime: Long

    fun writeOnboarding(closeOnboarding: Boolean)
    fun readOnboarding(): Boolean

    fun writeSdCardUri(uri: Uri)
    fun readSdCardUri(): Uri?

    fun writeIsProSubscriber(isPro: Boolean)
    fun readIsProSubscriber(): Boolean

    fun writeSubscriptionType(subscriptionType: String?)
    fun readSubscriptionType(): String?

    fun writeSubscriptionTime(subscriptionTime: Long)
    fun readSubscriptionTime(): Long

    fun writeSmartRateShow(show: Boolean)
    fun readSmartRateShow(): Boolean

    fun writeSmartRateSessionsCount(count: Int)
    fun readSmartRateSessionsCount(): Int

    /**
     * Values meant for writeSubscriptionType, though the setter itself accepts any string or null.
     */
    companion object {
        const val SUBSCRIPTION_TYPE_MONTH = "SUBSCRIPTION_TYPE_MONTH"
        const val SUBSCRIPTION_TYPE_YEAR = "SUBSCRIPTION_TYPE_YEAR"
        const val SUBSCRIPTION_TYPE_FOREVER = "SUBSCRIPTION_TYPE_FOREVER"
    }

}

/*
 * Keeps those settings in one private SharedPreferences file named by PREFERENCES_STORAGE_NAME,
 * fetched again from the Context on every read and write. Each write opens an editor, puts one key
 * and calls apply(), so the value is visible to reads in this process at once while the disk write
 * happens in the background. Reads fall back to fixed defaults when a key is absent, so a fresh
 * install reports onboarding not closed, no SD card Uri, not pro, null subscription type, and zero
 * for times and counts.
 */
package pro.talriro.cleaner.data.data.repository

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.core.net.toUri

class AppPreferencesImpl(private val context: Context) : AppPreferences {

    /**
     * Defaults to true, so this reads as enabled until false is written.
     */
    override var isStatusServiceEnabled: Boolean
        get() = preferences.getBoolean(KEY_STATUS_SERVICE_ENABLED, true)
        set(value) = preferences.edit().putBoolean(KEY_STATUS_SERVICE_ENABLED, value).apply()

    /**
     * Stored as given; reads 0 when nothing was ever written, and the same holds for the low
     * battery time below.
     */
    override var lastChargingNotificationTime: Long
        get() = preferences.getLong(KEY_LAST_CHARGING_NOTIFICATION_TIME, 0L)
        set(value) = preferences.edit().putLong(KEY_LAST_CHARGING_NOTIFICATION_TIME, value).apply()

    override var lastLowBatteryNotificationTime: Long
        get() = preferences.getLong(KEY_LAST_LOW_BATTERY_NOTIFICATION_TIME, 0L)
        set(value) = preferences.edit().putLong(KEY_LAST_LOW_BATTERY_NOTIFICATION_TIME, value)
            .apply()

    /**
     * The outer apply is Kotlin's scope function on the editor; the inner apply() is
     * SharedPreferences.Editor.apply, which saves the change, and without it the put is lost.
     */
    override fun writeOnboarding(closeOnboarding: Boolean) {
        context.getSharedPreferences(PREFERENCES_STORAGE_NAME, Context.MODE_PRIVATE).edit().apply {
            putBoolean(CLOSE_ONBOARDING, closeOnboarding)
            apply()
        }
    }

    override fun readOnboarding(): Boolean {
        return context.getSharedPreferences(PREFERENCES_STORAGE_NAME, Context.MODE_PRIVATE)
            .getBoolean(CLOSE_ONBOARDING, false)
    }

    /**
     * Stored as the Uri's string form so readSdCardUri can parse it back.
     */
    override fun writeSdCardUri(uri: Uri) {
        context.getSharedPreferences(PREFERENCES_STORAGE_NAME, Context.MODE_PRIVATE).edit().apply {
            putString(SD_CARD_URI, uri.toString())
            apply()
        }
    }

    /**
     * Returns null when nothing was saved; otherwise the saved string is turned back into a Uri
     * with toUri.
     */
    override fun readSdCardUri(): Uri? {
        return context.getSharedPreferences(PREFERENCES_STORAGE_NAME, Context.MODE_PRIVATE)
            .getString(SD_CARD_URI, null)?.toUri()
    }

    override fun writeIsProSubscriber(isPro: Boolean) {
        context.getSharedPreferences(PREFERENCES_STORAGE_NAME, Context.MODE_PRIVATE).edit().apply {
            putBoolean(IS_PRO_SUBSCRIBER, isPro)
            apply()
        }
    }

    override fun readIsProSubscriber(): Boolean {
        return context.getSharedPreferences(PREFERENCES_STORAGE_NAME, Context.MODE_PRIVATE)
            .getBoolean(IS_PRO_SUBSCRIBER, false)
    }

    /**
     * Passing null to putString acts like removing the key, so readSubscriptionType then returns
     * null again.
     */
    override fun writeSubscriptionType(subscriptionType: String?) {
        context.getSharedPreferences(PREFERENCES_STORAGE_NAME, Context.MODE_PRIVATE).edit().apply {
            putString(SUBSCRIPTION_TYPE, subscriptionType)
            apply()
        }
    }

    override fun readSubscriptionType(): String? {
        return context.getSharedPreferences(PREFERENCES_STORAGE_NAME, Context.MODE_PRIVATE)
            .getString(SUBSCRIPTION_TYPE, null)
    }

    /**
     * Stored unchanged; readSubscriptionTime returns 0 when it was never written.
     */
    override fun writeSubscriptionTime(subscriptionTime: Long) {
        context.getSharedPreferences(PREFERENCES_STORAGE_NAME, Context.MODE_PRIVATE).edit().apply {
            putLong(SUBSCRIPTION_TIME, subscriptionTime)
            apply()
        }
    }

    override fun readSubscriptionTime(): Long {
        return context.getSharedPreferences(PREFERENCES_STORAGE_NAME, Context.MODE_PRIVATE)
            .getLong(SUBSCRIPTION_TIME, 0L)
    }

    override fun writeSmartRateShow(show: Boolean) {
        context.getSharedPreferences(PREFERENCES_STORAGE_NAME, Context.MODE_PRIVATE).edit().apply {
            putBoolean(SMART_RATE_SHOW, show)
            apply()
        }
    }

    /**
     * Unlike the other flags this defaults to true, so it reads true until
     * writeSmartRateShow(false) is called.
     */
    override fun readSmartRateShow(): Boolean {
        return context.getSharedPreferences(PREFERENCES_STORAGE_NAME, Context.MODE_PRIVATE)
            .getBoolean(SMART_RATE_SHOW, true)
    }

    override fun writeSmartRateSessionsCount(count: Int) {
        context.getSharedPreferences(PREFERENCES_STORAGE_NAME, Context.MODE_PRIVATE).edit().apply {
            putInt(SMART_RATE_SESSIONS_COUNT, count)
            apply()
        }
    }

    /**
     * Returns 0 until a count is written; any increment is left to the caller, which must read,
     * add and write back.
     */
    override fun readSmartRateSessionsCount(): Int {
        return context.getSharedPreferences(PREFERENCES_STORAGE_NAME, Context.MODE_PRIVATE)
            .getInt(SMART_RATE_SESSIONS_COUNT, 0)
    }

    /**
     * A getter, not a stored field, so each use of the properties above looks the file up from the
     * Context again, the same file that the write and read methods open.
     */
    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(PREFERENCES_STORAGE_NAME, Context.MODE_PRIVATE)

    companion object {
        // The file name and every key are fixed strings; renaming any of them would make earlier
        // saved values unreachable, because reads would look in a different file or under a
        // different key and return the defaults.
        @Deprecated("Use keys based on context.packageName")
        private const val PREFERENCES_STORAGE_NAME = "ClearSharedPreferences"

        @Deprecated("Use keys based on context.packageName")
        private const val CLOSE_ONBOARDING = "CLOSE_ONBOARDING"

        @Deprecated("Use keys based on context.packageName")
        private const val SD_CARD_URI = "SD_CARD_URI"

        @Deprecated("Use keys based on context.packageName")
        private const val IS_PRO_SUBSCRIBER = "IS_PRO_SUBSCRIBER"

        @Deprecated("Use keys based on context.packageName")
        private const val SUBSCRIPTION_TYPE = "SUBSCRIPTION_TYPE"

        @Deprecated("Use keys based on context.packageName")
        private const val SUBSCRIPTION_TIME = "SUBSCRIPTION_TIME"

        @Deprecated("Use keys based on context.packageName")
        private const val SMART_RATE_SHOW = "SMART_RATE_SHOW"

        @Deprecated("Use keys based on context.packageName")
        private const val SMART_RATE_SESSIONS_COUNT = "SMART_RATE_SESSIONS_COUNT"

        @Deprecated("Use keys based on context.packageName")
        private const val KEY_STATUS_SERVICE_ENABLED = "STATUS_SERVICE_ENABLED"

        @Deprecated("Use keys based on context.packageName")
        private const val KEY_LAST_CHARGING_NOTIFICATION_TIME = "LAST_CHARGING_NOTIFICATION_TIME"

        @Deprecated("Use keys based on context.packageName")
        private const val KEY_LAST_LOW_BATTERY_NOTIFICATION_TIME = "LAST_LOW_BATTERY_NOTIFICATION_TIME"
    }

}

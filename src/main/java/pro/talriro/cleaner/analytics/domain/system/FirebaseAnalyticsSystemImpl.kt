/*
 * Bridges the app to Firebase. User properties go to Firebase Analytics, non-fatal exceptions and
 * log lines go to Crashlytics, and initialize configures and fetches Remote Config, whose
 * activated values the IsExperimentalOnboarding checks read. Events and screen views are accepted
 * but ignored, and eventOverrides is always empty.
 */
package pro.talriro.cleaner.analytics.domain.system

import android.app.Activity

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import pro.talriro.cleaner.analytics.R
import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEvent
import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEventOverride
import pro.talriro.cleaner.analytics.data.model.property.AnalyticsProperty

import timber.log.Timber

internal class FirebaseAnalyticsSystemImpl : FirebaseAnalyticsSystem {

    override val eventOverrides: Map<String, AnalyticsEventOverride> = mapOf()

    private val analytics: FirebaseAnalytics = Firebase.analytics
    /**
     * If getting the Crashlytics instance throws, the field stays null, and reportNonFatal and log
     * then do nothing instead of failing.
     */
    private val crashlytics: FirebaseCrashlytics? = try {
        FirebaseCrashlytics.getInstance()
    } catch (t: Throwable) {
        null
    }

    override fun initialize() {
        initConfig()
    }

    override fun setUserProperty(property: AnalyticsProperty) {
        Timber.d("Setting user property $property")
        // A null value becomes a null string, which Firebase treats as removing that user
        // property.
        analytics.setUserProperty(property.name, property.value?.toString())
    }

    override fun logScreenViewStart(activity: Activity, name: String) {
        //not supported
    }

    override fun logScreenViewEnd(name: String) {
        //not supported
    }

    override fun reportEvent(event: AnalyticsEvent) {
        //not supported
    }

    override fun reportNonFatal(throwable: Throwable, message: String?) {
        crashlytics?.recordException(throwable)
    }

    override fun log(message: String) {
        crashlytics?.log(message)
    }

    /**
     * Fetches are limited to one per 3600 seconds (one hour), so calls within that window reuse
     * the cached config, and a single fetch gives up after 10 seconds. Defaults come from the XML
     * resource and stay in effect until a fetch is activated.
     */
    private fun initConfig() {
        Firebase.remoteConfig
            .also { remoteConfig ->
                remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
                    fetchTimeoutInSeconds = 10L
                    minimumFetchIntervalInSeconds = 3600L
                })
                remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            }
            .also { fetchConfig(it) }
    }

    /**
     * fetchAndActivate runs asynchronously and its outcome only reaches the logs, so Remote Config
     * readers see defaults or previously activated values until it succeeds.
     */
    private fun fetchConfig(config: FirebaseRemoteConfig) {
        config
            .fetchAndActivate()
            .addOnSuccessListener {
                Timber.d("Firebase config: config fetched and activated")
            }
            .addOnFailureListener {
                val message = it?.message
                Timber.e("Firebase config: error to fetch and activate config - $message")
            }

    }
}

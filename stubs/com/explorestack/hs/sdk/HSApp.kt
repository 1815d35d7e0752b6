// Stand-in for the Explorestack Holistic SDK (com.explorestack.hs.sdk: HSApp, HSAppConfig,
// HSLogger, HSError), which is not served. Initializing starts the Appodeal stand-in for the
// configured ad types and reports success (no errors) to the listener; logged events are kept in
// `loggedEvents`, since no backend receives them.
package com.explorestack.hs.sdk

import android.app.Activity
import com.appodeal.ads.Appodeal

object HSApp {

    val loggedEvents: MutableList<Pair<String, Map<String, Any>>> = java.util.concurrent.CopyOnWriteArrayList()

    fun initialize(activity: Activity, config: HSAppConfig, listener: HSAppInitializeListener) {
        Appodeal.initialize(activity, config.appKey, config.adType, false)
        listener.onAppInitialized(null)
    }

    fun logEvent(eventName: String, params: Map<String, Any>) {
        loggedEvents.add(eventName to params)
    }
}

fun interface HSAppInitializeListener {
    fun onAppInitialized(errors: List<HSError>?)
}

class HSAppConfig {
    internal var appKey: String = ""
    internal var adType: Int = 0

    fun setAppKey(appKey: String): HSAppConfig = apply { this.appKey = appKey }

    fun setAdType(adType: Int): HSAppConfig = apply { this.adType = adType }

    fun setDebugEnabled(debugEnabled: Boolean): HSAppConfig = this

    fun setComponentInitializeTimeout(timeoutMs: Long): HSAppConfig = this
}

object HSLogger {
    fun setEnabled(enabled: Boolean) {}
}

class HSError(private val description: String) {
    override fun toString(): String = description
}

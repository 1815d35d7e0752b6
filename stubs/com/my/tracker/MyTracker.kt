// Stand-in for the MyTracker analytics SDK (com.my.tracker.MyTracker), which is not served. It
// takes the calls; with no backend to send to, tracked events are kept in `trackedEvents`.
package com.my.tracker

import android.app.Application
import com.android.billingclient.api.Purchase

object MyTracker {

    val trackedEvents: MutableList<Pair<String, Map<String, String>>> = java.util.concurrent.CopyOnWriteArrayList()

    fun setDebugMode(debugMode: Boolean) {}

    fun initTracker(sdkKey: String, application: Application) {}

    fun trackEvent(name: String, eventParams: Map<String, String>) {
        trackedEvents.add(name to eventParams)
    }

    fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?) {}
}

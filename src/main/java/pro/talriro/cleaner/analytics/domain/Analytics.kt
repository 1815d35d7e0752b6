/*
 * Holds one process-wide AnalyticsProxy and forwards user properties, events, screen views,
 * non-fatal errors and log messages to it. Until setup runs, each call does nothing because of the
 * null-safe call.
 */
package pro.talriro.cleaner.analytics.domain

import android.app.Activity
import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEvent
import pro.talriro.cleaner.analytics.data.model.property.AnalyticsProperty
import timber.log.Timber

object Analytics {
    private var analyticsProxy: AnalyticsProxy? = null

    /**
     *  Please make sure that [setup] call was triggered before Analytics will be used,
     * otherwise you won't receive any mapped analytic event.
     */
    fun setup(analyticsProxy: AnalyticsProxy) {
        // A second setup only logs an error; the new proxy still replaces the old one on the next
        // line.
        if (this.analyticsProxy != null) {
            Timber.e("Analytics proxy is already set")
        }
        this.analyticsProxy = analyticsProxy
    }

    fun setUserProperty(property: AnalyticsProperty) {
        analyticsProxy?.setUserProperty(property)
    }

    fun reportEvent(event: AnalyticsEvent) {
        // Written before the null check, so events show in the debug log even when no proxy is
        // set.
        Timber.d("Reporting event: $event")
        analyticsProxy?.reportEvent(event)
    }

    fun reportScreenViewStart(activity: Activity, name: String) {
        analyticsProxy?.logScreenViewStart(activity, name)
    }

    fun reportScreenViewEnd(name: String) {
        analyticsProxy?.logScreenViewEnd(name)
    }

    fun reportNonFatal(throwable: Throwable, message: String? = null) {
        analyticsProxy?.reportNonFatal(throwable, message)
    }

    fun log(message: String) {
        analyticsProxy?.log(message)
    }
}

/*
 * Common contract that each analytics backend implements: a name-keyed map of event overrides,
 * one-time setup, and calls for user properties, screen start and end, events, non-fatal errors
 * and log lines, where the error message defaults to null.
 */
package pro.talriro.cleaner.analytics.domain.system

import android.app.Activity

import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEvent
import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEventOverride
import pro.talriro.cleaner.analytics.data.model.property.AnalyticsProperty

interface AnalyticsSystem {
    val eventOverrides: Map<String, AnalyticsEventOverride>

    fun initialize()
    fun setUserProperty(property: AnalyticsProperty)
    fun logScreenViewStart(activity: Activity, name: String)
    fun logScreenViewEnd(name: String)
    fun reportEvent(event: AnalyticsEvent)
    fun reportNonFatal(throwable: Throwable, message: String? = null)
    fun log(message: String)
}

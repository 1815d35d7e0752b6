/*
 * Forwards the app's analytics calls to the MyTracker SDK. initialize sets debug mode and starts
 * the tracker with a key from string resources. After that, events and screen start or end marks
 * are sent as tracked events with string parameters. User properties, log messages and non-fatal
 * errors are accepted but dropped. initialize is the only place the tracker is started, so it is
 * expected to run first.
 */
package pro.talriro.cleaner.analytics.domain.system

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.my.tracker.MyTracker
import pro.talriro.cleaner.analytics.R
import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEvent
import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEventOverride
import pro.talriro.cleaner.analytics.data.model.property.AnalyticsProperty
import pro.talriro.cleaner.core.domain.interactor.IsDebug

class MyTrackerAnalyticsSystemImpl(
    private val context: Context,
    private val resources: Resources,
    private val isDebug: IsDebug
) : MyTrackerAnalyticsSystem {

    /**
     * No event overrides are declared, so the map is empty.
     */
    override val eventOverrides: Map<String, AnalyticsEventOverride> = emptyMap()

    override fun initialize() {
        // Debug mode follows IsDebug and is set before the tracker is started.
        MyTracker.setDebugMode(isDebug.exec())
        val key = resources.getString(R.string.my_tracker_key)
        // The application context is cast to Application because initTracker is given an
        // Application here.
        MyTracker.initTracker(key, context.applicationContext as Application)
    }

    override fun setUserProperty(property: AnalyticsProperty) {
        // ignore
    }

    override fun reportEvent(event: AnalyticsEvent) {
        val name = event.name
        // Every parameter value is turned into its string form, and null becomes an empty string.
        // For example, 3 becomes "3".
        val params = event.parameters.mapValues { it.value?.toString() ?: "" }
        MyTracker.trackEvent(name, params)
    }

    override fun logScreenViewStart(activity: Activity, name: String) {
        // Screen start and end are sent as ordinary events whose only parameter is the screen
        // name. The activity argument is not used.
        MyTracker.trackEvent(EVENT_SCREEN_VIEW_START, mapOf(PARAM_SCREEN_NAME to name))
    }

    override fun logScreenViewEnd(name: String) {
        MyTracker.trackEvent(EVENT_SCREEN_VIEW_END, mapOf(PARAM_SCREEN_NAME to name))
    }

    override fun log(message: String) {
        // ignore
    }

    override fun reportNonFatal(throwable: Throwable, message: String?) {
        // ignore
    }

    private companion object {
        @Deprecated("")
        private const val EVENT_SCREEN_VIEW_START = "screen_view_start"
        @Deprecated("")
        private const val EVENT_SCREEN_VIEW_END = "screen_view_end"
        @Deprecated("")
        private const val PARAM_SCREEN_NAME = "screen_name"
    }
}

/*
 * Forwards events and screen starts to HSApp.logEvent. initialize is empty, and user properties,
 * screen ends, non-fatal errors and log lines are dropped, with eventOverrides always empty.
 */
package pro.talriro.cleaner.analytics.domain.system

import android.app.Activity

import com.explorestack.hs.sdk.HSApp

import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEvent
import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEventOverride
import pro.talriro.cleaner.analytics.data.model.property.AnalyticsProperty

internal class HsAnalyticsSystemImpl : HsAnalyticsSystem {

    override val eventOverrides: Map<String, AnalyticsEventOverride> = mapOf()

    override fun initialize() {

    }

    override fun setUserProperty(property: AnalyticsProperty) {
        //not supported
    }

    override fun logScreenViewStart(activity: Activity, name: String) {
        // A screen start becomes a screen_view event whose screen_name and screen_class both carry
        // the given name. The activity is not used, and the event goes through the same null
        // filtering in reportEvent.
        reportEvent(
            AnalyticsEvent.Custom(
                name = "screen_view",
                parameters = mapOf(
                    "screen_name" to name,
                    "screen_class" to name,
                )
            )
        )
    }

    override fun logScreenViewEnd(name: String) {
        //not supported
    }

    /**
     * For example, {"a" to 1, "b" to null} reaches the SDK as {"a" to 1}, and the cast to non-null
     * values relies on that filter.
     */
    override fun reportEvent(event: AnalyticsEvent) {
        // null values are dropped before passing parameters to the SDK
        HSApp.logEvent(event.name, event.parameters.filterValues { it != null } as Map<String, Any>)
    }

    override fun reportNonFatal(throwable: Throwable, message: String?) {
        //not supported
    }

    override fun log(message: String) {
        //not supported
    }
}

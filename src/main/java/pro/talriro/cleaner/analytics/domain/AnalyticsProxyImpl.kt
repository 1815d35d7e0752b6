/*
 * Sends each analytics call to every system in the list, in list order. Event reporting checks
 * each system's own eventOverrides by event name, so one event can be handled differently per
 * system.
 */
package pro.talriro.cleaner.analytics.domain

import android.app.Activity
import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEvent
import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEventOverride
import pro.talriro.cleaner.analytics.data.model.property.AnalyticsProperty
import pro.talriro.cleaner.analytics.domain.system.AnalyticsSystem

class AnalyticsProxyImpl(
    private val analyticsSystems: List<AnalyticsSystem>
) : AnalyticsProxy {

    /**
     * The proxy declares no overrides of its own; only the wrapped systems' overrides apply.
     */
    override val eventOverrides: Map<String, AnalyticsEventOverride>
        get() = emptyMap()

    override fun initialize() {
        analyticsSystems.forEach { it.initialize() }
    }

    override fun setUserProperty(property: AnalyticsProperty) =
        forEachSystem { it.setUserProperty(property) }

    override fun reportEvent(event: AnalyticsEvent) = forEachSystem { system ->
        val override = system.eventOverrides[event.name]
        // With no override for this name, the event goes to this system unchanged.
        if (override == null) {
            system.reportEvent(event)
        } else {
            override.eventFunction.invoke(event.parameters)
            // With sendBaseEvent false, the override's function fully replaces the event for this
            // system; other systems without an override still get the plain event.
            if (override.sendBaseEvent) system.reportEvent(event)
        }
    }

    override fun logScreenViewStart(activity: Activity, name: String) =
        forEachSystem { it.logScreenViewStart(activity, name) }

    override fun logScreenViewEnd(name: String) = forEachSystem { it.logScreenViewEnd(name) }

    override fun reportNonFatal(throwable: Throwable, message: String?) =
        forEachSystem { it.reportNonFatal(throwable, message) }

    override fun log(message: String) = forEachSystem { it.log(message) }

    /**
     * A system that throws stops the loop, so later systems in the list miss that call.
     */
    private fun forEachSystem(action: (AnalyticsSystem) -> Unit) {
        analyticsSystems.forEach(action)
    }

}

/*
 * Sends events, screen start and end markers, and user properties to Mixpanel, turning parameter
 * maps into JSONObject first. The MixpanelAPI instance is obtained at construction using the token
 * from a string resource, so initialize has nothing to do. Non-fatal errors and log lines are
 * dropped, and eventOverrides is always empty.
 */
package pro.talriro.cleaner.analytics.domain.system

import android.app.Activity
import android.content.Context

import com.mixpanel.android.mpmetrics.MixpanelAPI

import org.json.JSONObject

import pro.talriro.cleaner.analytics.R
import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEvent
import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEventOverride
import pro.talriro.cleaner.analytics.data.model.property.AnalyticsProperty

internal class MixpanelAnalyticsSystemImpl(
    context: Context
) : MixpanelAnalyticsSystem {

    override val eventOverrides: Map<String, AnalyticsEventOverride> = mapOf()

    private val mixpanel: MixpanelAPI = MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_key))

    override fun initialize() {
        //do nothing
    }

    override fun setUserProperty(property: AnalyticsProperty) {
        // The value, null included, is set as is on the people profile of the current user.
        mixpanel.people.set(property.name, property.value)
    }

    override fun logScreenViewStart(activity: Activity, name: String) {
        // Screen starts and ends are tracked as two separate events named by the constants below,
        // each carrying only screen_name.
        mixpanel.track(EVENT_SCREEN_VIEW_START, toJsonObject(mapOf(PARAM_SCREEN_NAME to name)))
    }

    override fun logScreenViewEnd(name: String) {
        mixpanel.track(EVENT_SCREEN_VIEW_END, toJsonObject(mapOf(PARAM_SCREEN_NAME to name)))
    }

    override fun reportEvent(event: AnalyticsEvent) {
        mixpanel.track(event.name, toJsonObject(event.parameters))
    }

    override fun reportNonFatal(throwable: Throwable, message: String?) {
        //not supported
    }

    override fun log(message: String) {
        //not supported
    }

    /**
     * Each entry is put separately inside runCatching, so an entry that JSONObject rejects, such
     * as a NaN or infinite Double, is skipped without losing the others. A null value leaves its
     * key out, so {"a" to 1, "b" to null, "c" to Double.NaN} becomes {"a":1}.
     */
    private fun toJsonObject(parameters: Map<String, Any?>): JSONObject {
        val jsonObject = JSONObject()
        for (entry in parameters) {
            val key = entry.key
            val value = entry.value
            kotlin.runCatching { jsonObject.put(key, value) }
        }
        return jsonObject
    }

    private companion object {

        @Deprecated("Mixpanel has default event for start screen")
        const val PARAM_SCREEN_NAME = "screen_name"

        @Deprecated("Mixpanel has default event for start screen")
        const val EVENT_SCREEN_VIEW_START = "screen_view_start"

        @Deprecated("Mixpanel has default event for finish screen")
        const val EVENT_SCREEN_VIEW_END = "screen_view_end"
    }
}

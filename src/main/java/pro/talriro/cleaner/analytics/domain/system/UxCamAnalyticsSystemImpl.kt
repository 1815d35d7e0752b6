/*
 * Sends the app's analytics to UXCam. initialize turns off automatic screen naming, starts UXCam
 * with a key from resources and excludes TrampolineFragment from tagging. After that, screen names
 * are tagged by hand when a screen view starts. Events pass their parameters through unchanged,
 * and non-fatal errors are reported together with their message. User properties of supported
 * types are set, while screen-end and log calls do nothing.
 */
package pro.talriro.cleaner.analytics.domain.system

import android.app.Activity
import android.content.Context
import com.uxcam.UXCam
import pro.talriro.cleaner.analytics.R
import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEvent
import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEventOverride
import pro.talriro.cleaner.analytics.data.model.property.AnalyticsProperty

class UxCamAnalyticsSystemImpl(private val context: Context) : UxCamAnalyticsSystem {

    override val eventOverrides: Map<String, AnalyticsEventOverride> = emptyMap()

    override fun initialize() {
        // Automatic tagging is off because logScreenViewStart tags screen names itself.
        UXCam.setAutomaticScreenNameTagging(false)
        UXCam.startWithKey(context.getString(R.string.uxcam_key))
        UXCam.addScreenNameToIgnore("TrampolineFragment")
    }

    override fun setUserProperty(property: AnalyticsProperty) {
        // Only Int, Float, Boolean and String values are sent. Any other type, or null, is
        // silently dropped.
        when (property.value) {
            is Int -> {
                // Each branch repeats the same call so that the smart cast of value picks the
                // matching typed setUserProperty overload.
                UXCam.setUserProperty(property.name, property.value)
            }
            is Float -> {
                UXCam.setUserProperty(property.name, property.value)
            }
            is Boolean -> {
                UXCam.setUserProperty(property.name, property.value)
            }
            is String -> {
                UXCam.setUserProperty(property.name, property.value)
            }
        }
    }

    override fun reportEvent(event: AnalyticsEvent) {
        UXCam.logEvent(event.name, event.parameters)
    }

    override fun logScreenViewStart(activity: Activity, name: String) {
        UXCam.tagScreenName(name)
    }

    override fun logScreenViewEnd(name: String) {
        // ignore
    }

    override fun reportNonFatal(throwable: Throwable, message: String?) {
        // The message is sent under the key "message" and may be null.
        UXCam.reportExceptionEvent(throwable, mapOf("message" to message))
    }

    override fun log(message: String) {
        // ignore
    }
}

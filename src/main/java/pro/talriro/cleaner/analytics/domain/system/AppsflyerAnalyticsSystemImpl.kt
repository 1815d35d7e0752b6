/*
 * Sends analytics events to the AppsFlyer SDK and logs its attribution callbacks through Timber.
 * initialize sets the SDK's debug logging from IsDebug, registers the SDK key from a string
 * resource together with conversionListener, and starts tracking; after that, reportEvent forwards
 * each event's name and parameters unchanged. User properties, screen views, log lines and
 * non-fatal errors are accepted but dropped, and eventOverrides is always empty.
 */
package pro.talriro.cleaner.analytics.domain.system

import android.app.Activity
import android.content.Context
import android.content.res.Resources

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib

import pro.talriro.cleaner.analytics.R
import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEvent
import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEventOverride
import pro.talriro.cleaner.analytics.data.model.property.AnalyticsProperty
import pro.talriro.cleaner.core.domain.interactor.IsDebug

import timber.log.Timber

internal class AppsflyerAnalyticsSystemImpl(
    private val context: Context,
    private val resources: Resources,
    private val isDebug: IsDebug
) : AppsflyerAnalyticsSystem {

    override val eventOverrides: Map<String, AnalyticsEventOverride> = mapOf()

    private val analytics: AppsFlyerLib = AppsFlyerLib.getInstance()

    override fun initialize() {
        Timber.d("Initializing Appsflyer")
        AppsFlyerLib.getInstance().apply {
            // Verbose SDK logging follows whatever IsDebug returns at the moment initialize runs.
            setDebugLog(isDebug.exec())

            // conversionListener is declared further down, but as a property initializer it
            // already ran during construction, so it is non-null by the time initialize is called.
            init(resources.getString(R.string.appsflyer_sdk_key),
                conversionListener,
                context)

            // start comes after init so that the SDK already has the key and listener when it
            // begins.
            start(context)
        }
    }

    override fun setUserProperty(property: AnalyticsProperty) {
        //not supported
    }

    override fun logScreenViewStart(activity: Activity, name: String) {
        //not supported
    }

    override fun logScreenViewEnd(name: String) {
        //not supported
    }

    override fun reportEvent(event: AnalyticsEvent) {
        // Parameters go through as they are, null values included, using the instance that was
        // fetched via getInstance when this object was built.
        analytics.logEvent(context, event.name, event.parameters)
    }

    override fun log(message: String) {
        //not supported
    }

    override fun reportNonFatal(throwable: Throwable, message: String?) {
        //not supported
    }

    private val conversionListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
            Timber.d("onConversionDataSuccess:")
            // A null map falls back to an empty set, so only the header line is logged; otherwise
            // each entry becomes its own tab-indented line of the form key = value.
            for (attrName in conversionData?.keys ?: emptySet<String>()) {
                val value = conversionData?.get(attrName)
                Timber.d("\t$attrName = $value")
            }
        }

        override fun onConversionDataFail(errorMessage: String?) {
            Timber.w("onConversionDataFail: $errorMessage")
        }

        override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
            Timber.d("onAppOpenAttribution:")
            // Same null handling as the conversion callback: a null map logs just the header, and
            // otherwise each entry is logged on its own line.
            for (attrName in attributionData?.keys ?: emptySet<String>()) {
                val value = attributionData?.get(attrName)
                Timber.d("\t$attrName = $value")
            }
        }

        override fun onAttributionFailure(errorMessage: String?) {
            Timber.w("onAttributionFailure: $errorMessage")
        }
    }
}

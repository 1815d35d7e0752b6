/*
 * Connects the app to the Appodeal ad SDK and starts it through HSApp. The initialize method sets
 * global Appodeal state before calling HSApp.initialize. That state is the click callbacks, which
 * report each click type to Analytics, plus the native caching options and the testing and log
 * levels chosen by the debug flag. Startup errors reach onInitialized and are only logged, so
 * later show calls do not wait for or check that result. Each show method asks canShow for its
 * placement before showing, and getNative hands back a ready native ad or null. The release
 * methods hide one ad type each, and the MREC-to-native decision is passed through from
 * ReplaceMrecWithNative.
 */
package pro.talriro.cleaner.ads.domain.system

import android.app.Activity

import com.appodeal.ads.Appodeal
import com.appodeal.ads.BannerCallbacks
import com.appodeal.ads.InterstitialCallbacks
import com.appodeal.ads.MrecCallbacks
import com.appodeal.ads.Native
import com.appodeal.ads.NativeAd
import com.appodeal.ads.NativeCallbacks
import com.appodeal.ads.utils.Log
import com.explorestack.hs.sdk.HSApp
import com.explorestack.hs.sdk.HSAppConfig
import com.explorestack.hs.sdk.HSError
import com.explorestack.hs.sdk.HSLogger

import pro.talriro.cleaner.ads.R
import pro.talriro.cleaner.ads.domain.interactor.ads.ReplaceMrecWithNative
import pro.talriro.cleaner.analytics.data.model.event.AdAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.core.domain.interactor.IsDebug

import timber.log.Timber

/**
 * Holds no ad state of its own: every call goes to the static Appodeal and HSApp APIs, so any two
 * instances act on the same global ads.
 */
class AppodealHsSystemImpl (
    private val isDebug: IsDebug,
    private val replaceMrecWithNative: ReplaceMrecWithNative
) : AppodealSystem {

    /**
     * The HSApp result arrives through the lambda, which HSApp calls later, not this method.
     */
    override fun initialize(activity: Activity) {
        Timber.d("Initialize")

        initAdListeners()
        initNativeAds()

        checkDebugBuild()
        // The Holistic SDK logger follows the same debug flag, so it is disabled in release
        // builds.
        HSLogger.setEnabled(isDebug.exec())

        HSApp.initialize(
            activity,
            HSAppConfig().setAppKey(activity.resources.getString(R.string.appodeal_apk_key))
                .setAdType(Appodeal.INTERSTITIAL or Appodeal.BANNER or Appodeal.MREC or Appodeal.NATIVE)
                .setDebugEnabled(isDebug.exec())
                .setComponentInitializeTimeout(INITIALIZATION_TIMEOUT)
        ) { errors: List<HSError>? ->
            onInitialized(errors)
        }
    }

    /**
     * A null list ends with only the "Initialized" log; each error in a non-null list is logged on
     * its own line, with no retry and no state recorded.
     */
    private fun onInitialized(errors: List<HSError>?) {
        Timber.d("Initialized")
        if (errors != null) {
            for (error in errors) {
                Timber.e("Failed to initialize Holistic SDK: $error")
            }
        }
    }

    /**
     * Only clicks are acted on; every other callback body is empty. Each click sends
     * AdAnalyticsEvent.Click with the label "banner", "native", "interstitial" or "mrec", and
     * these labels are what analytics can group by.
     */
    private fun initAdListeners() {

        Appodeal.setBannerCallbacks(object : BannerCallbacks {
            override fun onBannerLoaded(height: Int, isPrecache: Boolean) {}
            override fun onBannerFailedToLoad() {}
            override fun onBannerShown() {}
            override fun onBannerShowFailed() {}
            override fun onBannerExpired() {}
            override fun onBannerClicked() {
                Analytics.reportEvent(AdAnalyticsEvent.Click("banner"))
                Timber.d("AdCallbacks: banner")
            }
        })

        Appodeal.setNativeCallbacks(object : NativeCallbacks {
            override fun onNativeLoaded() {}
            override fun onNativeFailedToLoad() {}
            override fun onNativeShown(ad: NativeAd) {}
            override fun onNativeShowFailed(ad: NativeAd) {}
            override fun onNativeClicked(ad: NativeAd) {
                Analytics.reportEvent(AdAnalyticsEvent.Click("native"))
                Timber.d("AdCallbacks: native")
            }
            override fun onNativeExpired() {}
        })

        Appodeal.setInterstitialCallbacks(object : InterstitialCallbacks {
            override fun onInterstitialLoaded(isPrecache: Boolean) {}
            override fun onInterstitialFailedToLoad() {}
            override fun onInterstitialShown() {}
            override fun onInterstitialShowFailed() {}
            override fun onInterstitialClicked() {
                Analytics.reportEvent(AdAnalyticsEvent.Click("interstitial"))
                Timber.d("AdCallbacks: interstitial")
            }
            override fun onInterstitialClosed() {}
            override fun onInterstitialExpired() {}
        })

        Appodeal.setMrecCallbacks(object : MrecCallbacks {
            override fun onMrecLoaded(isPrecache: Boolean) {}
            override fun onMrecFailedToLoad() {}
            override fun onMrecShown() {}
            override fun onMrecShowFailed() {}
            override fun onMrecClicked() {
                Analytics.reportEvent(AdAnalyticsEvent.Click("mrec"))
                Timber.d("AdCallbacks: mrec")
            }
            override fun onMrecExpired() {}
        })

    }

    /**
     * Turns on auto-caching for native ads so getNative has ads to draw from, accepting all media
     * asset types and letting the SDK pick the native type.
     */
    private fun initNativeAds() {
        Appodeal.setAutoCache(Appodeal.NATIVE, true)
        Appodeal.setRequiredNativeMediaAssetType(Native.MediaAssetType.ALL)
        Appodeal.setNativeAdType(Native.NativeAdType.Auto)
    }

    /**
     * Requests caching on every call, then shows only if canShow allows this placement; otherwise
     * only a warning is logged, so a later call is needed to show anything.
     */
    override fun showBanner(activity: Activity, id: Int, placementName: String) {
        Appodeal.cache(activity, Appodeal.BANNER_VIEW)
        if (Appodeal.canShow(Appodeal.BANNER_VIEW, placementName)) {
            // The target view id is set right before show so the banner renders into the view the
            // caller passed.
            Appodeal.setBannerViewId(id)
            // The show result is only logged and never returned to the caller.
            val isShown = Appodeal.show(activity, Appodeal.BANNER_VIEW, placementName)
            Timber.d("showBanner: isShown = $isShown")
        } else {
            Timber.w("Can not to show banner")
        }
    }

    /**
     * Follows the same cache, canShow, set-view and show steps as showBanner, but for the MREC
     * type.
     */
    override fun showMrec(activity: Activity, id: Int, placementName: String) {
        Appodeal.cache(activity, Appodeal.MREC)
        if (Appodeal.canShow(Appodeal.MREC, placementName)) {
            Appodeal.setMrecViewId(id)
            val isShown = Appodeal.show(activity, Appodeal.MREC, placementName)
            Timber.d("showMrec: isShown = $isShown")
        } else {
            Timber.w("Can not show MREC")
        }
    }

    /**
     * Asks for at most one ad and returns null both when none is ready and when the first ad
     * cannot be shown for this placement.
     */
    override fun getNative(activity: Activity, placementName: String): NativeAd? {
        Appodeal.cache(activity, Appodeal.NATIVE)
        val nativeAds = Appodeal.getNativeAds(1)
        return if (nativeAds.isNotEmpty()) {
            val nativeAd = nativeAds.first()
            if (nativeAd.canShow(activity, placementName)) {
                nativeAd
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Unlike banner and MREC, no cache call is made here, so showing depends on an interstitial
     * already loaded by the SDK.
     */
    override fun showInterstitial(activity: Activity, placementName: String) {
        if (Appodeal.canShow(Appodeal.INTERSTITIAL, placementName)) {
            val isShown = Appodeal.show(activity, Appodeal.INTERSTITIAL, placementName)
            Timber.d("showInterstitial: isShown = $isShown")
        } else {
            Timber.w("Can not show interstitial")
        }
    }

    /**
     * Each release hides one ad type for the activity; any view id set earlier is left as it was.
     */
    override fun releaseBanner(activity: Activity) {
        Appodeal.hide(activity, Appodeal.BANNER_VIEW)
    }

    override fun releaseMrec(activity: Activity) {
        Appodeal.hide(activity, Appodeal.MREC)
    }

    override fun releaseInterstitial(activity: Activity) {
        Appodeal.hide(activity, Appodeal.INTERSTITIAL)
    }

    override fun releaseNative(activity: Activity) {
        Appodeal.hide(activity, Appodeal.NATIVE)
    }

    /**
     * Null from ReplaceMrecWithNative is passed through unchanged, so callers must handle three
     * outcomes.
     */
    override fun canReplaceMrecWithNative(): Boolean? {
        return replaceMrecWithNative.exec()
    }

    /**
     * Both branches set the testing flag and log level explicitly, so the result does not rely on
     * SDK defaults.
     */
    private fun checkDebugBuild() {
        if (isDebug.exec()) {
            Appodeal.setTesting(true)
            Appodeal.setLogLevel(Log.LogLevel.verbose)
        } else {
            Appodeal.setTesting(false)
            Appodeal.setLogLevel(Log.LogLevel.none)
        }
    }

    companion object {

        /**
         * The value passed to setComponentInitializeTimeout in initialize.
         */
        @Deprecated("")
        private const val INITIALIZATION_TIMEOUT = 180000L
    }
}

// Stand-in for the Appodeal ads SDK entry point (com.appodeal.ads.Appodeal), which is not served.
// No ad network is reachable, so nothing loads and nothing shows: every load request is reported to
// the callbacks the app set as failed, canShow is false and no native ad is ever handed out.
package com.appodeal.ads

import android.app.Activity
import com.appodeal.ads.utils.Log
import com.explorestack.consent.Consent

object Appodeal {

    const val INTERSTITIAL = 1
    const val BANNER = 2
    const val BANNER_VIEW = 4
    const val MREC = 8
    const val NATIVE = 16

    private var bannerCallbacks: BannerCallbacks? = null
    private var nativeCallbacks: NativeCallbacks? = null
    private var interstitialCallbacks: InterstitialCallbacks? = null
    private var mrecCallbacks: MrecCallbacks? = null

    fun setBannerCallbacks(callbacks: BannerCallbacks) {
        bannerCallbacks = callbacks
    }

    fun setNativeCallbacks(callbacks: NativeCallbacks) {
        nativeCallbacks = callbacks
    }

    fun setInterstitialCallbacks(callbacks: InterstitialCallbacks) {
        interstitialCallbacks = callbacks
    }

    fun setMrecCallbacks(callbacks: MrecCallbacks) {
        mrecCallbacks = callbacks
    }

    fun initialize(activity: Activity, appKey: String, adTypes: Int, consent: Consent) = reportNoFill(adTypes)

    fun initialize(activity: Activity, appKey: String, adTypes: Int, hasConsent: Boolean) = reportNoFill(adTypes)

    fun setAutoCache(adTypes: Int, autoCache: Boolean) {}

    fun setRequiredNativeMediaAssetType(type: Native.MediaAssetType) {}

    fun setNativeAdType(type: Native.NativeAdType) {}

    fun setTesting(testing: Boolean) {}

    fun setLogLevel(level: Log.LogLevel) {}

    fun setBannerViewId(id: Int) {}

    fun setMrecViewId(id: Int) {}

    fun cache(activity: Activity, adTypes: Int) = reportNoFill(adTypes)

    fun canShow(adTypes: Int, placementName: String): Boolean = false

    fun show(activity: Activity, adTypes: Int, placementName: String): Boolean = false

    fun getNativeAds(count: Int): List<NativeAd> = emptyList()

    fun hide(activity: Activity, adTypes: Int) {}

    private fun reportNoFill(adTypes: Int) {
        if (adTypes and INTERSTITIAL != 0) interstitialCallbacks?.onInterstitialFailedToLoad()
        if (adTypes and (BANNER or BANNER_VIEW) != 0) bannerCallbacks?.onBannerFailedToLoad()
        if (adTypes and MREC != 0) mrecCallbacks?.onMrecFailedToLoad()
        if (adTypes and NATIVE != 0) nativeCallbacks?.onNativeFailedToLoad()
    }
}

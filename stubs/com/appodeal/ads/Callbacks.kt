// Stand-in for the Appodeal ads SDK callback interfaces (com.appodeal.ads.BannerCallbacks,
// NativeCallbacks, InterstitialCallbacks, MrecCallbacks), which are not served. Only the failure
// callbacks are ever called by the stand-in, since no ad loads.
package com.appodeal.ads

interface BannerCallbacks {
    fun onBannerLoaded(height: Int, isPrecache: Boolean)
    fun onBannerFailedToLoad()
    fun onBannerShown()
    fun onBannerShowFailed()
    fun onBannerClicked()
    fun onBannerExpired()
}

interface NativeCallbacks {
    fun onNativeLoaded()
    fun onNativeFailedToLoad()
    fun onNativeShown(ad: NativeAd)
    fun onNativeShowFailed(ad: NativeAd)
    fun onNativeClicked(ad: NativeAd)
    fun onNativeExpired()
}

interface InterstitialCallbacks {
    fun onInterstitialLoaded(isPrecache: Boolean)
    fun onInterstitialFailedToLoad()
    fun onInterstitialShown()
    fun onInterstitialShowFailed()
    fun onInterstitialClicked()
    fun onInterstitialClosed()
    fun onInterstitialExpired()
}

interface MrecCallbacks {
    fun onMrecLoaded(isPrecache: Boolean)
    fun onMrecFailedToLoad()
    fun onMrecShown()
    fun onMrecShowFailed()
    fun onMrecClicked()
    fun onMrecExpired()
}

/*
 * Declares the ad operations for a screen: initialize with an Activity, show banner, MREC and
 * interstitial ads under placement names, fetch a native ad, release each type, and ask whether
 * MREC may become native.
 */
package pro.talriro.cleaner.ads.domain.system

import android.app.Activity

import com.appodeal.ads.NativeAd

interface AdsSystem {
    fun initialize(activity: Activity)

    fun showBanner(activity: Activity, id: Int, placementName: String)

    fun showInterstitial(activity: Activity, placementName: String)

    fun showMrec(activity: Activity, id: Int, placementName: String)

    fun getNative(activity: Activity, placementName: String): NativeAd?

    fun releaseBanner(activity: Activity)

    fun releaseInterstitial(activity: Activity)

    fun releaseMrec(activity: Activity)

    fun releaseNative(activity: Activity)

    fun canReplaceMrecWithNative(): Boolean?
}

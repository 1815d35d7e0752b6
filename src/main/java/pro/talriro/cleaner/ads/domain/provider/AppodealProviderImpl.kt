/*
 * Wraps AppodealSystem and checks pro status before every ad call except initialize. When
 * IsProVersion returns true, show and release calls do nothing, and getNative and
 * canReplaceMrecWithNative return null. Pro status is checked again on each call, so a change in
 * subscription applies from the next call on.
 */
package pro.talriro.cleaner.ads.domain.provider

import android.app.Activity

import com.appodeal.ads.NativeAd

import pro.talriro.cleaner.ads.domain.interactor.ads.IsProVersion
import pro.talriro.cleaner.ads.domain.system.AppodealSystem

class AppodealProviderImpl(
    private val appodealSystem: AppodealSystem,
    private val isProVersion: IsProVersion,
) : AppodealProvider {

    /**
     * This call is not gated, so the SDK is set up even for pro users.
     */
    override fun initialize(activity: Activity) {
        appodealSystem.initialize(activity)
    }

    /**
     * Example: for a non-pro user the banner request is passed on with the same id and placement
     * name; for a pro user nothing happens.
     */
    override fun showBanner(activity: Activity, id: Int, placementName: String) {
        if (!isProVersion.exec()) {
            appodealSystem.showBanner(activity, id, placementName)
        }
    }

    override fun showMrec(activity: Activity, id: Int, placementName: String) {
        if (!isProVersion.exec()) {
            appodealSystem.showMrec(activity, id, placementName)
        }
    }

    override fun showInterstitial(activity: Activity, placementName: String) {
        if (!isProVersion.exec()) {
            appodealSystem.showInterstitial(activity, placementName)
        }
    }

    /**
     * For a pro user this returns null without touching the SDK. Otherwise it returns whatever the
     * system gives back, which may also be null.
     */
    override fun getNative(activity: Activity, placementName: String): NativeAd? {
        return if (!isProVersion.exec()) {
            appodealSystem.getNative(activity, placementName)
        } else null
    }

    override fun releaseBanner(activity: Activity) {
        if (!isProVersion.exec()) {
            appodealSystem.releaseBanner(activity)
        }
    }

    override fun releaseMrec(activity: Activity) {
        if (!isProVersion.exec()) {
            appodealSystem.releaseMrec(activity)
        }
    }

    override fun releaseInterstitial(activity: Activity) {
        if (!isProVersion.exec()) {
            appodealSystem.releaseInterstitial(activity)
        }
    }

    override fun releaseNative(activity: Activity) {
        if (!isProVersion.exec()) {
            appodealSystem.releaseNative(activity)
        }
    }

    /**
     * Null means no decision; Ads.canReplaceMrecWithNative also gives null when no provider is
     * set. Callers have to treat null apart from false.
     */
    override fun canReplaceMrecWithNative(): Boolean? {
        return if (!isProVersion.exec()) {
            appodealSystem.canReplaceMrecWithNative()
        } else null
    }
}

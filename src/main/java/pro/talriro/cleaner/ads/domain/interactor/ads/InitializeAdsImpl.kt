/*
 * Stores the injected provider in the shared Ads holder and then initializes it with the given
 * Activity. Calling it again logs an error and replaces the provider.
 */
package pro.talriro.cleaner.ads.domain.interactor.ads

import android.app.Activity

import pro.talriro.cleaner.ads.domain.Ads
import pro.talriro.cleaner.ads.domain.provider.AppodealProvider

class InitializeAdsImpl(
    private val appodealProvider: AppodealProvider,
) : InitializeAds {

    override fun exec(activity: Activity) {
        Ads.setup(appodealProvider)
        Ads.appodeal?.initialize(activity)
    }
}

/*
 * Contract for starting the ad SDK, which needs an Activity.
 */
package pro.talriro.cleaner.ads.domain.interactor.ads

import android.app.Activity

interface InitializeAds {
    fun exec(activity: Activity)
}

/*
 * Contract for setting up in-app messaging handling for an Activity.
 */
package pro.talriro.cleaner.domain.interactor

import android.app.Activity

interface InitInAppMessaging {

    fun exec(activity: Activity)
}

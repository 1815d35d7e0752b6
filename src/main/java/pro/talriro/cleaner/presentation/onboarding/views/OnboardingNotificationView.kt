/*
 * Routes touches and key presses on an onboarding overlay to its host OnboardingActivity. The
 * companion checks the activity's reported class name: outside the app's own package it starts the
 * notification, otherwise it may stop it. Touches go through manageTouchEvent before normal
 * handling. A back-key release, or a null key event, stops the notification and is consumed.
 */
package pro.talriro.cleaner.presentation.onboarding.views

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.FrameLayout

import pro.talriro.cleaner.presentation.onboarding.notification.OnboardingActivity

import timber.log.Timber

class OnboardingNotificationView (
    private val onboardingActivity: OnboardingActivity
): FrameLayout(onboardingActivity) {
    companion object {
        var usageStatsCurrentNotificationTimer = 0L

        fun manageTouchEvent(onboardingActivity: OnboardingActivity) {
            val className: String = onboardingActivity.getClassName()

            // A name that does not start with the app package means a fresh notification start,
            // carrying the current screen count in the bundle.
            if (!className.startsWith("pro.talriro.cleaner")) {
                Timber.d("Tests: first goes")
                val bundle = Bundle()
                // A null num is sent as 0.
                bundle.putInt("BUNDLE_SCREENS_NUM", onboardingActivity.num ?: 0)
                OnboardingActivity.startNotification(onboardingActivity, bundle)
            } else {
                // When num equals the task's activity count, nothing happens. When they differ,
                // for example num 2 against 3, the notification is stopped.
                if (onboardingActivity.num != onboardingActivity.getTaskNumOfActivities()) {
                    Timber.d("Tests: second goes")
                    onboardingActivity.preventNotification()
                }
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // && binds tighter than ||, so this matches a null event or a back key with ACTION_UP. A
        // back ACTION_DOWN falls through to the default dispatch.
        if (event == null || event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            onboardingActivity.preventNotification()
            return true
        }

        return super.dispatchKeyEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // If the touch check or the default handling throws, the exception is logged and the touch
        // is reported as not handled.
        return try {
            manageTouchEvent(onboardingActivity)
            super.onTouchEvent(event)
        } catch (exception: Exception) {
            Timber.e(exception)
            false
        }
    }
}

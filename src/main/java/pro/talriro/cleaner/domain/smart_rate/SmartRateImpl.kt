/*
 * On each call, this either shows a rating dialog or advances a stored session counter. Stored
 * state is reached only through injected interactors: a session count and a show-again flag.
 * Showing the dialog resets the count to zero. The dialog's callbacks set the flag and report
 * analytics. A high enough rating also starts the Play in-app review flow, whose asynchronous
 * request and launch outcomes are only logged.
 */
package pro.talriro.cleaner.domain.smart_rate

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewManagerFactory
import java.lang.ref.WeakReference
import javax.inject.Inject
import pro.talriro.cleaner.analytics.data.model.event.RatingAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.domain.interactor.GetSmartRateSessionsCount
import pro.talriro.cleaner.domain.interactor.GetSmartRateShow
import pro.talriro.cleaner.domain.interactor.ShouldShowSmartRate
import pro.talriro.cleaner.domain.interactor.UpdateSmartRateSessionsCount
import pro.talriro.cleaner.domain.interactor.UpdateSmartRateShow
import pro.talriro.cleaner.presentation.smart_rate.SmartRateDialogFragment
import timber.log.Timber

class SmartRateImpl @Inject constructor(
    private val shouldShowSmartRate: ShouldShowSmartRate,
    private val getSmartRateSessionsCount: GetSmartRateSessionsCount,
    private val getSmartRateShow: GetSmartRateShow,
    private val updateSmartRateSessionsCount: UpdateSmartRateSessionsCount,
    private val updateSmartRateShow: UpdateSmartRateShow,
) : SmartRate {

    private companion object {
        @Deprecated("")
        private const val MIN_SESSIONS_COUNT = 3
        /**
         * Ratings at or above this value also start the in-app review flow. For example, 4 does
         * and 3 does not.
         */
        private const val MIN_RATE_FOR_STORE = 4
    }

    override fun showSmartRate(activity: FragmentActivity) {
        // The decision whether to show belongs to ShouldShowSmartRate, and this class only
        // supplies MIN_SESSIONS_COUNT.
        if (shouldShowSmartRate.exec(MIN_SESSIONS_COUNT)) showRatingScreen(activity)
        else {
            var sessionCount = getSmartRateSessionsCount.exec()
            // The count grows only while the show-again flag is true. For example, a stored 2 is
            // pre-incremented and written back as 3. Once a callback sets the flag to false, the
            // count stays where it is.
            if (getSmartRateShow.exec()) updateSession(++sessionCount)
            // This reads the count from storage again, so the log shows what was actually written.
            Timber.d("SmartRate: updated count - ${getSmartRateSessionsCount.exec()}")
        }
    }

    private fun showRatingScreen(activity: FragmentActivity) {
        // The dialog callbacks can fire long after this method returns, so they reach the activity
        // only through a weak reference. If the activity has been collected by the time a high
        // rating arrives, the store review is skipped.
        val weakRef = WeakReference(activity)
        SmartRateDialogFragment.newInstance().apply {
            onRateListener = {
                setShowAgain(false)
                // report the chosen rating
                Analytics.reportEvent(RatingAnalyticsEvent.RatingRated(it))

                // ask for a store review if the user rates 4 or higher
                if (it >= MIN_RATE_FOR_STORE) {
                    Analytics.reportEvent(RatingAnalyticsEvent.RatingRatedHigh)
                    // The same activity serves as both the Context for the ReviewManager and the
                    // Activity that hosts the review flow.
                    weakRef.get()?.run { openGooglePlayStoreLink(this, this) }
                }
            }
            onNeverClickListener = {
                Analytics.reportEvent(RatingAnalyticsEvent.TapRatingNever)
                setShowAgain(false)
            }
            onLaterClickListener = {
                Analytics.reportEvent(RatingAnalyticsEvent.TapRatingLater)
                setShowAgain(true)
            }
        }.show(weakRef.get()!!)
        // Both steps run right after show() is called, before the user picks anything. The count
        // therefore starts again from 0 no matter which button is chosen later.
        Analytics.reportEvent(RatingAnalyticsEvent.ShowRatingPopup)
        updateSession(0)
    }

    private fun openGooglePlayStoreLink(context: Context, activity: Activity) {
        launchGooglePlayInAppReviewFlow(context, activity)
    }

    private fun launchGooglePlayInAppReviewFlow(context: Context, activity: Activity) {
        val manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        // launchReviewFlow needs the ReviewInfo in task.result, so the review is launched only
        // when the request succeeds. A failed request reaches only the failure listener below.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val flow = manager.launchReviewFlow(activity, task.result)
                flow.addOnCompleteListener {
                    Timber.d("SmartRate: successful launch the review flow")
                }
                flow.addOnFailureListener {
                    Timber.e(it, "SmartRate: failed to launch the review flow")
                }
            }
        }
        request.addOnFailureListener {
            Timber.e(it, "SmartRate: review flow request failed")
        }
    }

    private fun setShowAgain(show: Boolean) = updateSmartRateShow.exec(show)

    private fun updateSession(count: Int) = updateSmartRateSessionsCount.exec(count)
}

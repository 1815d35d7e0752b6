/*
 * Base fragment that sends its screenName to Analytics, marking the screen view's start in onStart
 * and its end in onStop.
 */
package pro.talriro.cleaner.core_ui

import androidx.fragment.app.Fragment
import pro.talriro.cleaner.analytics.domain.Analytics

abstract class BaseFragment : Fragment() {

    protected abstract val screenName: String

    override fun onStart() {
        super.onStart()
        reportScreenViewStart()
    }

    override fun onStop() {
        reportScreenViewEnd()
        super.onStop()
    }

    private fun reportScreenViewStart() {
        // The start report needs the activity, so it is skipped while detached; the end report in
        // onStop is sent regardless.
        activity?.let {
            Analytics.reportScreenViewStart(it, screenName)
        }
    }

    private fun reportScreenViewEnd() {
        Analytics.reportScreenViewEnd(screenName)
    }

}

/*
 * Declares the single entry point that may show a rating prompt over a FragmentActivity.
 */
package pro.talriro.cleaner.domain.smart_rate

import androidx.fragment.app.FragmentActivity

interface SmartRate {

    fun showSmartRate(activity: FragmentActivity)
}

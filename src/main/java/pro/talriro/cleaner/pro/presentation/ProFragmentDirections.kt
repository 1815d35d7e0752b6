/*
 * Wraps the navigation action id from the pro fragment to the pro status fragment as a
 * NavDirections value with no arguments.
 */
package pro.talriro.cleaner.pro.presentation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pro.talriro.cleaner.pro.R

class ProFragmentDirections private constructor() {
  companion object {
    fun actionProFragmentToProStatusFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_proFragment_to_proStatusFragment)
  }
}

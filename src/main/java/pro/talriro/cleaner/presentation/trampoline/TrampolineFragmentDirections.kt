/*
 * The companion's functions wrap each of TrampolineFragment's two action IDs in an
 * ActionOnlyNavDirections. The result is argument-free NavDirections that can be passed to
 * NavController.navigate.
 */
package pro.talriro.cleaner.presentation.trampoline

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pro.talriro.cleaner.R

class TrampolineFragmentDirections private constructor() {
  companion object {
    fun actionTrampolineFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_trampolineFragment_to_mainFragment)

    fun actionTrampolineFragmentToStartFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_trampolineFragment_to_startFragment)
  }
}

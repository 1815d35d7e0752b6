/*
 * Provides typed NavDirections factories for the two actions that leave startFragment. Each one
 * wraps an action id in ActionOnlyNavDirections, which carries no arguments.
 */
package pro.talriro.cleaner.presentation.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pro.talriro.cleaner.R

class StartFragmentDirections private constructor() {
  companion object {
    fun actionStartFragmentToPermissionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_startFragment_to_permissionsFragment)

    fun actionStartFragmentToTrampolineFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_startFragment_to_trampolineFragment)
  }
}

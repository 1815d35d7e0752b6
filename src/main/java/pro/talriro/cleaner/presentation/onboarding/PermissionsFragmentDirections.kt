package pro.talriro.cleaner.presentation.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pro.talriro.cleaner.R

/**
 * This class cannot be instantiated, and each factory wraps a single action ID and passes no
 * arguments.
 */
class PermissionsFragmentDirections private constructor() {
  companion object {
    fun actionPermissionsFragmentToFirstStepFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_permissionsFragment_to_firstStepFragment)

    fun actionPermissionsFragmentToTrampolineFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_permissionsFragment_to_trampolineFragment)

    fun actionPermissionsFragmentToProNavGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_permissionsFragment_to_pro_nav_graph)
  }
}

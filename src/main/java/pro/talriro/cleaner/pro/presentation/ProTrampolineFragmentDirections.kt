/*
 * Builds the navigation actions that leave the pro trampoline screen; the private constructor
 * leaves the companion factories as the only entry points.
 */
package pro.talriro.cleaner.pro.presentation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pro.talriro.cleaner.pro.R

class ProTrampolineFragmentDirections private constructor() {
  /**
   * Writes the onboarding flag under is_onboarding_launch, so the destination's argument reader
   * must use that same key.
   */
  private data class ActionProTrampolineFragmentToProFragment(
    val isOnboardingLaunch: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_proTrampolineFragment_to_proFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("is_onboarding_launch", this.isOnboardingLaunch)
        return result
    }
  }

  companion object {
    /**
     * Returns directions that carry only the action id and no arguments.
     */
    public fun actionProTrampolineFragmentToProStatusFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_proTrampolineFragment_to_proStatusFragment)

    public fun actionProTrampolineFragmentToProFragment(isOnboardingLaunch: Boolean = false):
        NavDirections = ActionProTrampolineFragmentToProFragment(isOnboardingLaunch)
  }
}

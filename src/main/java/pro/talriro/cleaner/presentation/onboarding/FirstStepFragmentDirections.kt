package pro.talriro.cleaner.presentation.onboarding

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pro.talriro.cleaner.R

/**
 * This class cannot be instantiated; only the companion factories create directions.
 */
class FirstStepFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same flag compare equal.
   */
  private data class ActionFirstStepFragmentToFilesCleanupFragment(
    val isOnboardingLaunch: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_firstStepFragment_to_filesCleanupFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key must match the argument name the destination reads, and a new Bundle is built on
        // every access.
        result.putBoolean("isOnboardingLaunch", this.isOnboardingLaunch)
        return result
      }
  }

  companion object {
    fun actionFirstStepFragmentToSecondStepFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_firstStepFragment_to_secondStepFragment)

    fun actionFirstStepFragmentToFilesCleanupFragment(isOnboardingLaunch: Boolean = false):
        NavDirections = ActionFirstStepFragmentToFilesCleanupFragment(isOnboardingLaunch)

    fun actionFirstStepFragmentToTrampolineFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_firstStepFragment_to_trampolineFragment)
  }
}

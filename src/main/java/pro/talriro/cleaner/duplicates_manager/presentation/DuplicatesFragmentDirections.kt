/*
 * Builds the navigation actions that lead away from the duplicates screen. Each companion factory
 * returns a NavDirections that pairs an action id with its arguments, so callers need not assemble
 * ids or Bundle keys themselves.
 */
package pro.talriro.cleaner.duplicates_manager.presentation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pro.talriro.cleaner.R

/**
 * The private constructor means there are no instances; callers use only the companion functions.
 */
class DuplicatesFragmentDirections private constructor() {
  private data class ActionDuplicatesFragmentToSuccessOperationFragment(
    public val mainTitle: String,
    public val destinationActionId: Int,
    public val toolbarTitle: String
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_duplicatesFragment_to_successOperationFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The Bundle keys are these literal strings, and any reader of the arguments must use the
        // same keys.
        result.putString("mainTitle", this.mainTitle)
        result.putInt("destinationActionId", this.destinationActionId)
        result.putString("toolbarTitle", this.toolbarTitle)
        return result
      }
  }

  public companion object {
    public fun actionDuplicatesFragmentToSuccessOperationFragment(
      mainTitle: String,
      destinationActionId: Int,
      toolbarTitle: String
    ): NavDirections = ActionDuplicatesFragmentToSuccessOperationFragment(mainTitle,
        destinationActionId, toolbarTitle)

    /**
     * This action passes no arguments, so only the action id is carried.
     */
    public fun actionDuplicatesFragmentToDuplicateNavGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_duplicatesFragment_to_duplicate_nav_graph)
  }
}

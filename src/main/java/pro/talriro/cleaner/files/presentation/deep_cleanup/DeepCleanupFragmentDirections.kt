/*
 * Builds the navigation action from the deep cleanup screen to the success screen. It packs a main
 * title, a destination action id and a toolbar title into a Bundle. Only the companion factory can
 * create it, because the constructors are private.
 */
package pro.talriro.cleaner.files.presentation.deep_cleanup

import android.os.Bundle
import androidx.navigation.NavDirections
import pro.talriro.cleaner.R

class DeepCleanupFragmentDirections private constructor() {
  private data class ActionDeepCleanupFragmentToSuccessOperationFragment(
    val mainTitle: String,
    val destinationActionId: Int,
    val toolbarTitle: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_deepCleanupFragment_to_successOperationFragment

    /**
     * Each call builds a new Bundle, keyed by the property names.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("mainTitle", this.mainTitle)
        result.putInt("destinationActionId", this.destinationActionId)
        result.putString("toolbarTitle", this.toolbarTitle)
        return result
      }
  }

  companion object {
    fun actionDeepCleanupFragmentToSuccessOperationFragment(
      mainTitle: String,
      destinationActionId: Int,
      toolbarTitle: String
    ): NavDirections = ActionDeepCleanupFragmentToSuccessOperationFragment(mainTitle,
        destinationActionId, toolbarTitle)
  }
}

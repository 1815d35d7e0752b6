/*
 * Builds the navigation action from the files cleanup screen to the success operation screen, with
 * a main title, a destination action id and a toolbar title as its arguments. The class itself
 * cannot be instantiated, so callers use the companion factory, which returns the action typed
 * only as NavDirections.
 */
package pro.talriro.cleaner.files.presentation.files_cleanup

import android.os.Bundle
import androidx.navigation.NavDirections
import pro.talriro.cleaner.R

class FilesCleanupFragmentDirections private constructor() {
    private data class ActionFilesCleanupFragmentToSuccessOperationFragment(
        val mainTitle: String,
        val destinationActionId: Int,
        val toolbarTitle: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_filesCleanupFragment_to_successOperationFragment

        /**
         * Each call builds a new Bundle keyed by the field names, so whatever reads these
         * arguments must use exactly these keys.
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
        fun actionFilesCleanupFragmentToSuccessOperationFragment(
            mainTitle: String,
            destinationActionId: Int,
            toolbarTitle: String
        ): NavDirections = ActionFilesCleanupFragmentToSuccessOperationFragment(mainTitle,
                destinationActionId, toolbarTitle)
    }
}

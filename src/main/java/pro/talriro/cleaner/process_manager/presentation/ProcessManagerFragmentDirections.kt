/*
 * Defines the single navigation action from the process manager screen to the success-operation
 * screen. It packs a main title, a destination action id and a toolbar title into that action's
 * argument Bundle. Because the outer constructor and the action class are both private, callers
 * can reach the action only through the companion factory.
 */
package pro.talriro.cleaner.process_manager.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import pro.talriro.cleaner.R

class ProcessManagerFragmentDirections private constructor() {
    private data class ActionProcessManagerFragmentToSuccessOperationFragment(
        val mainTitle: String,
        val destinationActionId: Int,
        val toolbarTitle: String
    ) : NavDirections {
        /**
         * Navigation resolves the target screen from this resource id.
         */
        override fun getActionId(): Int = R.id.action_processManagerFragment_to_successOperationFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                // All three arguments are always written, and none has a default, so callers must
                // supply each one.
                val result = Bundle()
                result.putString("mainTitle", this.mainTitle)
                result.putInt("destinationActionId", this.destinationActionId)
                result.putString("toolbarTitle", this.toolbarTitle)
                return result
            }
    }

    companion object {
        /**
         * The return type is NavDirections, which keeps the private data class hidden. Two calls
         * with equal arguments still produce equal values, because it is a data class.
         */
        fun actionProcessManagerFragmentToSuccessOperationFragment(
            mainTitle: String,
            destinationActionId: Int,
            toolbarTitle: String
        ): NavDirections = ActionProcessManagerFragmentToSuccessOperationFragment(mainTitle,
                destinationActionId, toolbarTitle)
    }
}

/*
 * Builds the NavDirections for the three actions that leave the onboarding second step. The
 * process manager action carries four arguments in a Bundle. The trampoline and pro graph actions
 * carry only an action id and no arguments.
 */
package pro.talriro.cleaner.presentation.onboarding

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import pro.talriro.cleaner.R

public class SecondStepFragmentDirections private constructor() {
    public companion object {
        /**
         * Every argument has a default, so callers pass only what differs. For example, the
         * onboarding start button sets only isOnboardingLaunch.
         */
        public fun actionSecondStepFragmentToProcessManagerFragment(
            isOnboardingLaunch: Boolean = false,
            isFastCleanup: Boolean = false,
            source: String = "",
            isNotificationCall: Boolean = false,
        ): NavDirections = ActionSecondStepFragmentToProcessManagerFragment(
          isOnboardingLaunch,
          
          isFastCleanup,
          
          source,
          
          isNotificationCall
          )

        public fun actionSecondStepFragmentToTrampolineFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_secondStepFragment_to_trampolineFragment)

        public fun actionSecondStepFragmentToProNavGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.action_secondStepFragment_to_pro_nav_graph)
    }

    /**
     * As a data class, two instances are equal when their four argument values match.
     */
    private data class ActionSecondStepFragmentToProcessManagerFragment(
        public val isOnboardingLaunch: Boolean = false,
        public val isFastCleanup: Boolean = false,
        public val source: String = "",
        public val isNotificationCall: Boolean = false,
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_secondStepFragment_to_processManagerFragment

        /**
         * These keys must match the argument names that the process manager destination reads. A
         * mismatch leaves that destination without the value.
         */
        override fun getArguments(): Bundle = Bundle().apply {
                this.putBoolean("isOnboardingLaunch", this@ActionSecondStepFragmentToProcessManagerFragment.isOnboardingLaunch)
            this.putBoolean("isFastCleanup", this@ActionSecondStepFragmentToProcessManagerFragment.isFastCleanup)
            this.putString("source", this@ActionSecondStepFragmentToProcessManagerFragment.source)
            this.putBoolean("isNotificationCall",
                this@ActionSecondStepFragmentToProcessManagerFragment.isNotificationCall)
        }
    }
}

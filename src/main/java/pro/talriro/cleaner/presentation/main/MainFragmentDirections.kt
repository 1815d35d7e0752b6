/*
 * Builds the NavDirections that a navigation controller follows from the main screen to its
 * destinations. Actions with no arguments wrap only an action resource id in
 * ActionOnlyNavDirections, while three actions use private data classes that pack their fields
 * into a Bundle under fixed string keys. Callers see only the NavDirections interface, so the
 * receiving screen must read the same keys with the same types.
 */
package pro.talriro.cleaner.presentation.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pro.talriro.cleaner.R

/**
 * The private constructor blocks instances, so every action is reached through the companion
 * object.
 */
class MainFragmentDirections private constructor() {
  companion object {
    public fun actionMainFragmentToAppsManagerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_appsManagerFragment)

    /**
     * With all defaults, the returned directions still put all four keys in the Bundle, so the
     * receiver finds each key present.
     */
    public fun actionMainFragmentToProcessManagerFragment(
      isOnboardingLaunch: Boolean = false,
      isFastCleanup: Boolean = false,
      source: String = "",
      isNotificationCall: Boolean = false,
    ): NavDirections = ActionMainFragmentToProcessManagerFragment(
        isOnboardingLaunch,
        isFastCleanup,
        source,
        isNotificationCall
    )

    public fun actionMainFragmentToDuplicatesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_duplicatesFragment)

    /**
     * No parameter has a default, so callers must supply all three values.
     */
    public fun actionMainFragmentToSuccessOperationFragment(
      mainTitle: String,
      destinationActionId: Int,
      toolbarTitle: String,
    ): NavDirections = ActionMainFragmentToSuccessOperationFragment(mainTitle, destinationActionId,
        toolbarTitle)

    public fun actionMainFragmentToDeepCleanupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_deepCleanupFragment)

    public fun actionMainFragmentToFilesCleanupFragment(isOnboardingLaunch: Boolean = false):
        NavDirections = ActionMainFragmentToFilesCleanupFragment(isOnboardingLaunch)

    public fun actionMainFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_settingsFragment)

    public fun actionMainFragmentToStartFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_startFragment)

    public fun actionMainFragmentToPhotosCardSortNavGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_photos_card_sort_nav_graph)

    public fun actionMainFragmentToProNavGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_pro_nav_graph)

    public fun actionMainFragmentToContactsCardSortNavGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_contacts_card_sort_nav_graph)
  }

  /**
   * Being a data class, two directions built from equal values compare equal.
   */
  private data class ActionMainFragmentToProcessManagerFragment(
    val isOnboardingLaunch: Boolean = false,
    val isFastCleanup: Boolean = false,
    val source: String = "",
    val isNotificationCall: Boolean = false,
  ) : NavDirections {
    /**
     * Only the action id is returned here; the destination it leads to comes from the navigation
     * graph, not from this class.
     */
    override fun getActionId(): Int = R.id.action_mainFragment_to_processManagerFragment

    /**
     * A fresh Bundle is built on each call, so changes to one returned Bundle do not reach later
     * calls.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isOnboardingLaunch", this.isOnboardingLaunch)
        result.putBoolean("isFastCleanup", this.isFastCleanup)
        result.putString("source", this.source)
        result.putBoolean("isNotificationCall", this.isNotificationCall)
        return result
      }
  }

  private data class ActionMainFragmentToSuccessOperationFragment(
    val mainTitle: String,
    val destinationActionId: Int,
    val toolbarTitle: String,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_mainFragment_to_successOperationFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("mainTitle", this.mainTitle)
        // Stored with putInt, so the receiver must read this key as an Int and not as a Long or a
        // String.
        result.putInt("destinationActionId", this.destinationActionId)
        result.putString("toolbarTitle", this.toolbarTitle)
        return result
      }
  }

  private data class ActionMainFragmentToFilesCleanupFragment(
    val isOnboardingLaunch: Boolean = false,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_mainFragment_to_filesCleanupFragment

    /**
     * Only one key goes into this Bundle.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isOnboardingLaunch", this.isOnboardingLaunch)
        return result
      }
  }
}

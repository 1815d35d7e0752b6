/*
 * Wraps the two settings navigation action ids as NavDirections with no arguments, so callers can
 * navigate without raw resource ids.
 */
package pro.talriro.cleaner.presentation.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import pro.talriro.cleaner.R

/**
 * The private constructor leaves only the companion factory functions.
 */
class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsFragmentToAboutAppFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_aboutAppFragment)

    fun actionSettingsFragmentToChangeSdCardPathFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_changeSdCardPathFragment)
  }
}

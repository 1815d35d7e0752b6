/*
 * Carries the single boolean navigation argument of the files cleanup screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "isOnboardingLaunch". Both readers fall
 * back to false when the key is absent, so a screen opened without arguments behaves like a
 * non-onboarding launch.
 */
package pro.talriro.cleaner.files.presentation.files_cleanup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FilesCleanupFragmentArgs(
    val isOnboardingLaunch: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isOnboardingLaunch", this.isOnboardingLaunch)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isOnboardingLaunch", this.isOnboardingLaunch)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilesCleanupFragmentArgs {
            bundle.setClassLoader(FilesCleanupFragmentArgs::class.java.classLoader)
            val __isOnboardingLaunch : Boolean
            // An absent key yields false, the same as the constructor default, and a present key
            // is read as stored.
            if (bundle.containsKey("isOnboardingLaunch")) {
                __isOnboardingLaunch = bundle.getBoolean("isOnboardingLaunch")
            } else {
                __isOnboardingLaunch = false
            }
            return FilesCleanupFragmentArgs(__isOnboardingLaunch)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FilesCleanupFragmentArgs {
            val __isOnboardingLaunch : Boolean?
            if (savedStateHandle.contains("isOnboardingLaunch")) {
                __isOnboardingLaunch = savedStateHandle["isOnboardingLaunch"]
                // The handle can hold an explicit null under this key, which is rejected with an
                // exception here instead of being treated as false like a missing key.
                if (__isOnboardingLaunch == null) {
                    throw IllegalArgumentException("Argument \"isOnboardingLaunch\" of type boolean does not support null values")
                }
            } else {
                __isOnboardingLaunch = false
            }
            return FilesCleanupFragmentArgs(__isOnboardingLaunch)
        }
    }
}

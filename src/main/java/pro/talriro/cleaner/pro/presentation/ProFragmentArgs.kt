/*
 * Holds this screen's single navigation argument, whether it was opened from onboarding, and
 * converts it to and from a Bundle and a SavedStateHandle under the key "is_onboarding_launch".
 * When that key is absent, both readers default to false.
 */
package pro.talriro.cleaner.pro.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProFragmentArgs(
  val isOnboardingLaunch: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("is_onboarding_launch", this.isOnboardingLaunch)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("is_onboarding_launch", this.isOnboardingLaunch)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProFragmentArgs {
      // Sets the bundle's class loader before any value is read from it.
      bundle.classLoader = ProFragmentArgs::class.java.classLoader
      val __isOnboardingLaunch : Boolean
      if (bundle.containsKey("is_onboarding_launch")) {
        __isOnboardingLaunch = bundle.getBoolean("is_onboarding_launch")
      } else {
        __isOnboardingLaunch = false
      }
      return ProFragmentArgs(__isOnboardingLaunch)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProFragmentArgs {
      val __isOnboardingLaunch : Boolean?
      if (savedStateHandle.contains("is_onboarding_launch")) {
        __isOnboardingLaunch = savedStateHandle["is_onboarding_launch"]
        // A key that is present but holds null is rejected with an exception rather than treated
        // as false.
        if (__isOnboardingLaunch == null) {
          throw IllegalArgumentException("Argument \"is_onboarding_launch\" of type boolean does not support null values")
        }
      } else {
        __isOnboardingLaunch = false
      }
      return ProFragmentArgs(__isOnboardingLaunch)
    }
  }
}

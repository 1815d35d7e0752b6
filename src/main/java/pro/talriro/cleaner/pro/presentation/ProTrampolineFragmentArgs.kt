/*
 * Converts the single boolean navigation argument of the pro trampoline screen between its
 * data-class form and a Bundle or SavedStateHandle, in both directions. All four conversions use
 * the key is_onboarding_launch, which must also match the key written by the navigation action,
 * and a missing key reads as false.
 */
package pro.talriro.cleaner.pro.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ProTrampolineFragmentArgs(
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
    fun fromBundle(bundle: Bundle): ProTrampolineFragmentArgs {
      // Sets the class loader before reading so the Bundle unpacks its contents with this app's
      // loader.
      bundle.setClassLoader(ProTrampolineFragmentArgs::class.java.classLoader)
      val __isOnboardingLaunch : Boolean
      if (bundle.containsKey("is_onboarding_launch")) {
        __isOnboardingLaunch = bundle.getBoolean("is_onboarding_launch")
      } else {
        __isOnboardingLaunch = false
      }
      return ProTrampolineFragmentArgs(__isOnboardingLaunch)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ProTrampolineFragmentArgs {
      val __isOnboardingLaunch : Boolean?
      if (savedStateHandle.contains("is_onboarding_launch")) {
        __isOnboardingLaunch = savedStateHandle["is_onboarding_launch"]
        // A key that is present but holds null is rejected instead of being mapped to false.
        if (__isOnboardingLaunch == null) {
          throw IllegalArgumentException("Argument \"is_onboarding_launch\" of type boolean does not support null values")
        }
      } else {
        __isOnboardingLaunch = false
      }
      return ProTrampolineFragmentArgs(__isOnboardingLaunch)
    }
  }
}

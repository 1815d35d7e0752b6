/*
 * Holds the three navigation arguments of the success screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "mainTitle", "destinationActionId" and
 * "toolbarTitle". Both parsing paths require each key to be present and non-null and throw
 * IllegalArgumentException otherwise, so a screen reached without all three arguments fails when
 * they are read. The writers and readers must use identical keys for a round trip to rebuild an
 * equal data-class instance.
 */
package pro.talriro.cleaner.presentation.success_screen

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SuccessOperationFragmentArgs(
  public val mainTitle: String,
  public val destinationActionId: Int,
  public val toolbarTitle: String
) : NavArgs {
  /**
   * Writes the same keys fromBundle expects, so fromBundle(args.toBundle()) equals args.
   */
  public fun toBundle(): Bundle {
    val __outArgs = Bundle()
    __outArgs.putString("mainTitle", this.mainTitle)
    __outArgs.putInt("destinationActionId", this.destinationActionId)
    __outArgs.putString("toolbarTitle", this.toolbarTitle)
    return __outArgs
  }

  /**
   * Mirrors toBundle for code that reads arguments through a SavedStateHandle, such as a view
   * model.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val __outState = SavedStateHandle()
    __outState.set("mainTitle", this.mainTitle)
    __outState.set("destinationActionId", this.destinationActionId)
    __outState.set("toolbarTitle", this.toolbarTitle)
    return __outState
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SuccessOperationFragmentArgs {
      bundle.setClassLoader(SuccessOperationFragmentArgs::class.java.classLoader)
      val __mainTitle : String
      if (bundle.containsKey("mainTitle")) {
        // A key that is present but holds null is rejected with a different message than a key
        // that is absent.
        __mainTitle = bundle.getString("mainTitle")
            ?:
            throw IllegalArgumentException("Argument \"mainTitle\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"mainTitle\" is missing and does not have an android:defaultValue")
      }
      val __destinationActionId : Int
      if (bundle.containsKey("destinationActionId")) {
        // The presence check is needed because getInt returns 0 for a missing key, which could not
        // be told apart from a real id of 0.
        __destinationActionId = bundle.getInt("destinationActionId")
      } else {
        throw IllegalArgumentException("Required argument \"destinationActionId\" is missing and does not have an android:defaultValue")
      }
      val __toolbarTitle : String
      if (bundle.containsKey("toolbarTitle")) {
        __toolbarTitle = bundle.getString("toolbarTitle")
            ?:
            throw IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue")
      }
      return SuccessOperationFragmentArgs(__mainTitle, __destinationActionId, __toolbarTitle)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SuccessOperationFragmentArgs {
      val __mainTitle : String?
      if (savedStateHandle.contains("mainTitle")) {
        __mainTitle = savedStateHandle["mainTitle"]
        if (__mainTitle == null) {
          throw IllegalArgumentException("Argument \"mainTitle\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mainTitle\" is missing and does not have an android:defaultValue")
      }
      val __destinationActionId : Int?
      if (savedStateHandle.contains("destinationActionId")) {
        __destinationActionId = savedStateHandle["destinationActionId"]
        if (__destinationActionId == null) {
          // The Bundle path never sees a null int, but a handle can hold null under a present key,
          // which an Int argument cannot accept.
          throw IllegalArgumentException("Argument \"destinationActionId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"destinationActionId\" is missing and does not have an android:defaultValue")
      }
      val __toolbarTitle : String?
      if (savedStateHandle.contains("toolbarTitle")) {
        __toolbarTitle = savedStateHandle["toolbarTitle"]
        if (__toolbarTitle == null) {
          throw IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue")
      }
      // The earlier null checks let the compiler treat the nullable locals as non-null here.
      return SuccessOperationFragmentArgs(__mainTitle, __destinationActionId, __toolbarTitle)
    }
  }
}

/*
 * Holds the four navigation arguments of the process manager screen and converts them to and from
 * a Bundle or a SavedStateHandle under the same string keys. The instance methods write every
 * field, and the companion's readers rebuild an instance. Each reader falls back to the
 * constructor default when a key is absent and throws when a key is present but holds null. Writer
 * and reader must use identical key spellings, because a mismatched key silently produces the
 * default instead of failing.
 */
package pro.talriro.cleaner.process_manager.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every field has a default, so callers may pass only the arguments they need. The readers below
 * apply the same defaults for missing keys.
 */
data class ProcessManagerFragmentArgs(
    val isOnboardingLaunch: Boolean = false,
    val isFastCleanup: Boolean = false,
    val source: String = "",
    val isNotificationCall: Boolean = false,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Every field is written unconditionally, so passing this Bundle to fromBundle returns an
        // equal instance.
        val result = Bundle()
        result.putBoolean("isOnboardingLaunch", this.isOnboardingLaunch)
        result.putBoolean("isFastCleanup", this.isFastCleanup)
        result.putString("source", this.source)
        result.putBoolean("isNotificationCall", this.isNotificationCall)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // This uses the same keys as toBundle, so fromSavedStateHandle reads back an equal
        // instance.
        val result = SavedStateHandle()
        result.set("isOnboardingLaunch", this.isOnboardingLaunch)
        result.set("isFastCleanup", this.isFastCleanup)
        result.set("source", this.source)
        result.set("isNotificationCall", this.isNotificationCall)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProcessManagerFragmentArgs {
            // The class loader is set before any value is read, so any unparceling of the bundle's
            // contents uses this class's loader.
            bundle.classLoader = ProcessManagerFragmentArgs::class.java.classLoader
            val __isOnboardingLaunch : Boolean
            // For a missing key the flag becomes false, matching the constructor default; the same
            // rule applies to the other flags below.
            if (bundle.containsKey("isOnboardingLaunch")) {
                __isOnboardingLaunch = bundle.getBoolean("isOnboardingLaunch")
            } else {
                __isOnboardingLaunch = false
            }
            val __isFastCleanup : Boolean
            if (bundle.containsKey("isFastCleanup")) {
                __isFastCleanup = bundle.getBoolean("isFastCleanup")
            } else {
                __isFastCleanup = false
            }
            val __source : String?
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source")
                // A key that exists but holds null is rejected rather than defaulted. For example,
                // putString("source", null) makes this throw, while omitting "source" yields the
                // default.
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                __source = ""
            }
            val __isNotificationCall : Boolean
            if (bundle.containsKey("isNotificationCall")) {
                __isNotificationCall = bundle.getBoolean("isNotificationCall")
            } else {
                __isNotificationCall = false
            }
            return ProcessManagerFragmentArgs(__isOnboardingLaunch,
                    __isFastCleanup, __source, __isNotificationCall)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProcessManagerFragmentArgs {
            // The local is nullable because the handle's indexed get may return null. The check
            // below narrows it to Boolean before the constructor call.
            val __isOnboardingLaunch : Boolean?
            if (savedStateHandle.contains("isOnboardingLaunch")) {
                __isOnboardingLaunch = savedStateHandle["isOnboardingLaunch"]
                // Unlike Bundle.getBoolean, the handle can hold an explicit null for this key, and
                // that case throws instead of becoming false.
                if (__isOnboardingLaunch == null) {
                    throw
                            IllegalArgumentException("Argument \"isOnboardingLaunch\" of type boolean does not suppor"
                    + "t null values")
                }
            } else {
                __isOnboardingLaunch = false
            }
            val __isFastCleanup : Boolean?
            if (savedStateHandle.contains("isFastCleanup")) {
                __isFastCleanup = savedStateHandle["isFastCleanup"]
                if (__isFastCleanup == null) {
                    throw
                            IllegalArgumentException("Argument \"isFastCleanup\" of type boolean does not support nul"
                    + "l values")
                }
            } else {
                __isFastCleanup = false
            }
            val __source : String?
            if (savedStateHandle.contains("source")) {
                __source = savedStateHandle["source"]
                if (__source == null) {
                    throw
                            IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null "
                    + "value")
                }
            } else {
                __source = ""
            }
            val __isNotificationCall : Boolean?
            if (savedStateHandle.contains("isNotificationCall")) {
                __isNotificationCall = savedStateHandle["isNotificationCall"]
                if (__isNotificationCall == null) {
                    throw
                            IllegalArgumentException("Argument \"isNotificationCall\" of type boolean does not suppor"
                    + "t null values")
                }
            } else {
                __isNotificationCall = false
            }
            // Every local is non-null by this point, since each null branch threw, so the locals
            // can be passed as non-null constructor parameters.
            return ProcessManagerFragmentArgs(__isOnboardingLaunch, __isFastCleanup, __source,
                    __isNotificationCall)
        }
    }
}

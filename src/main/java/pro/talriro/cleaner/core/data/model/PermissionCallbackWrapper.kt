/*
 * Holds two flags describing a permission callback: isUserCallback and isGranted.
 */
package pro.talriro.cleaner.core.data.model

data class PermissionCallbackWrapper(
    val isUserCallback: Boolean,
    val isGranted: Boolean
)

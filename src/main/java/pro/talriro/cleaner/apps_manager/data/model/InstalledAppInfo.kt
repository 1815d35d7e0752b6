/*
 * Describes one installed app. sizeInMb is mutable so the size can be filled in later.
 */
package pro.talriro.cleaner.apps_manager.data.model

import android.graphics.drawable.Drawable

data class InstalledAppInfo(
    val name: String?,
    var sizeInMb: Double = 0.0,
    val icon: Drawable?,
    val packageName: String,
    val lastUse: Long
)

/*
 * One main-screen feature: an icon resource and its display name.
 */
package pro.talriro.cleaner.data.model

data class MainFeatureItem(
    val iconResId :Int,
    val featureName: String,
)

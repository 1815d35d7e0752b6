// Stand-in for the Appodeal ads SDK native-ad types (com.appodeal.ads.Native settings and
// com.appodeal.ads.NativeAd), which are not served. The stand-in never creates a NativeAd.
package com.appodeal.ads

import android.content.Context

object Native {
    enum class MediaAssetType { ALL }

    enum class NativeAdType { Auto }
}

interface NativeAd {
    fun canShow(context: Context, placementName: String): Boolean
}

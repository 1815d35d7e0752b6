// Stand-in for the Appodeal ads SDK native ad view (com.appodeal.ads.native_ad.views.
// NativeAdViewContentStream), which is not served: an empty layout. The stand-in never hands out a
// native ad, so there is nothing to draw.
package com.appodeal.ads.native_ad.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.appodeal.ads.NativeAd

class NativeAdViewContentStream @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun setNativeAd(ad: NativeAd) {}
}

// Stand-in for com.yuyakaido.android.cardstackview.StackFrom (CardStackView library, not served):
// the edge the cards under the top one peek out from.
package com.yuyakaido.android.cardstackview

enum class StackFrom { Top }

// Stand-in for com.yuyakaido.android.cardstackview.Duration (CardStackView library, not served):
// animation lengths in milliseconds.
package com.yuyakaido.android.cardstackview

enum class Duration(val duration: Int) { Normal(200) }

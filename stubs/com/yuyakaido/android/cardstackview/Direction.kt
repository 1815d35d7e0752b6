// Stand-in for com.yuyakaido.android.cardstackview.Direction (CardStackView library, not served):
// the side a card leaves or comes back from. Only the horizontal sides the app uses.
package com.yuyakaido.android.cardstackview

enum class Direction { Left, Right }

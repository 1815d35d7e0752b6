// Stand-in for com.yuyakaido.android.cardstackview.CardStackListener (CardStackView library, not
// served): what CardStackView reports while the top card is dragged, swiped away or brought back.
package com.yuyakaido.android.cardstackview

import android.view.View

interface CardStackListener {
    /** During a drag; ratio is 0..1, how far the card is towards being swiped. */
    fun onCardDragging(direction: Direction?, ratio: Float)
    /** After the top card has left and the next one is on top. */
    fun onCardSwiped(direction: Direction?)
    /** After the last swiped card is back on top. */
    fun onCardRewound()
    /** After a drag released short of the threshold has put the card back. */
    fun onCardCanceled()
    fun onCardAppeared(view: View?, position: Int)
    fun onCardDisappeared(view: View?, position: Int)
}

// Stand-in for com.yuyakaido.android.cardstackview.CardStackView (CardStackView library, not served):
// a RecyclerView for a CardStackLayoutManager. A horizontal drag moves the top card, swipe() and
// rewind() run the layout manager's animations, and a new data set (notifyDataSetChanged) starts the
// stack again at its first card.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    private val manager get() = layoutManager as? CardStackLayoutManager

    private val resetObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            manager?.reset()
        }
    }

    init {
        // The layout manager animates the cards itself.
        itemAnimator = null
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        this.adapter?.unregisterAdapterDataObserver(resetObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(resetObserver)
    }

    /** Sends the top card away in the direction of the current SwipeAnimationSetting. */
    fun swipe() {
        manager?.swipe()
    }

    /** Brings the last swiped card back on top. */
    fun rewind() {
        manager?.rewind()
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (!dragging && abs(e.x - downX) > touchSlop) {
                dragging = manager?.canDrag() == true
            }
        }
        return dragging
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val lm = manager ?: return false
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                dragging = false
                return lm.canDrag()
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && abs(e.x - downX) > touchSlop) dragging = lm.canDrag()
                if (dragging) lm.drag(e.x - downX, e.y - downY)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) lm.release()
                dragging = false
            }
        }
        return true
    }
}

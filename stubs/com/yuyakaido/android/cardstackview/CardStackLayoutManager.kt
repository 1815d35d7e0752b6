// Stand-in for com.yuyakaido.android.cardstackview.CardStackLayoutManager (CardStackView library, not
// served): lays out the adapter's cards as a stack from topPosition (the top card drawn last, the ones
// under it shifted and shrunk), moves the top card with a drag, animates it away on a swipe or back on
// a rewind, and tells the CardStackListener.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Unlike the library, a swipe here only goes sideways. A drag starts only while horizontal
 * scrolling is on. On release only the horizontal distance is weighed against the threshold. Any
 * direction but Left is animated off to the right. The library also swipes cards up and down.
 */
class CardStackLayoutManager(
    context: Context,
    private val listener: CardStackListener
) : RecyclerView.LayoutManager() {

    private val density = context.resources.displayMetrics.density

    /** Adapter position of the card on top; every card before it has been swiped away. */
    var topPosition = 0
        private set

    /**
     * Starts as Top here, while the library starts at StackFrom.None, which stacks cards with no
     * offset; in this stub any value but Top shifts each lower card down, so no setting leaves
     * them unshifted.
     */
    private var from = StackFrom.Top
    private var count = 3
    private var degree = 20f
    private var vertical = true
    private var horizontal = true
    private var interval = 8f
    private var scale = 0.95f
    private var threshold = 0.3f
    private var swipeSetting = SwipeAnimationSetting.Builder().build()
    private var rewindSetting = RewindAnimationSetting.Builder().build()

    private var dragX = 0f
    private var dragY = 0f
    private var busy = false
    private var rewinding = false

    fun setStackFrom(stackFrom: StackFrom) { from = stackFrom }
    fun setVisibleCount(visibleCount: Int) { count = visibleCount }
    fun setMaxDegree(maxDegree: Float) { degree = maxDegree }
    fun setCanScrollVertical(canScrollVertical: Boolean) { vertical = canScrollVertical }
    fun setCanScrollHorizontal(canScrollHorizontal: Boolean) { horizontal = canScrollHorizontal }
    /** In dp. */
    fun setTranslationInterval(translationInterval: Float) { interval = translationInterval }
    fun setScaleInterval(scaleInterval: Float) { scale = scaleInterval }
    /** Share of the width a drag must pass to swipe the card on release. */
    fun setSwipeThreshold(swipeThreshold: Float) { threshold = swipeThreshold }
    fun setSwipeAnimationSetting(setting: SwipeAnimationSetting) { swipeSetting = setting }
    fun setRewindAnimationSetting(setting: RewindAnimationSetting) { rewindSetting = setting }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val last = min(topPosition + count, state.itemCount) - 1
        for (position in last downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(view, paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
            val depth = position - topPosition
            val cardScale = 1f - depth * (1f - scale)
            view.scaleX = cardScale
            view.scaleY = cardScale
            if (depth == 0) {
                moveTop(view)
            } else {
                view.rotation = 0f
                view.translationX = 0f
                view.translationY = depth * interval * density * (if (from == StackFrom.Top) -1 else 1)
            }
        }
        if (rewinding) {
            rewinding = false
            val view = findViewByPosition(topPosition)
            if (view == null) {
                busy = false
                listener.onCardRewound()
                return
            }
            val side = sign(rewindSetting.direction)
            view.translationX = side * width
            view.rotation = side * degree
            animate(view, 0f, 0f, rewindSetting.duration, rewindSetting.interpolator) {
                listener.onCardRewound()
                listener.onCardAppeared(view, topPosition)
            }
        }
    }

    /** A new data set starts again from its first card. */
    internal fun reset() {
        topPosition = 0
        dragX = 0f
        dragY = 0f
        busy = false
        rewinding = false
    }

    internal fun canDrag() = horizontal && !busy && topPosition < itemCount

    internal fun drag(dx: Float, dy: Float) {
        val view = findViewByPosition(topPosition) ?: return
        dragX = dx
        dragY = if (vertical) dy else 0f
        moveTop(view)
        listener.onCardDragging(side(dx), min(abs(dx) / (width / 2f), 1f))
    }

    /** The finger is up: past the threshold the card goes on in its direction, else it moves back. */
    internal fun release() {
        val view = findViewByPosition(topPosition) ?: return
        if (abs(dragX) / width > threshold) {
            swipe(side(dragX))
        } else {
            animate(view, 0f, 0f, Duration.Normal.duration, DecelerateInterpolator()) {
                dragX = 0f
                dragY = 0f
                listener.onCardCanceled()
            }
        }
    }

    internal fun swipe(direction: Direction = swipeSetting.direction) {
        if (busy || topPosition >= itemCount) return
        val view = findViewByPosition(topPosition) ?: return
        val position = topPosition
        listener.onCardDisappeared(view, position)
        animate(view, sign(direction) * width * 1.5f, 1f, swipeSetting.duration, swipeSetting.interpolator) {
            dragX = 0f
            dragY = 0f
            topPosition = position + 1
            requestLayout()
            listener.onCardSwiped(direction)
            listener.onCardAppeared(findViewByPosition(topPosition), topPosition)
        }
    }

    internal fun rewind() {
        if (busy || topPosition == 0) return
        busy = true
        findViewByPosition(topPosition)?.let { listener.onCardDisappeared(it, topPosition) }
        topPosition--
        rewinding = true
        requestLayout()
    }

    private fun moveTop(view: View) {
        view.translationX = dragX
        view.translationY = dragY
        view.rotation = if (width == 0) 0f else dragX / width * degree
    }

    /** Moves the card to x (rotated by tilt times the maximum degree), then runs end. */
    private fun animate(view: View, x: Float, tilt: Float, duration: Int, interpolator: Interpolator, end: () -> Unit) {
        busy = true
        view.animate()
            .translationX(x)
            .translationY(0f)
            .rotation(if (x == 0f) 0f else tilt * degree * (if (x < 0) -1 else 1))
            .setDuration(duration.toLong())
            .setInterpolator(interpolator)
            .withEndAction {
                busy = false
                end()
            }
            .start()
    }

    private fun side(dx: Float) = if (dx < 0) Direction.Left else Direction.Right

    private fun sign(direction: Direction) = if (direction == Direction.Left) -1f else 1f
}

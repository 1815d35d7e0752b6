/*
 * Backs a swipeable card stack. Each card shows a spinner while its photo is requested through the
 * loadPhoto callback, and the caller later hands the bitmap back through updatePhoto. The bitmap
 * is matched to a card by id and to an on-screen holder by position. It is rescaled to fit the
 * card before display, and a fit that comes out empty requests the photo again. During a swipe,
 * updateAlphaByIndex tints the card's overlay for right or left, and clearAlphaByIndex or
 * reattachment resets it to transparent. setAlpha and ViewHolder.updatePhoto act only on holders
 * whose itemView.tag holds a wrapper.
 */
package pro.talriro.cleaner.card_photo_deletion.presentation.adapter

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.yuyakaido.android.cardstackview.Direction
import pro.talriro.cleaner.card_photo_deletion.R
import pro.talriro.cleaner.card_photo_deletion.databinding.ViewPhotosItemCardBinding
import pro.talriro.cleaner.data.data.entity.CardPhotoDeletionWrapper
import pro.talriro.cleaner.data.data.model.LoadPhotoWrapper
import timber.log.Timber

internal class CardSortAdapter(
    private val resources: Resources
) : RecyclerView.Adapter<CardSortAdapter.ViewHolder>() {

    /**
     * Called by bind with the card to load, and again by ViewHolder.updatePhoto when the bitmap
     * cannot be scaled. The result is expected back through updatePhoto.
     */
    var loadPhoto: (CardPhotoDeletionWrapper) -> Unit = {}
    var cards: List<CardPhotoDeletionWrapper> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ViewPhotosItemCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(cards[position])
    }

    /**
     * Resets the overlay, so a recycled or returning card does not keep a tint from an earlier
     * swipe.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.clearAlpha()
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    fun updateAlphaByIndex(alpha: Float, index: Int, direction: Direction, rv: RecyclerView) {
        (rv.findViewHolderForAdapterPosition(index) as ViewHolder?)?.setAlpha(alpha, direction)
    }

    fun clearAlphaByIndex(index: Int, rv: RecyclerView) {
        (rv.findViewHolderForAdapterPosition(index) as ViewHolder?)?.clearAlpha()
    }

    /**
     * Uses the first card with a matching id, and indexOf then finds its position by equality. If
     * no card matches or its holder is not on screen, the bitmap is dropped.
     */
    fun updatePhoto(rv: RecyclerView, photoWrapper: LoadPhotoWrapper) {
        Timber.d("Photo update: update")
        cards.find { it.id == photoWrapper.id }
            ?.let { card ->
                Timber.d("Photo update: compare is true")
                val curPos = cards.indexOf(card)

                (rv.findViewHolderForAdapterPosition(curPos) as ViewHolder?)?.updatePhoto(photoWrapper.bitmap)
            }
    }

    inner class ViewHolder(
        private val binding: ViewPhotosItemCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setAlpha(alpha: Float, direction: Direction) {
            (itemView.tag as? CardPhotoDeletionWrapper)?.let {
                // Right uses the yes background and Left the no background. Any other direction
                // keeps the current background and changes only the alpha.
                when (direction) {
                    Direction.Right -> {
                        binding.testOverlayFl.setBackgroundResource(R.drawable.drawable_card_overlay_yes_background)
                    }
                    Direction.Left -> {
                        binding.testOverlayFl.setBackgroundResource(R.drawable.drawable_card_overlay_no_background)
                    }
                    else -> {}
                }

                binding.testOverlayFl.setAlpha(alpha)
            }
        }

        fun clearAlpha() {
            binding.testOverlayFl.alpha = 0f
        }

        /**
         * Does nothing until bind has set the tag. A null bitmap shows the no-photo icon over an
         * emptied image view.
         */
        fun updatePhoto(bitmap: Bitmap?) {
            (itemView.tag as? CardPhotoDeletionWrapper)?.let {
                binding.progressLoadingCard.visibility = View.GONE
                binding.cardPhotoIv.visibility = View.VISIBLE

                if (bitmap == null) {
                    binding.cardNoPhotoIv.visibility = View.VISIBLE
                    binding.cardPhotoIv.setImageDrawable(null)
                } else {
                    binding.cardNoPhotoIv.visibility = View.GONE
                    // updateImage returns false when the scaled size truncates to zero, so the
                    // photo is requested again.
                    if (!updateImage(binding.cardPhotoIv, bitmap)) {
                        loadPhoto(it)
                    }
                }
            }
        }

        fun bind(photo: CardPhotoDeletionWrapper) {
            // Set before loadPhoto, because updatePhoto ignores holders with no tag.
            itemView.tag = photo
            binding.cardPhotoIv.clipToOutline = true
            binding.cardPhotoIv.visibility = View.GONE
            binding.progressLoadingCard.visibility = View.VISIBLE

            loadPhoto(photo)
        }
    }

    private fun updateImage(imageView: AppCompatImageView, bitmap: Bitmap?): Boolean {
        if (bitmap == null) {
            Glide
                .with(imageView)
                .load(R.drawable.ic_no_photo)
                .centerCrop()
                .into(imageView)
            return true
        }

        // Sizes are read from the drawable, whose intrinsic size follows the density of the given
        // resources rather than the raw bitmap size.
        val drawable = bitmapToDrawable(bitmap)
        val drawableHeight = drawable.intrinsicHeight.toFloat()
        val drawableWidth = drawable.intrinsicWidth.toFloat()
        val containerHeight = imageView.height.toFloat()
        val containerWidth = imageView.width.toFloat()

        // A portrait photo gets the width that fits the container's shape. For a 1000x2000 photo
        // in a 500x800 box, contentScale is 2 and containerScale is 1.6, so needWidth is 400 and
        // the photo becomes 400x800. For a 1000x1200 photo in the same box, scale is 1.2-1.6+1 =
        // 0.6 and needWidth is 300. A scale of zero or less gives containerWidth * contentScale /
        // containerScale instead. A landscape or square photo takes the container's width.
        val needWidth = if (drawableHeight > drawableWidth) {
            val contentScale = drawableHeight / drawableWidth
            val containerScale = containerHeight / containerWidth

            if (contentScale > containerScale) {
                containerWidth / (contentScale / containerScale)
            } else {
                val scale = contentScale - containerScale + 1f
                if (scale > 0f) containerWidth * scale else containerWidth * (contentScale / containerScale)
            }
        } else {
            containerWidth
        }

        // Dividing both sides by the same factor keeps the aspect ratio while the width becomes
        // needWidth. For a landscape photo in a zero-width container, needWidth is 0, the factor
        // is infinite and both new sides are 0.
        val scale = drawableWidth / needWidth
        var newDrawableWidth = drawableWidth / scale
        var newDrawableHeight = drawableHeight / scale

        Timber.d("Diff test: before: newDrawableWidth - $newDrawableWidth , newDrawableHeight - $newDrawableHeight , containerWidth - $containerWidth , containerHeight - $containerHeight")

        var needTransform = false

        // a portrait image only slightly narrower than the container is stretched to its full width
        if (newDrawableHeight > newDrawableWidth) {
            if (newDrawableWidth < containerWidth) {
                val diffPercent = newDrawableWidth * 100 / containerWidth
                Timber.d("Diff test: widthDiff - $diffPercent")

                // With SCALED_IMAGE_DIFF at 15, a 450-wide result in a 500-wide box is at 90
                // percent, a gap of 10, so it becomes 500 wide and its height grows by 500/450. At
                // 400 wide the gap is 20, and the size stays as it is.
                if ((100 - diffPercent) <= SCALED_IMAGE_DIFF) {
                    val scaleX = containerWidth / newDrawableWidth
                    newDrawableHeight *= scaleX
                    newDrawableWidth = containerWidth

                    needTransform = true
                }
            }
        }

        Timber.d("Diff test: after: newDrawableWidth - $newDrawableWidth , newDrawableHeight - $newDrawableHeight , containerWidth - $containerWidth , containerHeight - $containerHeight")
        // Truncates to whole pixels before the size check, so any side below 1 becomes 0.
        newDrawableWidth = newDrawableWidth.toInt().toFloat()
        newDrawableHeight = newDrawableHeight.toInt().toFloat()

        // createScaledBitmap rejects non-positive sizes, so that case returns false and the caller
        // reloads.
        if (newDrawableWidth > 0 && newDrawableHeight > 0) {
            val newBitmap = Bitmap.createScaledBitmap(
                bitmap,
                newDrawableWidth.toInt(),
                newDrawableHeight.toInt(),
                true
            )
            // A stretched image goes through Glide's centerCrop, which trims it to the view's
            // bounds. Otherwise the scaled bitmap is set directly.
            if (needTransform) {
                Glide
                    .with(imageView)
                    .load(newBitmap)
                    .centerCrop()
                    .into(imageView)
            } else {
                imageView.setImageBitmap(newBitmap)
            }
            return true
        } else {
            return false
        }
    }

    private fun bitmapToDrawable(bitmap: Bitmap): Drawable {
        return BitmapDrawable(resources, bitmap)
    }

    private companion object {
        private const val SCALED_IMAGE_DIFF = 15f
    }
}

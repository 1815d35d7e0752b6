/*
 * Shows contacts as swipeable cards, each with a name, first email, first phone number and a photo
 * that arrives later. Binding a card shows a progress indicator and calls loadUserPhoto. The
 * caller later hands the result to updatePhoto, which finds the card by id and fills it if its
 * holder is laid out. During a swipe, updateAlphaByIndex tints an overlay by direction and
 * strength; clearAlphaByIndex or reattaching the view resets it.
 */
package presentation.adapter

import android.content.res.Resources
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.yuyakaido.android.cardstackview.Direction
import domain.interactor.Utils
import pro.talriro.cleaner.contacts.R
import pro.talriro.cleaner.contacts.databinding.ViewContactsItemCardBinding
import pro.talriro.cleaner.data.data.model.LoadPhotoWrapper
import pro.talriro.cleaner.data.data.model.entity.CardContactDeletionWrapper

class CardSortContactsAdapter(
    private val resources: Resources
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read this list directly, and assigning it sends no notify
     * call to the RecyclerView.
     */
    var cards: List<CardContactDeletionWrapper> = listOf()

    /**
     * Invoked once per bind with that contact. The default does nothing, so the progress indicator
     * stays until updatePhoto is called.
     */
    var loadUserPhoto: (CardContactDeletionWrapper) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewContactsItemCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                holder.bind(cards[position])
            }
            else -> {
                throw IllegalStateException("Unexpected view holder")
            }
        }
    }

    /**
     * Resets the overlay whenever a holder's view is attached, so a tint set during an earlier
     * swipe does not carry over.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is ViewHolder -> {
                holder.clearAlpha()
            }
            else -> {
                throw IllegalStateException("Unexpected view holder")
            }
        }
    }

    override fun getItemCount(): Int = cards.size

    /**
     * Does nothing when no holder is laid out at index, because findViewHolderForAdapterPosition
     * returns null then.
     */
    fun updateAlphaByIndex(alpha: Float, index: Int, direction: Direction, rv: RecyclerView) {
        ((rv.findViewHolderForAdapterPosition(index)) as ViewHolder?)?.setAlpha(alpha, direction)
    }

    fun clearAlphaByIndex(index: Int, rv: RecyclerView) {
        ((rv.findViewHolderForAdapterPosition(index)) as ViewHolder?)?.clearAlpha()
    }

    fun updatePhoto(rv: RecyclerView, photoWrapper: LoadPhotoWrapper) {
        // Looks the card up by id rather than by position, so a photo that arrives after the list
        // changes still reaches the matching card. It returns early if that contact is no longer
        // in cards.
        val index = cards.indexOfFirst { it.id == photoWrapper.id }
        if (index == -1) return
        val holder = (rv.findViewHolderForAdapterPosition(index) as ViewHolder?)
        holder?.updatePhoto(photoWrapper.bitmap)
    }

    inner class ViewHolder(private val binding: ViewContactsItemCardBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun setAlpha(alpha: Float, direction: Direction) {
            // The tag is null until bind runs, so holders that were never bound ignore overlay
            // changes.
            if (itemView.tag as CardContactDeletionWrapper? != null) {
                when (direction) {
                    // Left uses the no background and Right uses the yes background. Any other
                    // direction keeps the current background and only changes alpha.
                    Direction.Left -> binding.testOverlayFl.setBackgroundResource(R.drawable.drawable_card_overlay_no_background)
                    Direction.Right -> binding.testOverlayFl.setBackgroundResource(R.drawable.drawable_card_overlay_yes_background)
                    else -> {}
                }
                binding.testOverlayFl.alpha = alpha
            }
        }

        fun clearAlpha() {
            binding.testOverlayFl.alpha = 0.0f
        }

        fun updatePhoto(bitmap: Bitmap?) {
            if (itemView.tag as CardContactDeletionWrapper? != null) {
                if (bitmap != null) {
                    updateContactIcon(binding.contactUserIconIv, bitmap)
                } else {
                    updateContactIconWithNoPhoto(binding.contactUserIconIv)
                }
                // Both branches swap the progress indicator for the icon, undoing what setupPhoto
                // set.
                binding.progressLoadingCard.visibility = View.GONE
                binding.contactUserIconIv.visibility = View.VISIBLE
            }
        }

        private fun updateContactIconWithNoPhoto(imageView: AppCompatImageView) {
            val contact = itemView.tag as CardContactDeletionWrapper?
                ?: return
            // Up to two initials taken from the words of the display name
            var initials = ""
            // Example: "  mary ann lee" splits into two empty strings and then the three words.
            // The empty ones are skipped and the loop stops at "MA". A blank name gives empty
            // initials.
            val names = contact.displayName.split(" ")
            for (name in names) {
                if (name.isEmpty()) continue
                initials += name.first().toString().uppercase()

                if (initials.length >= 2) {
                    break
                }
            }
            binding.contactUserIconTv.text = initials

            // Math.random is below 1, so the index falls in 0 until size.
            val randomBG = Utils.iconBackgrounds[(Math.random() * Utils.iconBackgrounds.size).toInt()]

            (ResourcesCompat.getDrawable(resources, randomBG, null) ?: return)
                .toBitmap(imageView.width, imageView.height)
                .let { imageView.setImageBitmap(with(Utils) { it.roundBitmapCorners() }) }
        }

        private fun updateContactIcon(imageView: AppCompatImageView, bitmap: Bitmap) {
            // Clears initials left by an earlier no-photo contact in this recycled view.
            binding.contactUserIconTv.text = ""
            imageView.setImageBitmap(with(Utils) { bitmap.roundBitmapCorners() })
        }

        fun bind(contact: CardContactDeletionWrapper) {
            // The tag is set first because updatePhoto and setAlpha check it to see whether the
            // holder is bound.
            itemView.tag = contact

            setupDisplayName(contact)

            setupEmail(contact)

            setupNumbers(contact)

            setupPhoto(contact)
        }

        private fun setupDisplayName(contact: CardContactDeletionWrapper) {
            binding.contactUserNameTv.text = contact.displayName
        }

        private fun setupEmail(contact: CardContactDeletionWrapper) {
            if (contact.emails.isNotEmpty()) {
                binding.contactUserEmailTv.text = contact.emails[0]
                binding.contactUserEmailTv.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the email row's space in the layout. The phone row below is
                // removed with GONE, and a no-number label is shown in its place.
                binding.contactUserEmailTv.visibility = View.INVISIBLE
            }
        }

        private fun setupNumbers(contact: CardContactDeletionWrapper) {
            if (contact.phoneNumbers.isNotEmpty()) {
                binding.contactUserPhoneTv.text = contact.phoneNumbers[0]
                binding.contactUserPhoneTv.visibility = View.VISIBLE
                binding.contactUserNoNumberFactorTv.visibility = View.GONE
            } else {
                binding.contactUserPhoneTv.visibility = View.GONE
                binding.contactUserNoNumberFactorTv.visibility = View.VISIBLE
            }
        }

        private fun setupPhoto(contact: CardContactDeletionWrapper) {
            // Clears the previous contact's image and shows progress until updatePhoto arrives for
            // this contact.
            binding.contactUserIconIv.setImageDrawable(null)
            binding.contactUserIconIv.visibility = View.INVISIBLE
            binding.progressLoadingCard.visibility = View.VISIBLE

            loadUserPhoto.invoke(contact)
        }
    }
}

/*
 * Shows a grid of photos, each with a check mark, and keeps the checked ones in the adapter's own
 * totalPhotos list rather than in the items. Each holder stores its current wrapper in
 * itemView.tag, so click listeners set once in init, and rebinding on reattach, can find the item.
 * Every bind reads totalPhotos to choose the check icon and copies the result into the wrapper's
 * isSelected.
 */
package pro.talriro.cleaner.card_photo_deletion.presentation.adapter

import android.content.res.Resources
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pro.talriro.cleaner.card_photo_deletion.R
import pro.talriro.cleaner.card_photo_deletion.databinding.ViewItemPhotoBinding
import pro.talriro.cleaner.data.data.entity.CardPhotoDeletionWrapper

internal class CardPhotoDeleteAdapter(
    private val resources: Resources,
) : RecyclerView.Adapter<CardPhotoDeleteAdapter.ViewHolder>() {

    /**
     * Read by position in onBindViewHolder and getItemCount. totalPhotos holds the checked subset,
     * and contains and remove match items by the wrapper's equality.
     */
    var photos: List<CardPhotoDeletionWrapper> = listOf()
    /**
     * The click toggle adds only wrappers not already here, and setAllPhotosCheck clears the list
     * before refilling it.
     */
    private val totalPhotos = mutableListOf<CardPhotoDeletionWrapper>()

    var onPhotoClick: (CardPhotoDeletionWrapper) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ViewItemPhotoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(photos[position])
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    /**
     * Rebinds from the stored tag, so a holder coming back on screen shows the current checked
     * state, for example after setAllPhotosCheck changed totalPhotos while it was detached.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        holder.updateCurrentHolder()
    }

    /**
     * Rebuilds totalPhotos, then rebinds only the positions the RecyclerView has a holder for.
     * Other holders pick up the state on their next bind or attach.
     */
    fun setAllPhotosCheck(rv: RecyclerView, check: Boolean) {
        if (check) {
            totalPhotos.clear()
            totalPhotos.addAll(photos)
            photos.forEachIndexed { index, _ ->
                rv.findViewHolderForAdapterPosition(index)?.let {
                    (it as ViewHolder).bind(photos[index])
                }
            }
        } else {
            totalPhotos.clear()

            photos.forEachIndexed { index, _ ->
                rv.findViewHolderForAdapterPosition(index)?.let {
                    (it as ViewHolder).bind(photos[index])
                }
            }
        }
    }

    inner class ViewHolder(
        private val binding: ViewItemPhotoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Toggles the tagged wrapper's membership. bind(it) then sets the same icon again and
            // updates isSelected to match.
            binding.checkDoneIv.setOnClickListener {
                (itemView.tag as? CardPhotoDeletionWrapper)?.let {
                    if (totalPhotos.contains(it)) {
                        binding.checkDoneIv.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_not_done,
                                null
                            )
                        )
                        totalPhotos.remove(it)
                    } else {
                        binding.checkDoneIv.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_done,
                                null
                            )
                        )
                        totalPhotos.add(it)
                    }
                    bind(it)
                }
            }
            binding.photoIv.setOnClickListener {
                (itemView.tag as? CardPhotoDeletionWrapper)?.let {
                    onPhotoClick.invoke(it)
                }
            }
        }

        fun updateCurrentHolder() {
            (itemView.tag as? CardPhotoDeletionWrapper)?.let { bind(it) }
        }

        fun bind(photo: CardPhotoDeletionWrapper) {
            // Set first, so the listeners and updateCurrentHolder act on this photo once the
            // holder has been recycled.
            itemView.tag = photo

            Glide.with(binding.photoIv)
                .load(Uri.parse(photo.uriString))
                .centerCrop()
                .into(binding.photoIv)

            if (totalPhotos.contains(photo)) {
                binding.checkDoneIv.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_done, null)
                )
                photo.isSelected = true
            } else {
                binding.checkDoneIv.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_not_done, null)
                )
                photo.isSelected = false
            }
        }
    }
}

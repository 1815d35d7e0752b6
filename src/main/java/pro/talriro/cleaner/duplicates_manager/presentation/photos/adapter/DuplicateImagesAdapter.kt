/*
 * Lists one group of similar images in a RecyclerView, showing position 0 as the best image with
 * its own layout and the rest as selectable duplicates. Selection lives in localDuplicates, which
 * both holder types read. A tap toggles an image in that list together with its check mark, and
 * binding or re-attaching redraws the mark from the list. setAllItemsCheck fills the list with
 * every image except the first, or empties it. Callers can seed the selection with setStartItems
 * and hear about taps through onItemClick and bulk changes through onDuplicatesUpdate.
 */
package pro.talriro.cleaner.duplicates_manager.presentation.photos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pro.talriro.cleaner.duplicates_manager.R
import pro.talriro.cleaner.duplicates_manager.databinding.ViewItemDuplicateImageBinding
import pro.talriro.cleaner.duplicates_manager.databinding.ViewItemDuplicateImagesBestImageBinding
import pro.talriro.perceptual_hash.data.model.ImageDiffModel

internal class DuplicateImagesAdapter(
    private val images: List<ImageDiffModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The selected images; contains and remove match by ImageDiffModel equality.
     */
    private val localDuplicates = ArrayList<ImageDiffModel>()

    var onItemClick: (ImageDiffModel) -> Unit = {}

    /**
     * The Boolean is the opposite of the requested check state, and the list passed is
     * localDuplicates itself, so later changes show through it.
     */
    var onDuplicatesUpdate: (Boolean, List<ImageDiffModel>) -> Unit = { _, _ -> }

    companion object {
        private const val BEST_IMAGE_TYPE = 0
        private const val IMAGE_TYPE = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BEST_IMAGE_TYPE -> BestImageViewHolder(
                ViewItemDuplicateImagesBestImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            IMAGE_TYPE -> ImageViewHolder(
                ViewItemDuplicateImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> throw IllegalStateException("There is unexpected view type")
        }
    }

    /**
     * getItemViewType decides the holder type, so position 0 always binds a BestImageViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImageViewHolder -> holder.bind(images[position])
            is BestImageViewHolder -> holder.bind(images[position])
            else -> throw IllegalStateException("There is unexpected view holder")
        }
    }

    override fun getItemCount() = images.size

    /**
     * Re-binds from the stored tag so a detached holder that setAllItemsCheck could not reach
     * shows the current check state again.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is ImageViewHolder -> holder.updateCurrentHolder()
            is BestImageViewHolder -> holder.updateCurrentHolder()
            else -> throw IllegalStateException("There is unexpected view holder")
        }
    }

    inner class ImageViewHolder(
        private val binding: ViewItemDuplicateImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Reads the image from the tag set in bind rather than from the adapter position, and
            // flips both list membership and the check mark.
            itemView.setOnClickListener { view ->
                (view.tag as ImageDiffModel?)?.let { image ->
                    if (localDuplicates.contains(image)) {
                        binding.checkDoneIv.isVisible = false
                        localDuplicates.remove(image)
                    } else {
                        binding.checkDoneIv.isVisible = true
                        localDuplicates.add(image)
                    }
                    // Called after the list is updated, so isItemChecked inside the callback
                    // already sees the new state.
                    onItemClick.invoke(image)
                }
            }
        }

        fun updateCurrentHolder() {
            // Relies on bind having set the tag before the holder is attached.
            bind(itemView.tag as ImageDiffModel)
        }

        fun bind(image: ImageDiffModel) {
            itemView.tag = image
            binding.checkDoneIv.isVisible = localDuplicates.contains(image)
            Glide.with(binding.imageIv)
                .load(image.image.uri)
                .centerCrop()
                .into(binding.imageIv)
        }
    }

    /**
     * Has no click listener, so its check mark appears only if localDuplicates holds the best
     * image, for example through setStartItems.
     */
    inner class BestImageViewHolder(
        private val binding: ViewItemDuplicateImagesBestImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun updateCurrentHolder() {
            bind(itemView.tag as ImageDiffModel)
        }

        fun bind(image: ImageDiffModel) {
            itemView.tag = image
            binding.checkDoneIv.isVisible = localDuplicates.contains(image)
            Glide.with(binding.bestImageIv)
                .load(image.image.uri)
                .centerCrop()
                .into(binding.bestImageIv)
        }
    }

    fun isItemChecked(item: ImageDiffModel) = localDuplicates.contains(item)

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) BEST_IMAGE_TYPE else IMAGE_TYPE
    }

    /**
     * Everything counts as checked when the count equals all images minus the best one, e.g. 4
     * images and 3 selected gives true.
     */
    fun areAllItemsChecked() = localDuplicates.size == images.size - 1

    fun getTotalImages() = images

    /**
     * Only holders RecyclerView can currently find for a position are updated here; the others
     * catch up through bind or onViewAttachedToWindow.
     */
    fun setAllItemsCheck(rv: RecyclerView, check: Boolean) {
        if (check) {
            localDuplicates.clear()
            // Copies images and drops the first one, so [A, B, C] selects [B, C]; the isNotEmpty
            // guard keeps first() from throwing on an empty list.
            localDuplicates.addAll(images.toMutableList().apply {
                if (isNotEmpty()) remove(first())
            })
            // The callback fires before the visible check marks are switched on.
            onDuplicatesUpdate.invoke(!check, localDuplicates)
            images.indices.forEach { position ->
                val holder = rv.findViewHolderForAdapterPosition(position)
                holder?.itemView?.let { view ->
                    val image = view.tag as ImageDiffModel?
                    if (localDuplicates.contains(image)) {
                        view.findViewById<AppCompatImageView>(R.id.checkDoneIv)?.isVisible = true
                    }
                }
            }
        } else {
            // Marks are hidden before the clear because the contains check needs the old
            // selection.
            images.indices.forEach { position ->
                val holder = rv.findViewHolderForAdapterPosition(position)
                holder?.itemView?.let { view ->
                    val image = view.tag as ImageDiffModel?
                    if (localDuplicates.contains(image)) {
                        view.findViewById<AppCompatImageView>(R.id.checkDoneIv)?.isVisible = false
                    }
                }
            }
            localDuplicates.clear()
            onDuplicatesUpdate.invoke(!check, localDuplicates)
        }
    }

    /**
     * Appends without clearing or removing repeats; call it before items bind so the first draw
     * already shows the marks.
     */
    fun setStartItems(startItems: List<ImageDiffModel>) {
        localDuplicates.addAll(startItems)
    }
}

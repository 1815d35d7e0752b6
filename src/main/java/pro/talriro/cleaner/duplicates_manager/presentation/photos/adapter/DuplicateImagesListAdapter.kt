/*
 * Shows groups of duplicate images as rows, each holding a horizontal grid backed by its own
 * DuplicateImagesAdapter, and keeps one shared list of checked images across all rows. Row
 * callbacks add to or remove from totalDuplicates, then pass that same list instance to
 * onTotalDuplicates. checkAllItems rebuilds the list from every group except its first image and
 * reports the count and size to Analytics. Each bind restores the row's checks from
 * totalDuplicates, so selections survive view recycling.
 */
package pro.talriro.cleaner.duplicates_manager.presentation.photos.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToLong
import pro.talriro.cleaner.analytics.data.model.event.PhotoDuplicatesAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.duplicates_manager.R
import pro.talriro.cleaner.duplicates_manager.data.model.ImagesWrapper
import pro.talriro.cleaner.duplicates_manager.databinding.ViewItemDuplicateImagesBinding
import pro.talriro.perceptual_hash.data.model.ImageDiffModel

class DuplicateImagesListAdapter(private val resources: Resources) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by every row; the list itself, not a copy, is handed to onTotalDuplicates, so a
     * receiver that keeps it sees later changes.
     */
    var totalDuplicates = ArrayList<ImageDiffModel>()

    var images = listOf<ImagesWrapper>()

    var onTotalDuplicates: (List<ImageDiffModel>) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewItemDuplicateImagesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                holder.bind(images[position])
            }
            else -> throw IllegalStateException("Unexpected view holder")
        }
    }

    override fun getItemCount(): Int {
        return images.size
    }

    fun checkAllItems() {
        // Keeps the first image of each group and selects the rest, e.g. groups of 3 and 2 images
        // give 2 + 1 = 3 duplicates.
        val totalImages = images
            .map { wrapper ->
                val mutableList = wrapper.list.toMutableList()
                if (mutableList.isNotEmpty()) {
                    mutableList.remove(mutableList.first())
                }
                mutableList
            }
            .flatten()

        reportAnalyzed(totalImages)

        // Clearing first replaces any manual selection instead of adding to it, so no image is
        // listed twice.
        totalDuplicates.clear()
        totalDuplicates.addAll(totalImages)
        onTotalDuplicates.invoke(totalDuplicates)
    }

    /**
     * Sums image sizes in bytes and converts to megabytes rounded to two decimals, e.g. 1,000,000
     * bytes is 0.9537 MB, times 100 rounds to 95, giving 0.95.
     */
    private fun reportAnalyzed(allDuplicates: List<ImageDiffModel>) {
        // Total size in MB, rounded to two decimals
        val size = allDuplicates.map { it.image.size }
            .let {
                // The guard is needed because reduce throws on an empty list; the branches return
                // Double and Float, so the result is a Number converted later with toFloat.
                if (it.isNotEmpty()) {
                    val size = it.reduce { acc, i ->
                        acc + i
                    }
                    val sizeMb = size / 1024.0 / 1024.0
                    sizeMb.times(100).roundToLong().toDouble() / 100
                } else {
                    0f
                }
            }

        val analyticsEvent = PhotoDuplicatesAnalyticsEvent.Analyzed(
            allDuplicates.size,
            size.toFloat()
        )
        Analytics.reportEvent(analyticsEvent)
    }

    inner class ViewHolder(
        private val binding: ViewItemDuplicateImagesBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Replaced on every bind; the header listener and checkAllItemsChecked read it, so bind
         * must run before either is used.
         */
        internal lateinit var adapter: DuplicateImagesAdapter

        init {
            // Tapping the header toggles the whole group: a fully checked group is unchecked, any
            // other state checks every image, then the label is refreshed.
            binding.photosContainerLl.setOnClickListener {
                if (adapter.areAllItemsChecked()) {
                    adapter.setAllItemsCheck(binding.rvDuplicateImages, false)
                } else {
                    adapter.setAllItemsCheck(binding.rvDuplicateImages, true)
                }
                checkAllItemsChecked()
            }

            val gridLayoutManager = GridLayoutManager(itemView.context, SPAN_COUNT).apply {
                orientation = RecyclerView.HORIZONTAL
                // The first item takes the whole span
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // With two spans and horizontal orientation, position 0 fills both rows as one
                    // large tile and later images stack two per column.
                    override fun getSpanSize(position: Int): Int {
                        return when (position) {
                            0 -> SPAN_COUNT
                            else -> 1
                        }
                    }
                }
            }
            binding.rvDuplicateImages.layoutManager = gridLayoutManager
        }

        fun bind(imagesWrapper: ImagesWrapper) {
            binding.photosCountTv.text = String.format(
                resources.getString(R.string.photos_count),
                imagesWrapper.list.size
            )

            adapter = DuplicateImagesAdapter(imagesWrapper.list)
            adapter.onItemClick = {
                checkAllItemsChecked()
                if (adapter.isItemChecked(it)) {
                    // Adds or removes the clicked image according to its checked state in the
                    // group adapter.
                    totalDuplicates.add(it)
                } else {
                    totalDuplicates.remove(it)
                }
                onTotalDuplicates.invoke(totalDuplicates)
            }
            // When the flag is true, every image from getTotalImages is dropped; otherwise items
            // are removed then re-added, so each appears only once.
            adapter.onDuplicatesUpdate = { allChecked, items ->
                if (allChecked) {
                    totalDuplicates.removeAll(adapter.getTotalImages())
                } else {
                    totalDuplicates.removeAll(items)
                    totalDuplicates.addAll(items)
                }
                onTotalDuplicates.invoke(totalDuplicates)
                checkAllItemsChecked()
            }
            // Marks the group's images already in totalDuplicates as checked, restoring the shared
            // state on a rebound row.
            setCheckedAllItems(imagesWrapper.list)

            checkAllItemsChecked()

            // Attached only after its callbacks and start items are set.
            binding.rvDuplicateImages.adapter = adapter
        }

        private fun setCheckedAllItems(items: List<ImageDiffModel>) {
            items.filter { totalDuplicates.contains(it) }.also { checkedDuplicates ->
                adapter.setStartItems(checkedDuplicates)
            }
        }

        /**
         * Switches the header text and check icon to match whether every image in the group is
         * checked.
         */
        fun checkAllItemsChecked() {
            if (adapter.areAllItemsChecked()) {
                binding.allCheckedTv.text = resources.getString(R.string.all_photos_checked)
                binding.checkDoneIv.visibility = View.VISIBLE
            } else {
                binding.allCheckedTv.text = resources.getString(R.string.check_all_photos)
                binding.checkDoneIv.visibility = View.GONE
            }
        }
    }

    private companion object {
        private const val SPAN_COUNT = 2
    }
}

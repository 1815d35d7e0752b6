/*
 * Shows one card per DeepCleanupItem, and each card holds a nested DeepCleanupItemAdapter that
 * lists that item's files. The files the user selects across all cards are pooled in totalFiles.
 * The outer adapter and every card's callbacks change this pool, then pass it to onTotalFiles. As
 * each category finishes loading, updateLoadingState swaps in the new item, rebinds its visible
 * card, adds the category's files to the pool and, once every item reports loading done, sends an
 * analytics event. A holder's nested adapter exists only after bind has run with a non-empty file
 * list.
 */
package pro.talriro.cleaner.files.presentation.deep_cleanup.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToLong
import pro.talriro.cleaner.analytics.data.model.event.DeepCleanupAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.files.R
import pro.talriro.cleaner.files.data.model.DeepCleanupItem
import pro.talriro.cleaner.files.data.model.DeepCleanupType
import pro.talriro.cleaner.files.data.model.FileInfo
import pro.talriro.cleaner.files.databinding.ViewDeepCleanupBinding

class DeepCleanupAdapter(
    private val resources: Resources,
) : RecyclerView.Adapter<DeepCleanupAdapter.ViewHolder>() {

    /**
     * Files currently selected across all categories. The same list instance is handed to
     * onTotalFiles after every change.
     */
    var totalFiles: ArrayList<FileInfo> = arrayListOf()
    /**
     * One entry per category. updateLoadingState finds entries by title, not by position.
     */
    var files: ArrayList<DeepCleanupItem> = arrayListOf()

    var onTotalFiles: (List<FileInfo>) -> Unit = {}

    var onFileClick: (FileInfo) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewDeepCleanupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cleanupItem = files[position]
        holder.bind(cleanupItem)
    }

    override fun getItemCount(): Int = files.size

    /**
     * Any entry whose title equals item.title is replaced. For example, a loaded item titled like
     * an existing entry takes that entry's index and its files become selected.
     */
    fun updateLoadingState(rv: RecyclerView, item: DeepCleanupItem) {
        for (cleanupItem in files) {
            if (cleanupItem.title == item.title) {
                val typeFiles = when(val type = item.type) {
                    is DeepCleanupType.From100To500Type -> type.files
                    is DeepCleanupType.From50To100Type -> type.files
                    is DeepCleanupType.MoreThan500Type -> type.files
                }
                val index = files.indexOf(cleanupItem)
                files[index] = item
                // This is null when the row is off screen. In that case onBindViewHolder binds the
                // replaced item when the row next appears.
                val holder = (rv.findViewHolderForAdapterPosition(index) as? ViewHolder)
                holder?.bind(item)
                // Removing before adding keeps one copy of each of this category's files in the
                // pool when the category is reloaded.
                totalFiles.removeAll(typeFiles)
                totalFiles.addAll(typeFiles)
                onTotalFiles(totalFiles)
            }
        }
        // This runs after every update. Once all items are done, each later call sends the event
        // again.
        reportAnalyzed()
    }

    // Once every category has finished loading, reports file counts and sizes (MB, two decimals)
    private fun reportAnalyzed() {
        if (files.all { it.isLoadingDone }) {
            var num50To100 = 0
            var sum50To100 = 0f
            var num100To500 = 0
            var sum100To500 = 0f
            var num500 = 0
            var sum500 = 0f
            files.forEach {
                when (val type = it.type) {
                    is DeepCleanupType.From100To500Type -> {
                        // If sizes are in bytes, a total of 1,000,000 gives 0.9537 MB, which
                        // becomes 95.37, rounds to 95 and ends as 0.95. The value is assigned, not
                        // added, so if two items share a type, the last one wins.
                        sum100To500 = (type.files.sumOf { it.size } / 1024f / 1024f * 100 ).roundToLong() / 100f
                        num100To500 = type.files.size
                    }
                    is DeepCleanupType.From50To100Type -> {
                        sum50To100 = (type.files.sumOf { it.size } / 1024f / 1024f * 100 ).roundToLong() / 100f
                        num50To100 = type.files.size
                    }
                    is DeepCleanupType.MoreThan500Type -> {
                        sum500 = (type.files.sumOf { it.size } / 1024f / 1024f * 100 ).roundToLong() / 100f
                        num500 = type.files.size
                    }
                }
            }
            val event = DeepCleanupAnalyticsEvent.Analyzed(
                    num50To100,
                    sum50To100,
                    num100To500,
                    sum100To500,
                    num500,
                    sum500
            )
            Analytics.reportEvent(event)
        }
    }

    /**
     * Counts every file in every category, whether or not it is selected.
     */
    fun getAllTypeFilesCount(): Int {
        var count = 0
        for (cleanupItem in files) {
            count += when (val type = cleanupItem.type) {
                is DeepCleanupType.From100To500Type -> {
                    type.files.size
                }
                is DeepCleanupType.From50To100Type -> {
                    type.files.size
                }
                is DeepCleanupType.MoreThan500Type -> {
                    type.files.size
                }
            }
        }
        return count
    }

    inner class ViewHolder(private val binding: ViewDeepCleanupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This is assigned only in bind for a non-empty category. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var adapter: DeepCleanupItemAdapter

        init {
            binding.apply {
                // Acts as a toggle: if every row is already checked, all rows are cleared,
                // otherwise all are checked. The label is refreshed afterwards.
                checkContainerLl.setOnClickListener {
                    if (adapter.areAllItemsChecked()) adapter.setAllItemsCheck(suitableFilesRv,
                            false)
                    else adapter.setAllItemsCheck(suitableFilesRv, true)
                    checkAllItemsChecked()
                }
            }
            binding.suitableFilesRv.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        }

        fun bind(cleanupItem: DeepCleanupItem) {
            // The tag keeps the bound item on the view.
            itemView.tag = cleanupItem
            binding.titleTv.text = cleanupItem.title
            val files = when (val type = cleanupItem.type) {
                is DeepCleanupType.From100To500Type -> {
                    type.files
                }
                is DeepCleanupType.From50To100Type -> {
                    type.files
                }
                is DeepCleanupType.MoreThan500Type -> {
                    type.files
                }
            }
            // An empty category shows the not-found text and hides the select-all control, so a
            // click can't reach the unset adapter.
            if (files.isEmpty()) {
                binding.filesNotFoundTv.visibility = View.VISIBLE
                binding.checkContainerLl.visibility = View.GONE
            } else {
                binding.checkContainerLl.visibility = View.VISIBLE
                binding.filesNotFoundTv.visibility = View.GONE

                // Each bind creates a fresh nested adapter with new callbacks, so callbacks from
                // an earlier bind no longer drive this card.
                adapter = DeepCleanupItemAdapter(files, resources).also {
                    // Runs after a row is toggled. The row's new checked state decides whether it
                    // joins or leaves the pool.
                    it.onCheckClick = { item ->
                        if (adapter.isItemChecked(item)) totalFiles.add(item)
                        else totalFiles.remove(item)
                        onTotalFiles(totalFiles)
                        checkAllItemsChecked()
                    }
                    it.onFileClick = { item ->
                        onFileClick(item)
                    }
                    // If the rows were all checked before, every file of this category is dropped
                    // from the pool. Otherwise the checked rows are removed and re-added, so each
                    // appears once.
                    it.onFilesUpdate = { isPreviousItemsAreChecked, checkedItems ->
                        if (isPreviousItemsAreChecked) totalFiles.removeAll(adapter.getTotalImages())
                        else {
                            totalFiles.removeAll(checkedItems)
                            totalFiles.addAll(checkedItems)
                        }
                        onTotalFiles(totalFiles)
                        checkAllItemsChecked()
                    }
                    it.setStartItems(files)
                }

                binding.suitableFilesRv.adapter = adapter

                checkAllItemsChecked()
            }
        }

        /**
         * Shows the "all checked" text with the done icon only when every row in the nested list
         * is checked. Otherwise it shows the "check all" prompt with the not-done icon.
         */
        fun checkAllItemsChecked() {
            if (adapter.areAllItemsChecked()) {
                binding.allCheckedTv.text = resources.getString(
                    R.string.files_deep_cleanup_all_files_checked
                )
                binding.checkDoneIv.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_done,
                        null
                    )
                )
            } else {
                binding.allCheckedTv.text = resources.getString(
                    R.string.files_deep_cleanup_check_all_files
                )
                binding.checkDoneIv.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_not_done,
                        null
                    )
                )
            }
        }

    }

}

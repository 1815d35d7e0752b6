/*
 * Shows one row per file-scanning task, each with a loading or done state, its total size and a
 * collapsible nested list of its files driven by FilesCleanupFileAdapter. Progress arrives through
 * updateLoadingState, which swaps in the new task by name and rebinds its row. Once every task is
 * done, it reorders the rows, reports analytics and selects every file. The adapter and its row
 * holders share totalFiles, the selection across all tasks, and expandedTasks, and each change to
 * the selection is pushed to onTotalFiles. ViewHolder.bind must run before any click, since it
 * creates the nested adapter that the other holder methods use.
 */
package pro.talriro.cleaner.files.presentation.files_cleanup.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import kotlin.math.roundToLong
import pro.talriro.cleaner.analytics.data.model.event.JunkCleanupAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.files.R
import pro.talriro.cleaner.files.data.getHumanReadableSize
import pro.talriro.cleaner.files.data.model.FileInfo
import pro.talriro.cleaner.files.data.model.LoadingTask
import pro.talriro.cleaner.files.databinding.ViewItemProcessFilesCleanupBinding

class FilesCleanupAdapter(
    private val resources: Resources,
) :
    RecyclerView.Adapter<FilesCleanupAdapter.ViewHolder>() {

    /**
     * Rows in display order. updateLoadingState replaces entries by matching name, and it reorders
     * the whole list only once every task is done.
     */
    var tasks: List<LoadingTask> = emptyList()

    /**
     * Files currently selected across all tasks. Row callbacks add and remove entries in place,
     * and onTotalFiles receives this same list rather than a copy.
     */
    var totalFiles = ArrayList<FileInfo>()
    var onTotalFiles: (List<FileInfo>) -> Unit = {}

    /**
     * Tasks whose file list is open. Membership uses LoadingTask equality, so a row stays expanded
     * across rebinds only while the bound task equals the stored one.
     */
    var expandedTasks = ArrayList<LoadingTask>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewItemProcessFilesCleanupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * A recycled holder may be reattached without a new bind, so its expansion and check icon are
     * restored from the task stored in its tag.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.updateCurrentHolder()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(tasks[position])
    }

    override fun getItemCount(): Int = tasks.size

    fun updateLoadingState(rv: RecyclerView, task: LoadingTask) {
        tasks = tasks.map { t -> if (t.name == task.name) task else t }

        // The task is looked up by equality after the replacement, so this is the index of the row
        // just updated.
        val index = tasks.indexOf(task)

        notifyItemChanged(index)
        // The visible holder is also bound directly so the row shows the new state at once. The
        // cast gives null when the row is off screen, and the bind is then skipped.
        val holder = rv.findViewHolderForAdapterPosition(index) as ViewHolder?
        holder?.bind(task)

        if (tasks.all { it.isTaskDone }) {
            // Example: sizes 40 MB, 20 MB and a 10 MB data cache task sort as [40, 20, cache]. The
            // swap below then gives [cache, 20, 40], because it exchanges the two positions rather
            // than shifting the others down.
            tasks = tasks.sortedByDescending { it.totalSizeInB }

            // A non-empty data cache task is always shown first
            val cachedFilesTask =
                tasks.firstOrNull { it.name == resources.getString(R.string.task_data_cache_files) }
            if (cachedFilesTask != null && cachedFilesTask.totalSizeInB != 0.0) {
                val i = tasks.indexOf(cachedFilesTask)
                if (i != 0) {
                    Collections.swap(tasks, 0, i)
                }
            }
            // Every row may have moved, so the whole list is rebound. That rebind runs in a later
            // layout pass, after setCheckedAllStartItems below has filled totalFiles, so bind then
            // passes each task's full file list to setStartItems.
            notifyDataSetChanged()

            reportAnalyzed()

            setCheckedAllStartItems()
        }
    }

    /**
     * Sends one Analyzed event with the per-category sizes in megabytes and their sum. Categories
     * are matched by comparing task names to string resources, and a category that is absent or
     * has no files stays 0.
     */
    private fun reportAnalyzed() {
        var cacheFilesSize = 0f
        var uselessFilesSize = 0f
        var apkFilesSize = 0f
        var tempFilesSize = 0f
        var logFilesSize = 0f

        // Sizes in MB, rounded to two decimals
        tasks.forEach {
            when (it.name) {
                // The isNotEmpty guard is needed because reduce throws on an empty list. Example:
                // 1,000,000 bytes / 1024 / 1024 = 0.9537, times 100 is 95.37, which rounds to 95,
                // and dividing by 100 gives 0.95.
                resources.getString(R.string.task_cache_files) -> if (it.files.isNotEmpty())
                    cacheFilesSize = (it.files.map { it.size }
                        .reduce { acc, i -> acc + i }.div(1024f).div(1024f) * 100f).roundToLong() / 100f

                resources.getString(R.string.task_useless_files) -> if (it.files.isNotEmpty())
                    uselessFilesSize = (it.files.map { it.size }
                        .reduce { acc, i -> acc + i }.div(1024f).div(1024f) * 100f).roundToLong() / 100f
                resources.getString(R.string.task_apk_files) -> if (it.files.isNotEmpty())
                    apkFilesSize = (it.files.map { it.size }
                        .reduce { acc, i -> acc + i }.div(1024f).div(1024f) * 100f).roundToLong() / 100f
                resources.getString(R.string.task_temp_files) -> if (it.files.isNotEmpty())
                    tempFilesSize = (it.files.map { it.size }
                        .reduce { acc, i -> acc + i }.div(1024f).div(1024f) * 100f).roundToLong() / 100f
                resources.getString(R.string.task_log_files) -> if (it.files.isNotEmpty())
                    logFilesSize = (it.files.map { it.size }
                        .reduce { acc, i -> acc + i }.div(1024f).div(1024f) * 100f).roundToLong() / 100f
            }
        }

        Analytics.reportEvent(
            JunkCleanupAnalyticsEvent.Analyzed(
                cacheFilesSize + uselessFilesSize + apkFilesSize + tempFilesSize + logFilesSize,
                cacheFilesSize,
                uselessFilesSize,
                apkFilesSize,
                tempFilesSize,
                logFilesSize
            )
        )
    }

    /**
     * Resets the selection to every file of every task, dropping earlier picks, and then announces
     * it.
     */
    private fun setCheckedAllStartItems() {
        totalFiles.clear()
        totalFiles.addAll(tasks.flatMap { it.files })
        onTotalFiles(totalFiles)
    }

    /**
     * Each holder owns the nested file adapter for the task it shows and writes selection changes
     * back into the outer adapter's totalFiles.
     */
    inner class ViewHolder(private val binding: ViewItemProcessFilesCleanupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            with(binding.filesRv) {
                layoutManager = LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            }
            // Toggles the whole task. When every file is checked they are all unchecked, otherwise
            // all are checked, and the icon is refreshed afterwards.
            binding.imageDoneFl.setOnClickListener {
                if (adapter.areAllItemsChecked()) {
                    adapter.setAllItemsCheck(binding.filesRv, false)
                } else {
                    adapter.setAllItemsCheck(binding.filesRv, true)
                }

                checkAllItemsChecked()
            }
        }

        /**
         * Replaced on every bind. The click listener in init reads it at click time, so it always
         * acts on the files of the task last bound.
         */
        lateinit var adapter: FilesCleanupFileAdapter

        fun updateCurrentHolder() {
            (itemView.tag as LoadingTask?)?.let { task ->
                checkExpandedTask(task)
                checkAllItemsChecked()
            }
        }

        fun bind(processInfo: LoadingTask) {
            with(itemView) {
                // The tag lets updateCurrentHolder find the task again on reattach.
                tag = processInfo
            }

            adapter = FilesCleanupFileAdapter(processInfo.files, resources).apply {
                // Keeps totalFiles in step with a single file toggle: the file is added when it is
                // now checked and removed otherwise.
                onFileClick = { fileInfo ->
                    this@ViewHolder.checkAllItemsChecked()
                    if (this@ViewHolder.adapter.isItemChecked(fileInfo)) this@FilesCleanupAdapter.totalFiles.add(fileInfo)
                    else this@FilesCleanupAdapter.totalFiles.remove(fileInfo)
                    this@FilesCleanupAdapter.onTotalFiles(this@FilesCleanupAdapter.totalFiles)
                }
                // When all is true, every file of this task is dropped from the selection.
                // Otherwise checkedDuplicates are removed and then re-added, so each appears once
                // even if some were already selected.
                onFilesUpdate = { all, checkedDuplicates ->
                    if (all) this@FilesCleanupAdapter.totalFiles.removeAll(this@ViewHolder.adapter.getTotalFiles())
                    else {
                        this@FilesCleanupAdapter.totalFiles.removeAll(checkedDuplicates)
                        this@FilesCleanupAdapter.totalFiles.addAll(checkedDuplicates)
                    }
                    this@FilesCleanupAdapter.onTotalFiles(this@FilesCleanupAdapter.totalFiles)
                    this@ViewHolder.checkAllItemsChecked()
                }
            }

            with(binding.filesRv) {
                adapter = this@ViewHolder.adapter
            }

            if (processInfo.isTaskDone) {
                with(binding) {
                    imageDoneFl.visibility = View.VISIBLE
                    loadingBar.visibility = View.GONE
                    downArrowIv.visibility =
                        if (processInfo.files.isNotEmpty()) View.VISIBLE else View.GONE
                    filesSizeTv.text = resources.getHumanReadableSize(processInfo.totalSizeInB)
                }
                // Once all tasks are done, only files still in the shared selection become start
                // items, so rebinding a row keeps the current picks. The hash set keeps each
                // lookup constant time. While tasks are still loading, the task's full list is
                // used.
                adapter.setStartItems(
                    if (tasks.all { it.isTaskDone }) {
                        val selected = totalFiles.toHashSet()
                        processInfo.files.filter { it in selected }
                    } else processInfo.files
                )

            } else {
                // A running task shows the loading bar and keeps its file list closed.
                with(binding) {
                    downArrowIv.visibility =
                        if (processInfo.files.isNotEmpty()) View.VISIBLE else View.GONE
                    filesRv.visibility = View.GONE
                    imageDoneFl.visibility = View.GONE
                    loadingBar.visibility = View.VISIBLE
                }
            }

            with(binding.processesTv) {
                text = processInfo.name
            }

            with(binding.filesCleanupTitleContainerCl) {
                // Only a finished task with files can expand or collapse. The listener uses the
                // task captured at this bind.
                setOnClickListener {
                    if (processInfo.isTaskDone) {
                        if (processInfo.files.isNotEmpty()) {
                            if (expandedTasks.contains(processInfo)) {
                                binding.filesRv.visibility = View.GONE
                                expandedTasks.remove(processInfo)
                            } else {
                                binding.filesRv.visibility = View.VISIBLE
                                adapter.notifyDataSetChanged()
                                expandedTasks.add(processInfo)
                            }
                        }
                    }
                }
            }

            checkExpandedTask(processInfo)
            checkAllItemsChecked()
        }

        /**
         * Shows or hides the nested list according to expandedTasks, refreshing the nested adapter
         * when it is shown.
         */
        private fun checkExpandedTask(processInfo: LoadingTask) {
            if (expandedTasks.contains(processInfo)) {
                binding.filesRv.visibility = View.VISIBLE
                adapter.notifyDataSetChanged()
            } else
                binding.filesRv.visibility = View.GONE
        }

        /**
         * The icon is the done drawable only when the nested adapter reports every file checked.
         */
        private fun checkAllItemsChecked() {
            when (adapter.areAllItemsChecked()) {
                true -> binding.imageDoneFl.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_done,
                        null
                    )
                )
                else -> binding.imageDoneFl.setImageDrawable(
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

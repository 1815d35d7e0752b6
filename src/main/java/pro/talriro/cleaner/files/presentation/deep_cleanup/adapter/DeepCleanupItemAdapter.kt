/*
 * A RecyclerView adapter that shows a fixed list of files, each row with a check icon, and keeps
 * the checked subset in its own list apart from the displayed one. Tapping the icon toggles that
 * row's membership, redraws it and reports to onCheckClick. setAllItemsCheck checks or clears
 * every row at once and redraws only the rows on screen. Other rows pick up the state when they
 * are bound, and rows are refreshed again when attached to the window.
 */
package pro.talriro.cleaner.files.presentation.deep_cleanup.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import pro.talriro.cleaner.files.R
import pro.talriro.cleaner.files.data.getHumanReadableSize
import pro.talriro.cleaner.files.data.model.FileInfo
import pro.talriro.cleaner.files.databinding.ViewItemDeepCleanupBinding
import timber.log.Timber

class DeepCleanupItemAdapter(private val files: List<FileInfo>, private val resources: Resources) :
    RecyclerView.Adapter<DeepCleanupItemAdapter.ViewHolder>() {

    /**
     * Holds the checked files. Lookups use contains, so a row counts as checked by FileInfo
     * equality, not by position.
     */
    private val localFiles = arrayListOf<FileInfo>()

    var onCheckClick: (fileInfo: FileInfo) -> Unit = {}
    var onFileClick: (fileInfo: FileInfo) -> Unit = {}
    /**
     * setAllItemsCheck passes byUser as the opposite of check: false when checking all, true when
     * clearing all.
     */
    var onFilesUpdate: (byUser: Boolean, files: List<FileInfo>) -> Unit = { _, _ -> }

    inner class ViewHolder(private val binding: ViewItemDeepCleanupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The file comes from the tag that bind sets, so taps before the first bind are
            // ignored. The toggle checks contains first, so a file is never added twice here.
            binding.doneIv.setOnClickListener {
                val fileInfo = itemView.tag as FileInfo?
                if (fileInfo != null) {
                    if (localFiles.contains(fileInfo)) {
                        localFiles.remove(fileInfo)
                    } else {
                        localFiles.add(fileInfo)
                    }
                    // The row is redrawn before the callback runs, so the icon already shows the
                    // new state when onCheckClick fires.
                    bind(fileInfo)
                    onCheckClick(fileInfo)
                }
            }

            itemView.setOnClickListener {
                val fileInfo = itemView.tag as FileInfo?
                if (fileInfo != null) {
                    onFileClick(fileInfo)
                }
            }
        }

        /**
         * Rebinds the holder with whatever file bind last stored in its tag.
         */
        fun updateCurrentHolder() {
            val fileInfo = itemView.tag as FileInfo?
            if (fileInfo != null) {
                bind(fileInfo)
            }
        }

        fun bind(fileInfo: FileInfo) {
            // The tag is what the click listeners and updateCurrentHolder read to find this row's
            // file.
            itemView.tag = fileInfo
            with(binding) {
                if (localFiles.contains(fileInfo)) {
                    Timber.d("Check test: contains - true , ${fileInfo.name}")
                    doneIv.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_done,
                            null
                        )
                    )
                } else {
                    Timber.d("Check test: contains - false , ${fileInfo.name}")
                    doneIv.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_not_done,
                            null
                        )
                    )
                }
                sizeTv.text = resources.getHumanReadableSize(fileInfo.size.toDouble())
                fileNameTv.text = fileInfo.name
                pathTv.text = fileInfo.path
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ViewItemDeepCleanupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = files[position]
        holder.bind(item)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Refresh the check state, which may have changed while the view was detached
        holder.updateCurrentHolder()
    }

    override fun getItemCount() = files.size

    fun isItemChecked(item: FileInfo): Boolean {
        return localFiles.contains(item)
    }

    /**
     * Only the sizes are compared, and an empty list returns false. For example, 3 files with 3
     * checked gives true.
     */
    fun areAllItemsChecked(): Boolean {
        return if (files.isEmpty())
            false
        else
            localFiles.size == files.size
    }

    /**
     * Returns every displayed file, checked or not.
     */
    fun getTotalImages() = files

    fun setAllItemsCheck(rv: RecyclerView, check: Boolean) {
        if (check) {
            localFiles.clear()
            localFiles.addAll(files)
            // The live localFiles list is passed, not a copy, after it has been filled with all
            // files.
            onFilesUpdate(!check, localFiles)
            for (i in 0 until localFiles.size) {
                // findViewHolderForAdapterPosition only finds rows currently laid out. Rows off
                // screen get their state from onBindViewHolder later.
                val holder = rv.findViewHolderForAdapterPosition(i) as ViewHolder?
                holder?.bind(localFiles[i])
            }
            Timber.d("Check test: check - $check , size - ${localFiles.size}")
        } else {
            // The callback receives the same list object that is cleared on the next line, so it
            // is empty once the call returns.
            onFilesUpdate(!check, localFiles)
            localFiles.clear()
            for (i in files.indices) {
                val holder = rv.findViewHolderForAdapterPosition(i) as ViewHolder?
                holder?.bind(files[i])
            }
            Timber.d("Check test: check - $check , size - ${localFiles.size}")
        }
    }

    /**
     * Adds to the current checked set without clearing it, and does not redraw any rows.
     */
    fun setStartItems(startItems: List<FileInfo>) {
        localFiles.addAll(startItems)
    }
}

/*
 * Shows a fixed list of files in a RecyclerView, each row with its path, readable size and a check
 * icon, and keeps the selected files in a separate list. Tapping a row's icon toggles that file,
 * redraws the row and reports it through onFileClick. Select-all and clear-all replace the whole
 * selection, call onFilesUpdate and rebind only the holders that are laid out. Other rows take the
 * state from the selection list when they are bound or reattached.
 */
package pro.talriro.cleaner.files.presentation.files_cleanup.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import pro.talriro.cleaner.files.R
import pro.talriro.cleaner.files.data.getHumanReadableSize
import pro.talriro.cleaner.files.data.model.FileInfo
import pro.talriro.cleaner.files.databinding.ViewItemFilesCleanupBinding
import timber.log.Timber

class FilesCleanupFileAdapter(
    private val files: List<FileInfo>,
    private val resources: Resources
) : RecyclerView.Adapter<FilesCleanupFileAdapter.ViewHolder>() {
    inner class ViewHolder(private val binding: ViewItemFilesCleanupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.doneIv.setOnClickListener {
                // The tag holds the file last bound to this row, so a tap before any bind does
                // nothing.
                val item = itemView.tag as FileInfo? ?: return@setOnClickListener
                if (isItemChecked(item)) {
                    localFiles.remove(item)
                } else {
                    localFiles.add(item)
                }
                bind(item)

                onFileClick(item)
            }
        }

        fun updateCurrentHolder() {
            val item = itemView.tag as FileInfo? ?: return
            bind(item)
        }

        fun bind(file: FileInfo) {
            itemView.tag = file
            if (isItemChecked(file)) {
                Timber.d("File check: file - ${file.path}")
                binding.doneIv.setImageDrawable(ResourcesCompat.getDrawable(resources,
                        R.drawable.ic_done,
                        null))
            } else {
                Timber.d("File check: file not - ${file.path}")
                binding.doneIv.setImageDrawable(ResourcesCompat.getDrawable(resources,
                        R.drawable.ic_not_done,
                        null))
            }

            with(binding) {
                pathTv.text = file.path
                sizeTv.text = resources.getHumanReadableSize(file.size.toDouble())
            }
        }
    }

    /**
     * Selection list, checked with contains and therefore FileInfo equality; setStartItems appends
     * to whatever is already here.
     */
    private val localFiles = ArrayList<FileInfo>()

    var onFileClick: (FileInfo) -> Unit = {}
    var onFilesUpdate: (Boolean, List<FileInfo>) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ViewItemFilesCleanupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Rebinding from the tag on reattach lets a row that was off screen during a bulk change show
     * the current check state without a full bind.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.updateCurrentHolder()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(files[position])
    }

    override fun getItemCount(): Int = files.size

    /**
     * An empty list never counts as all checked; otherwise the counts are compared, so 3 selected
     * of 3 files gives true.
     */
    fun areAllItemsChecked(): Boolean {
        return if (files.isEmpty()) {
            false
        } else localFiles.size == files.size
    }

    fun isItemChecked(item: FileInfo): Boolean {
        return localFiles.contains(item)
    }

    fun setAllItemsCheck(rv: RecyclerView, check: Boolean) {
        if (check) {
            with(localFiles) {
                clear()
                addAll(files)
            }

            // Called after filling, so the callback gets false (the inverse of check) and the full
            // selection.
            onFilesUpdate(!check, localFiles)
            // Only holders that are currently laid out are found; the rest update when bound or
            // attached.
            for (i in localFiles.indices) {
                val holder = rv.findViewHolderForAdapterPosition(i) as ViewHolder?
                holder?.bind(localFiles[i])
            }
        } else {
            // Called before clearing with true, but the callback gets this same list instance,
            // which is empty once the next line runs.
            onFilesUpdate(!check, localFiles)
            localFiles.clear()

            for (i in files.indices) {
                val holder = rv.findViewHolderForAdapterPosition(i) as ViewHolder?
                holder?.bind(files[i])
            }
        }
    }

    /**
     * Rows already shown keep their old icon until they are rebound, because nothing is notified
     * here.
     */
    fun setStartItems(startItems: List<FileInfo>) {
        localFiles.addAll(startItems)
    }

    /**
     * Returns the list passed to the constructor itself, not a copy.
     */
    fun getTotalFiles() = files
}

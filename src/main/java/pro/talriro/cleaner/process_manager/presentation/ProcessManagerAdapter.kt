/*
 * A RecyclerView adapter that lists LoadingTask items, showing each task's name with either a
 * loading bar or a done image. Binding always puts a row in the loading state, and
 * setProcessLoadingState later switches one row by its adapter position. The adapter reads apps
 * directly, so assigning a new list does not by itself refresh the rows on screen.
 */
package pro.talriro.cleaner.process_manager.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pro.talriro.cleaner.process_manager.data.model.LoadingTask
import pro.talriro.cleaner.process_manager.databinding.ViewItemProcessManagerBinding

class ProcessManagerAdapter : RecyclerView.Adapter<ProcessManagerAdapter.ViewHolder>() {

    var apps: List<LoadingTask> = emptyList()

    /**
     * The id is used as an adapter position. If rv is null or that row is not currently laid out,
     * nothing changes. Because bind resets rows to loading, a scrolled-off row shows loading again
     * when it reappears.
     */
    fun setProcessLoadingState(rv: RecyclerView?, id: Int, state: Boolean) {
        // Если вы знаете позицию, на которой находится LoadingTask,
        // вы можете получить соответствующий View через RecyclerView:
        val viewHolder = rv?.findViewHolderForAdapterPosition(id) as ViewHolder?

        // Если ViewHolder найден, вызовите метод isLoading на нем
        viewHolder?.apply {
            isLoading(state)
        }
    }

    inner class ViewHolder(private val binding: ViewItemProcessManagerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The two views always have opposite visibility, so exactly one shows at a time.
         */
        fun isLoading(isLoading: Boolean) {
            if (isLoading) {
                binding.loadingBar.visibility = View.VISIBLE
                binding.imageDoneFl.visibility = View.GONE
            } else {
                binding.loadingBar.visibility = View.GONE
                binding.imageDoneFl.visibility = View.VISIBLE
            }
        }

        fun bind(processInfo: LoadingTask) {
            itemView.tag = processInfo
            binding.processesTv.text = processInfo.name
            isLoading(true) // Начальное состояние "Loading"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewItemProcessManagerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is valid because getItemCount reports apps.size.
        holder.bind(apps[position])
    }

    override fun getItemCount(): Int {
        return apps.size
    }
}

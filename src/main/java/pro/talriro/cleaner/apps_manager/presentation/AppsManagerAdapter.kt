/*
 * Shows installed apps in a RecyclerView, with a per-row progress bar until that app's size is
 * known. Callers set apps and filteredApps, then call sizeLoadingIsDone as batches of sized apps
 * arrive. Each batch updates loadedAppSizes and rebinds only the visible rows that match. Once
 * loadedAppSizes is as large as apps, an analysed event with the count and total megabytes is
 * sent. A row click passes the app stored in its view tag to onItemClick.
 */
package pro.talriro.cleaner.apps_manager.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pro.talriro.cleaner.analytics.data.model.event.AppsManagerAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.apps_manager.R
import pro.talriro.cleaner.apps_manager.data.model.InstalledAppInfo
import pro.talriro.cleaner.apps_manager.databinding.ViewItemAppsManagerBinding
import timber.log.Timber
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToLong

class AppsManagerAdapter(context: Context) :
    RecyclerView.Adapter<AppsManagerAdapter.ViewHolder>() {

    /**
     * Read once at construction; the Mb and Gb strings take the size as an argument, and the
     * below-one text takes none.
     */
    private val sizeInMbFormat = context.resources.getString(R.string.installed_app_size_in_mb)
    private val sizeInGbFormat = context.resources.getString(R.string.installed_app_size_in_gb)
    private val sizeLowerThanOneMb = context.resources.getString(R.string.installed_app_size_lower_than_one_mb)

    var onItemClick: ((InstalledAppInfo) -> Unit) = {}

    var apps: List<InstalledAppInfo> = emptyList()
    var loadedAppSizes: ArrayList<InstalledAppInfo> = arrayListOf()
    /**
     * Row count and binding read this list, not apps; assigning it does not notify the adapter.
     */
    var filteredApps: List<InstalledAppInfo> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ViewItemAppsManagerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val app = filteredApps[position]
        holder.bind(app)
    }

    override fun getItemCount() = filteredApps.size

    fun sizeLoadingIsDone(rv: RecyclerView, updatedAppSizes: List<InstalledAppInfo>) {
        Timber.d("Sizes loading: updated apps count - " + updatedAppSizes.size)
        // removeAll then addAll swaps equal entries for the updated copies, so repeated batches do
        // not duplicate apps.
        loadedAppSizes.removeAll(updatedAppSizes)
        loadedAppSizes.addAll(updatedAppSizes)
        filteredApps.forEachIndexed { index, app ->
            if (updatedAppSizes.contains(app)) {
                val indexOfRealItem = updatedAppSizes.indexOf(app)
                // This returns null for rows that are not laid out, so only visible rows are
                // rebound now.
                val holderToAnimateResize = rv.findViewHolderForAdapterPosition(index) as ViewHolder?
                holderToAnimateResize?.bind(updatedAppSizes[indexOfRealItem])
            }
        }
        reportAnalyzed()
    }

    private fun reportAnalyzed() {
        // Only the counts are compared, so the event fires on this and every later call once they
        // match. For example, sizes 12.5, 300 and 0.5 MB sum to 313.0.
        if (apps.size == loadedAppSizes.size) {
            val totalSizeInMb = apps.map { it.sizeInMb }.let { list ->
                if (list.isNotEmpty()) list.reduce { acc, size ->
                    acc + size
                } else 0F
            }

            Analytics.reportEvent(
                event = AppsManagerAnalyticsEvent.Analyzed(
                    count = apps.size,
                    totalMb = totalSizeInMb.toFloat()
                )
            )
        }
    }

    inner class ViewHolder(private val binding: ViewItemAppsManagerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener { itemView ->
                (itemView.tag as? InstalledAppInfo)?.let { onItemClick.invoke(it) }
            }
        }

        fun bind(app: InstalledAppInfo) {
            itemView.tag = app

            if (loadedAppSizes.contains(app)) {
                binding.sizeLoadingPb.visibility = View.GONE
                binding.appSizeTv.visibility = View.VISIBLE
            } else {
                binding.sizeLoadingPb.visibility = View.VISIBLE
                binding.appSizeTv.visibility = View.GONE
            }

            // When the name or icon is null, nothing is assigned, so a recycled row keeps what an
            // earlier bind set.
            app.name?.let { binding.appNameTv.text = it }
            app.icon?.let {
                try {
                    binding.appIv.background = it
                } catch (npe: NullPointerException) {
                    Timber.e(npe, "NPE in icon, it's OK?")
                }
            }
            when {
                // The branches are tested in this order: below 1 MB shows fixed text, and 1000 MB
                // and up shows gigabytes. From 10 MB up to 1000 MB the size shows as whole
                // megabytes, and from 1 MB up to 10 MB it keeps a decimal.
                app.sizeInMb < 1 -> {
                    binding.appSizeTv.text = String.format(sizeLowerThanOneMb)
                }

                // 1000.0 MB and more
                app.sizeInMb >= 1000 -> {
                    // 52.3456 -> 52.35
                    val sizeInGb = (app.sizeInMb / 1024.0 * 100).roundToLong() / 100.0
                    // Gigabytes use 1024 MB, so 1536 MB gives 1.5 and shows "1.5", and 10240 MB
                    // shows "10". An input of 1000 MB gives 0.98.
                    when {
                        // 10.0 GB
                        sizeInGb.toString().endsWith("0") -> {
                            val formattedSize = BigDecimal(sizeInGb).setScale(0, RoundingMode.HALF_UP).toLong()
                            binding.appSizeTv.text = String.format(sizeInGbFormat, formattedSize.toString())
                        }

                        // 10.5 GB
                        else -> {
                            binding.appSizeTv.text = String.format(sizeInGbFormat, sizeInGb.toString())
                        }
                    }
                }

                // 10.0 MB - 1000.0 MB
                app.sizeInMb >= 10 -> {
                    // With HALF_UP, 123.5 MB shows as 124 and 123.4 MB shows as 123.
                    val formattedSize = BigDecimal(app.sizeInMb).setScale(0, RoundingMode.HALF_UP).toLong()
                    binding.appSizeTv.text = String.format(sizeInMbFormat, formattedSize.toString())
                }

                else -> {
                    // A value such as 5.0 prints as "5"; any other, such as 4.6, goes to the
                    // format string unrounded.
                    when {
                        // 5.0 MB
                        app.sizeInMb.toString().endsWith("0") -> {
                            val formattedSize = BigDecimal(app.sizeInMb).setScale(0, RoundingMode.HALF_UP).toLong()
                            binding.appSizeTv.text = String.format(sizeInMbFormat, formattedSize.toString())
                        }

                        // 4.6 MB
                        else -> {
                            binding.appSizeTv.text = String.format(sizeInMbFormat, app.sizeInMb)
                        }
                    }
                }
            }
        }
    }
}

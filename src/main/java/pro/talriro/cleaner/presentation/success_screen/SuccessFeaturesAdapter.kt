/*
 * Shows the features recommended on a post-cleanup success screen. It picks four at random from a
 * fixed catalogue, leaving out the feature the user just finished. Taps are reported to analytics,
 * then the tapped feature's main action id goes to a callback the caller supplies. The caller
 * builds the adapter with the finished action id, calls getRandomFeaturesList and assigns the
 * result to features, because the adapter never fills features itself. Each row's item travels
 * from bind to the click listener through the view's tag.
 */
package pro.talriro.cleaner.presentation.success_screen

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import pro.talriro.cleaner.R
import pro.talriro.cleaner.analytics.data.model.event.CleanupDoneAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.data.model.SuccessFeatureItem
import pro.talriro.cleaner.databinding.ViewItemSuccessFeatureBinding

class SuccessFeaturesAdapter(
        private val actionId: Int,
        private val resources: Resources
) : RecyclerView.Adapter<SuccessFeaturesAdapter.FeatureViewHolder>() {
    companion object {
        /**
         * Each catalogue actionIds list holds ids found in no other entry, so at most one of the
         * eight entries is excluded and at least seven remain. If this count were raised above the
         * entries available, the picking loop would never end.
         */
        private const val FEATURES_COUNT = 4

        /**
         * Holds a key for the mainActionId of every catalogue entry, so every recommended tap
         * produces an analytics event.
         */
        private val analyticsTargets = mapOf(
                R.id.deepCleanupFragment to "deep_cleanup",
                R.id.processManagerFragment to "ram_cleanup",
                R.id.filesCleanupFragment to "junk_cleanup",
                R.id.duplicatesFragment to "duplicates",
                R.id.photos_card_sort_nav_graph to "photo_card_sort",
                R.id.contacts_card_sort_nav_graph to "contacts_card_sort",
                R.id.appsManagerFragment to "apps_manager",
                R.id.pro_nav_graph to "pro_cleanup"
        )

        /**
         * Keyed by the screen that finished, including the separate duplicate-photo and
         * duplicate-contact screens, and read only through getSource.
         */
        private val analyticsSources = mapOf(
                R.id.deepCleanupFragment to "deep_cleanup",
                R.id.processManagerFragment to "ram_cleanup",
                R.id.filesCleanupFragment to "junk_cleanup",
                R.id.duplicateContactsFragment to "contacts_duplicates",
                R.id.duplicateImagesFragment to "photo_duplicates"
        )

        /**
         * Returns null for an id missing from the map, and reportRecommended then sends nothing.
         */
        fun getTarget(key: Int) = analyticsTargets[key]

        fun getSource(key: Int) = analyticsSources[key]
    }

    var features: List<SuccessFeatureItem> = ArrayList()
    var onFeatureClick: (Int) -> Unit = {}
    /**
     * Built once per adapter, with titles resolved from resources at construction. mainActionId is
     * the destination passed to onFeatureClick. actionIds lists every destination that counts as
     * the same feature, so finishing any of them hides that entry.
     */
    private val featuresList = arrayListOf(
            SuccessFeatureItem(
                    R.id.deepCleanupFragment,
                    listOf(R.id.deepCleanupFragment),
                    resources.getString(R.string.feature_clear_large_files),
                    R.drawable.ic_feature_large_files
            ),
            SuccessFeatureItem(
                    R.id.filesCleanupFragment,
                    listOf(R.id.filesCleanupFragment),
                    resources.getString(R.string.feature_clear_trash),
                    R.drawable.ic_feature_clear_trash
            ),
            SuccessFeatureItem(
                    R.id.appsManagerFragment,
                    listOf(R.id.appsManagerFragment),
                    resources.getString(R.string.feature_apps_manager),
                    R.drawable.ic_feature_apps_manager
            ),
            SuccessFeatureItem(
                    R.id.processManagerFragment,
                    listOf(R.id.processManagerFragment),
                    resources.getString(R.string.feature_clear_ram),
                    R.drawable.ic_feature_clear_ram
            ),
            SuccessFeatureItem(
                    R.id.photos_card_sort_nav_graph,
                    listOf(
                            R.id.cardSortPhotosSortFragment,
                            R.id.cardSortPhotosWarningFragment,
                            R.id.cardSortDeleteAllPhotosFragment,
                            R.id.photos_card_sort_nav_graph
                    ),
                    resources.getString(R.string.feature_sort_photos),
                    R.drawable.ic_feature_sort_photos
            ),
            SuccessFeatureItem(
                    R.id.contacts_card_sort_nav_graph,
                    listOf(
                            R.id.cardSortContactsFragment,
                            R.id.cardSortContactsWarningFragment,
                            R.id.cardSortDeleteAllContactsFragment,
                            R.id.contacts_card_sort_nav_graph
                    ),
                    resources.getString(R.string.feature_sort_contacts),
                    R.drawable.ic_feature_sort_contacts
            ),
            SuccessFeatureItem(
                    R.id.duplicatesFragment,
                    listOf(
                            R.id.duplicateImagesFragment,
                            R.id.duplicateContactsFragment,
                            R.id.duplicatesFragment
                    ),
                    resources.getString(R.string.feature_clear_duplicates),
                    R.drawable.ic_feature_delete_duplicates
            ),
            SuccessFeatureItem(
                    R.id.pro_nav_graph,
                    listOf(
                            R.id.proFragment,
                            R.id.proStatusFragment,
                            R.id.proTrampolineFragment,
                            R.id.pro_nav_graph
                    ),
                    resources.getString(R.string.feature_pro),
                    R.drawable.ic_feature_pro
            )
    )

    /**
     * Uses rejection sampling: it draws random indices and discards repeats and the excluded entry
     * until the count is reached. Results keep the order they were drawn in.
     */
    fun getRandomFeaturesList(): List<SuccessFeatureItem> {
        val randomFeaturesList = arrayListOf<SuccessFeatureItem>()
        while (randomFeaturesList.size != FEATURES_COUNT) {
            // For example, with actionId set to duplicateImagesFragment, every draw of the
            // duplicates entry is rejected, and drawing continues among the other seven entries
            // until four distinct ones are collected.
            val feature = featuresList[(featuresList.indices).random()]
            // The first check stops a feature from being listed twice. The second hides the
            // feature whose screens include the one just finished.
            if (!randomFeaturesList.contains(feature) && !feature.actionIds.contains(actionId)) {
                randomFeaturesList.add(feature)
            }
        }
        return randomFeaturesList
    }

    private fun reportRecommended(item: SuccessFeatureItem) {
        // Items whose main action has no target label are not reported.
        getTarget(item.mainActionId)?.let { target ->
          val event = CleanupDoneAnalyticsEvent.TapRecommended(target = target)
          Analytics.reportEvent(event)
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): FeatureViewHolder = FeatureViewHolder(ViewItemSuccessFeatureBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
    ))

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        // Position indexes straight into features, which getItemCount keeps in range.
        holder.bind(features[position])
    }

    override fun getItemCount(): Int = features.size

    inner class FeatureViewHolder(
            private val binding: ViewItemSuccessFeatureBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is attached once per holder and reads the tag when the click happens. A
         * recycled holder therefore acts on whichever feature was bound to it last.
         */
        init {
            itemView.setOnClickListener {
                (itemView.tag as SuccessFeatureItem?)?.let {
                    reportRecommended(it)
                    // The analytics event is sent before the callback, which may navigate away.
                    onFeatureClick(it.mainActionId)
                }
            }
        }

        fun bind(feature: SuccessFeatureItem) {
            // The listener reads the feature back from this tag.
            itemView.tag = feature
            binding.successFeatureNameTv.text = feature.title
            // The drawable is loaded from the adapter's Resources with no theme.
            binding.successFeatureIconIv.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, feature.imageId, null)
            )
        }
    }
}

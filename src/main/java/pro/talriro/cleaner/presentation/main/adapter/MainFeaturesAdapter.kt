package pro.talriro.cleaner.presentation.main.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import pro.talriro.cleaner.data.model.MainFeatureItem
import pro.talriro.cleaner.databinding.ViewItemMainFeatureBinding

class MainFeaturesAdapter(
    private val resources: Resources
) : RecyclerView.Adapter<MainFeaturesAdapter.ViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must trigger a refresh.
     */
    var features = listOf<MainFeatureItem>()
    var onFeatureClick: (feature: MainFeatureItem) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ViewItemMainFeatureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(features[position])
    }

    override fun getItemCount() = features.size

    inner class ViewHolder(
        private val binding: ViewItemMainFeatureBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set once per holder. It reads the tag at click time, so it follows whichever item was
         * bound last and does nothing before the first bind.
         */
        init {
            // The bound feature is kept in the item view's tag
            itemView.setOnClickListener { (itemView.tag as MainFeatureItem?)?.let(onFeatureClick) }
        }

        fun bind(feature: MainFeatureItem) {
            itemView.tag = feature

            binding.mainFeatureNameTv.text = feature.featureName
            binding.mainFeatureIconIv.setImageDrawable(ResourcesCompat.getDrawable(resources, feature.iconResId, null))
        }
    }

}

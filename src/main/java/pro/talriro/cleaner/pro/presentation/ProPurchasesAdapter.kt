/*
 * Shows a list of ProPurchasesType offers in a RecyclerView and keeps one selected entry in a
 * shared field. A click on a row reads the offer from the view tag, stores it in
 * selectedSubscription, redraws the old and new rows and calls onPurchaseSelected. Binding then
 * compares each row with that field to pick the highlighted or plain background, and fills in the
 * price, name and description text.
 */
package pro.talriro.cleaner.pro.presentation

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import pro.talriro.cleaner.pro.R
import pro.talriro.cleaner.pro.data.model.ProPurchasesType
import pro.talriro.cleaner.pro.databinding.ViewItemMainPurchasesBinding

class ProPurchasesAdapter(
    private val proTypes: List<ProPurchasesType>,
    private val resources: Resources
) : RecyclerView.Adapter<ProPurchasesAdapter.ViewHolder>() {

    /**
     * Starts on the first offer, so the list must not be empty or construction throws
     * IndexOutOfBoundsException.
     */
    var selectedSubscription = proTypes[0]

    /**
     * Receives the chosen offer both from clicks and from bind; it does nothing until a caller
     * replaces it.
     */
    var onPurchaseSelected: (ProPurchasesType) -> (Unit) = { }

    inner class ViewHolder(
        private val binding: ViewItemMainPurchasesBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // The tag is set in bind, so a click on a row that has not been bound finds no tag
                // and is ignored.
                val proPurchasesItem: ProPurchasesType = it.tag as ProPurchasesType? ?: return@setOnClickListener
                val tempSelectedProItem = selectedSubscription
                selectedSubscription = proPurchasesItem

                // Only a change of selection redraws rows: the old row loses its highlight and the
                // new one gains it. The contains checks keep indexOf from yielding -1 for an offer
                // that is not in this list.
                if (tempSelectedProItem != proPurchasesItem) {
                    if (proTypes.contains(tempSelectedProItem)) {
                        notifyItemChanged(proTypes.indexOf(tempSelectedProItem))
                    }
                    if (proTypes.contains(proPurchasesItem)) {
                        notifyItemChanged(proTypes.indexOf(proPurchasesItem))
                    }
                }
                onPurchaseSelected.invoke(proPurchasesItem)
            }
        }

        fun bind(type: ProPurchasesType) {
            itemView.tag = type
            setChangesByType(type)

            if (type == selectedSubscription) {
                // Runs on every bind of the selected row, so the callback also reports the initial
                // selection when that row first appears, and fires again when the click handler
                // above redraws it.
                onPurchaseSelected.invoke(type)
                binding.proPurchasesItemBackgroundCl.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.drawable_background_pro_main_purchases_item_clicked,
                    null
                )
            } else {
                binding.proPurchasesItemBackgroundCl.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.drawable_background_pro_main_purchases_item,
                    null
                )
            }

            // A zero trialTime leaves the description as it is.
            if (type.isTrialActive && type.trialTime != 0L) {
                // Integer division truncates: a trialTime of 259_200_000 gives 3 days, while
                // 129_600_000, a day and a half, gives 1.
                val days = type.trialTime / 86_400_000 // mills_in_day => 86 400 000
                val formatedDesc = resources.getQuantityString(
                    R.plurals.pro_purchases_trial_description,
                    days.toInt(),
                    days.toString()
                )
                // Writes the formatted text back into the offer object, so the new description
                // stays on that instance for later binds and for any other code holding it.
                type.description = formatedDesc
            }
            binding.apply {
                proPurchasesItemDescriptionTv.text = type.description
                proPurchasesItemPriceTv.text = type.price
                proPurchasesItemSubscriptionTimeTv.text = type.subscriptionName
            }
        }

        /**
         * Each branch sets both caps and colour because views are recycled; a type that matches
         * none of the three branches keeps whatever style its view last had.
         */
        private fun setChangesByType(type: ProPurchasesType) {
            if (type is ProPurchasesType.Month) {
                binding.proPurchasesItemDescriptionTv.isAllCaps = true
                binding.proPurchasesItemDescriptionTv.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.primary,
                        null
                    )
                )
            } else if (type is ProPurchasesType.Year) {
                binding.proPurchasesItemDescriptionTv.isAllCaps = false
                binding.proPurchasesItemDescriptionTv.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.pro_main_purchases_item_popular_offer,
                        null
                    )
                )
            } else if (type is ProPurchasesType.Forever) {
                binding.proPurchasesItemDescriptionTv.isAllCaps = false
                binding.proPurchasesItemDescriptionTv.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.primary,
                        null
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ViewItemMainPurchasesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(proTypes[position])
    }

    override fun getItemCount(): Int = proTypes.size
}

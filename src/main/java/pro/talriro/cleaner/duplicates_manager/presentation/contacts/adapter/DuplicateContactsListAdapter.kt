/*
 * Shows groups of duplicate contacts as a vertical list of cards, each holding a nested list
 * driven by DuplicateContactsAdapter. The caller fills contacts and sets the callbacks before
 * binding. The buttons on each card remove that card's group, either by hiding it or after passing
 * it to mergeDuplicates. Photo requests go up from the nested adapters through loadContactPhoto,
 * and updatePhoto sends a loaded photo back down to the card whose group has that contact id.
 */
package pro.talriro.cleaner.duplicates_manager.presentation.contacts.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pro.talriro.cleaner.analytics.data.model.event.ContactsDuplicatesAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.data.data.model.ContactModel
import pro.talriro.cleaner.data.data.model.ContactsWrapper
import pro.talriro.cleaner.data.data.model.LoadPhotoWrapper
import pro.talriro.cleaner.duplicates_manager.R
import pro.talriro.cleaner.duplicates_manager.databinding.ViewItemDuplicateContactsBinding

class DuplicateContactsListAdapter(
        private val resources: Resources
) : RecyclerView.Adapter<DuplicateContactsListAdapter.ViewHolder>() {

    /**
     * Adapter positions are indexes into this list, and removals look up a group with indexOf, so
     * they depend on ContactsWrapper equality.
     */
    var contacts = arrayListOf<ContactsWrapper>()
    var loadContactPhoto: (ContactModel) -> Unit = {}
    var emptyDuplicates: () -> Unit = {}
    var mergeDuplicates: (ContactsWrapper) -> Unit = {}

    /**
     * True once every group has been hidden or merged away.
     */
    fun allContactsMerged(): Boolean {
        return contacts.isEmpty()
    }

    inner class ViewHolder(private val binding: ViewItemDuplicateContactsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var adapter: DuplicateContactsAdapter? = null

        init {
            binding.contactHideDuplicatesTv.setOnClickListener {
                // The tag is the wrapper set in bind; the type check skips clicks on a holder that
                // has not been bound yet.
                itemView.tag.let { item ->
                    if (item is ContactsWrapper) {
                        val position = contacts.indexOf(item)
                        contacts.remove(item)
                        notifyItemRemoved(position)
                        // Only the hide path reports that the list became empty; the merge path
                        // below does not call emptyDuplicates.
                        if (contacts.isEmpty()) {
                            emptyDuplicates()
                        }
                    }
                }
            }
            binding.contactMergeDuplicatesTv.setOnClickListener {
                itemView.tag.let { item ->
                    if (item is ContactsWrapper) {
                        Analytics.reportEvent(
                            ContactsDuplicatesAnalyticsEvent.TapMerge()
                        )

                        // The group is handed to the callback first and only then removed from the
                        // list and animated out.
                        mergeDuplicates(item)

                        val position = contacts.indexOf(item)
                        contacts.remove(item)
                        notifyItemRemoved(position)
                    }
                }
            }

            val layoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.VERTICAL,
                false
            )

            binding.rvDuplicateContacts.layoutManager = layoutManager
        }

        fun updatePhoto(photoWrapper: LoadPhotoWrapper) {
            adapter?.updatePhoto(binding.rvDuplicateContacts, photoWrapper)
        }

        fun bind(wrapper: ContactsWrapper) {
            itemView.tag = wrapper
            // A new nested adapter is built on each bind, so updatePhoto always reaches the
            // adapter for the group currently shown.
            adapter = DuplicateContactsAdapter(wrapper.list, resources).apply {
                loadContactPhoto = {
                    this@DuplicateContactsListAdapter.loadContactPhoto(it)
                }
            }
            // The number is 1-based, so the third group in the list shows 3.
            binding.contactsDuplicateNumberTv.text =
                String.format(
                    resources.getString(R.string.contacts_duplicate_number),
                    contacts.indexOf(wrapper) + 1
                )
            binding.rvDuplicateContacts.adapter = adapter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ViewItemDuplicateContactsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(contacts[position])
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    fun updatePhoto(rv: RecyclerView, photoWrapper: LoadPhotoWrapper) {
        for (contactsWrapper in contacts) {
            for (contact in contactsWrapper.list) {
                if (contact.id == photoWrapper.id) {
                    // Returns null when the card is off screen, and then the photo is not applied.
                    val holder = rv.findViewHolderForAdapterPosition(
                        contacts.indexOf(contactsWrapper)
                    )
                    if (holder is ViewHolder) {
                        holder.updatePhoto(photoWrapper)
                    }

                    // Stops scanning this group after the first matching contact; the remaining
                    // groups are still checked.
                    break
                }
            }
        }
    }
}

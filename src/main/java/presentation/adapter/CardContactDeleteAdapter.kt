/*
 * Lists contacts in a RecyclerView and lets the user tick them for deletion. The ticked contacts
 * are kept in totalContacts, and each wrapper's isSelected flag is kept in step with that set.
 * Each holder stores its contact in itemView.tag. Binding a row calls loadUserPhoto, and the
 * caller then delivers the result through updatePhoto(rv, ...), which reaches the row only if its
 * holder is still on screen. setAllPhotosCheck ticks or unticks every contact at once.
 */
package presentation.adapter

import android.content.res.Resources
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import domain.interactor.Utils
import pro.talriro.cleaner.contacts.databinding.ViewItemContactBinding
import pro.talriro.cleaner.data.data.model.LoadPhotoWrapper
import pro.talriro.cleaner.data.data.model.entity.CardContactDeletionWrapper

class CardContactDeleteAdapter(private val resources: Resources): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning this list does not refresh the view by itself. getItemCount and all position
     * lookups read it directly.
     */
    var contacts: List<CardContactDeletionWrapper> = emptyList()

    /**
     * The current selection. Membership is tested with contains and remove, so the wrapper's
     * equality decides whether two entries count as the same contact.
     */
    private val totalContacts: MutableList<CardContactDeletionWrapper> = mutableListOf()

    var onContactClick: (CardContactDeletionWrapper) -> Unit = {}

    /**
     * This is invoked on every bind, including rebinds on attach and the rebinds done by
     * setAllPhotosCheck.
     */
    var loadUserPhoto: (CardContactDeletionWrapper) -> Unit = {}

    inner class ViewHolder(private val binding: ViewItemContactBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The first branch flips membership. The second re-reads membership and sets the icon
            // and isSelected to match. For example, clicking an unticked contact adds it, then
            // shows ic_done and sets isSelected to true.
            binding.contactUserCheckIv.setOnClickListener {
                (itemView.tag as? CardContactDeletionWrapper)?.let { wrapper ->
                    if (totalContacts.contains(wrapper)) {
                        binding.contactUserCheckIv.setImageDrawable(ResourcesCompat.getDrawable(resources, pro.talriro.cleaner.contacts.R.drawable.ic_not_done, null))
                        totalContacts.remove(wrapper)
                    } else {
                        binding.contactUserCheckIv.setImageDrawable(ResourcesCompat.getDrawable(resources, pro.talriro.cleaner.contacts.R.drawable.ic_done, null))
                        totalContacts.add(wrapper)
                    }
                    if (totalContacts.contains(wrapper)) {
                        binding.contactUserCheckIv.setImageDrawable(ResourcesCompat.getDrawable(resources, pro.talriro.cleaner.contacts.R.drawable.ic_done, null))
                        wrapper.apply { isSelected = true }
                    } else {
                        binding.contactUserCheckIv.setImageDrawable(ResourcesCompat.getDrawable(resources, pro.talriro.cleaner.contacts.R.drawable.ic_not_done, null))
                        wrapper.apply { isSelected = false }
                    }
                }
            }

            // Before the first bind the tag is null, so a click is ignored.
            itemView.setOnClickListener {
                (itemView.tag as? CardContactDeletionWrapper)?.let {
                    onContactClick.invoke(it)
                }
            }
        }

        private fun updateContactIconWithNoPhoto(imageView: AppCompatImageView) {
            (itemView.tag as? CardContactDeletionWrapper)?.let { contact ->
                // Up to two initials from the words of the display name
                var initials = ""
                // For example, "ann  marie smith" gives "AM". Empty parts from repeated spaces are
                // skipped, and an empty name gives "".
                for (part in contact.displayName.split(" ")) {
                    val letter = (part.firstOrNull() ?: continue).toString().uppercase()
                    initials += letter
                    if (initials.length >= 2) break
                }
                binding.contactUserIconTv.text = initials
                // The index runs from 0 to size - 1. It is drawn again on each call, so the colour
                // can change between binds.
                val randomIndex = (Math.random() * Utils.iconBackgrounds.size).toInt()
                val backgroundResId = Utils.iconBackgrounds[randomIndex]
                val drawable =
                    ResourcesCompat.getDrawable(resources, backgroundResId, null) ?: return
                // The bitmap is sized to the image view's current width and height.
                val bitmap = drawable.toBitmap(imageView.width, imageView.height, null)
                imageView.setImageBitmap(with(Utils) { bitmap.roundBitmapCorners() })
            }
        }

        private fun updateContactIcon(imageView: AppCompatImageView, bitmap: Bitmap) {
            // Clears the initials so that only the photo shows.
            binding.contactUserIconTv.text = ""
            imageView.setImageBitmap(with(Utils) { bitmap.roundBitmapCorners() })
        }

        fun updatePhoto(bitmap: Bitmap?) {
            // A holder that has never been bound has no tag and is left alone. A null bitmap falls
            // back to the initials icon.
            itemView.tag ?: return
            if (bitmap != null)
                updateContactIcon(binding.contactUserIconIv, bitmap)
            else
                updateContactIconWithNoPhoto(binding.contactUserIconIv)
            binding.contactUserIconIv.visibility=View.VISIBLE
        }

        /**
         * Rebinds from the tag, so a row that was detached picks up selection changes made
         * meanwhile. It also requests the photo again.
         */
        fun updateCurrentHolder() {
            (itemView.tag as? CardContactDeletionWrapper)?.let {
                bind(it)
            }
        }

        fun bind(contact: CardContactDeletionWrapper) = with(binding){
            // The tag is set first because the click handlers and icon helpers read the contact
            // from it.
            itemView.tag = contact

            with(binding.contactUserNameTv) {
                text = contact.displayName
            }

            if (totalContacts.contains(contact)){
                binding.contactUserCheckIv.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        pro.talriro.cleaner.contacts.R.drawable.ic_done,
                        null
                    )
                )
                contact.apply { isSelected = true }
            }else{
                binding.contactUserCheckIv.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        pro.talriro.cleaner.contacts.R.drawable.ic_not_done,
                        null
                    )
                )
                contact.apply { isSelected = false }
            }

            loadUserPhoto(contact)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ViewItemContactBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolder)?.bind(contacts[position]) ?: throw IllegalStateException("Unexpected view holder")
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? ViewHolder)?.updateCurrentHolder() ?: throw IllegalStateException("Unexpected view holder")
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    fun updatePhoto(rv: RecyclerView, photoWrapper: LoadPhotoWrapper) {
        // Matches by id, then finds the position with indexOf. findViewHolderForAdapterPosition
        // returns null for rows that are not laid out, so the photo is then dropped until the next
        // bind requests it again.
        contacts.find { it.id == photoWrapper.id }?.let {
            val idx = contacts.indexOf(it)
            val vh = (rv.findViewHolderForAdapterPosition(idx) as ViewHolder?)
            vh?.updatePhoto(photoWrapper.bitmap)
        }
    }

    /**
     * With true, totalContacts becomes a copy of contacts. With false, it is emptied. Every
     * contact's isSelected is updated, but only rows with a holder at their position are rebound
     * now. Other rows pick up the state at their next bind.
     */
    fun setAllPhotosCheck(rv: RecyclerView, check: Boolean) {
        if (check) {
            totalContacts.clear()
            totalContacts.addAll(contacts)
            for (i in 0 until contacts.size) {
                contacts[i].isSelected = true
                (rv.findViewHolderForAdapterPosition(i) as ViewHolder?)?.bind(contacts[i])
            }
        } else {
            totalContacts.clear()
            for (i in 0 until contacts.size) {
                contacts[i].isSelected = false
                (rv.findViewHolderForAdapterPosition(i) as ViewHolder?)?.bind(contacts[i])
            }
        }
    }

}

/*
 * Displays a fixed list of contacts, with each row showing the name, first email, first phone
 * number and an icon. Photo loading is handed off: binding a row clears its icon and calls
 * loadContactPhoto, and the caller later passes a LoadPhotoWrapper to updatePhoto. updatePhoto
 * finds the row by contact id and adapter position and fills the icon with the rounded bitmap or,
 * when the bitmap is null, with initials over a random background. The contact stored in
 * itemView.tag at bind time tells a holder whether it has been bound when a photo arrives.
 */
package pro.talriro.cleaner.duplicates_manager.presentation.contacts.adapter

import android.content.res.Resources
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import pro.talriro.cleaner.data.data.model.ContactModel
import pro.talriro.cleaner.data.data.model.LoadPhotoWrapper
import pro.talriro.cleaner.duplicates_manager.databinding.ViewItemDuplicateContactBinding
import pro.talriro.cleaner.duplicates_manager.domain.interactor.iconBackgrounds
import pro.talriro.cleaner.duplicates_manager.domain.interactor.roundBitmapCorners

class DuplicateContactsAdapter(
    private val contacts: List<ContactModel>,
    private val resources: Resources
) : RecyclerView.Adapter<DuplicateContactsAdapter.ViewHolder>() {

    /**
     * Called on every bind. The default does nothing, so no photo or initials appear until a
     * caller assigns it.
     */
    var loadContactPhoto: (contact: ContactModel) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewItemDuplicateContactBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(contacts[position])
    }

    override fun getItemCount(): Int = contacts.size

    /**
     * Uses the first contact whose id matches. For ids [5, 9, 12] and a wrapper id of 9, the index
     * is 1. If that row is not currently laid out, findViewHolderForAdapterPosition returns null
     * and the photo is dropped; the next bind requests it again.
     */
    fun updatePhoto(rv: RecyclerView, photoWrapper: LoadPhotoWrapper) {

        contacts.forEach { contact ->
            if (contact.id == photoWrapper.id) {

                val index = contacts.indexOf(contact)
                val holder = rv.findViewHolderForAdapterPosition(index) as ViewHolder?

                holder?.updatePhoto(photoWrapper.bitmap)
                // Stops at the first match, so any later contact with the same id is not updated.
                return
            }
        }
    }

    inner class ViewHolder(
        private val binding: ViewItemDuplicateContactBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Does nothing for a holder that has never been bound, because its tag is still null.
         */
        fun updatePhoto(bitmap: Bitmap?) {
            (itemView.tag as ContactModel?) ?: return

            if (bitmap != null) {
                updateContactIcon(binding.contactIconIv, bitmap)
            } else {
                updateContactIconWithNoPhoto(binding.contactIconIv)
            }
        }

        private fun updateContactIconWithNoPhoto(imageView: AppCompatImageView) {
            val contactModel = (itemView.tag as ContactModel?) ?: return

            // Create icon's headline letters ...
            var letters = ""
            // Takes up to two uppercase first letters of the space-separated words. For example,
            // "anna maria lopez" gives "AM". Empty words from repeated spaces are skipped, a
            // one-word name gives one letter, and an empty name gives an empty string.
            for (word in contactModel.displayName.split(" ")) {
                val firstChar = word.firstOrNull() ?: continue
                letters += firstChar.uppercase()
                if (letters.length >= 2) break
            }
            binding.contactIconTv.text = letters

            // ... and random background color
            val randomId = (Math.random() * iconBackgrounds.size).toInt()
            val drawableId = iconBackgrounds[randomId]
            val drawable = ResourcesCompat.getDrawable(resources, drawableId, null) ?: return
            // The drawable is rendered at the image view's current width and height.
            val bitmap = drawable.toBitmap(imageView.width, imageView.height)
            imageView.setImageBitmap(bitmap.roundBitmapCorners())
        }

        private fun updateContactIcon(imageView: AppCompatImageView, bitmap: Bitmap) {

            // Clears any initials left by an earlier contact in this reused holder so they don't
            // sit over the real photo.
            binding.contactIconTv.text = ""
            imageView.setImageBitmap(bitmap.roundBitmapCorners())
        }

        fun bind(contact: ContactModel) {
            // The tag is set first because updatePhoto and updateContactIconWithNoPhoto read it to
            // find the contact this holder shows.
            itemView.tag = contact

            setName(contact)
            setEmail(contact)
            setPhoneNumber(contact)
            setPhoto(contact)
        }

        private fun setPhoto(contact: ContactModel) {

            // clear the previous photo while the new one is loading
            binding.contactIconIv.setImageDrawable(null)
            loadContactPhoto(contact)
        }

        private fun setName(contact: ContactModel) {
            binding.contactNameTv.text = contact.displayName
        }

        private fun setPhoneNumber(contact: ContactModel) {
            // Visibility is set on both branches because holders are reused. INVISIBLE keeps the
            // field's space in the row layout.
            if (contact.phoneNumbers.isNotEmpty()) {
                binding.contactNumberTv.text = contact.phoneNumbers[0]
                binding.contactNumberTv.visibility = View.VISIBLE
            } else {
                binding.contactNumberTv.visibility = View.INVISIBLE
            }
        }

        private fun setEmail(contact: ContactModel) {
            // Same rule as the phone number: show the first email, or hide the field while keeping
            // its space.
            if (contact.emails.isNotEmpty()) {
                binding.contactEmailTv.text = contact.emails[0]
                binding.contactEmailTv.visibility = View.VISIBLE
            } else {
                binding.contactEmailTv.visibility = View.INVISIBLE
            }
        }
    }
}

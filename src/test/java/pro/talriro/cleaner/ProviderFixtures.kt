package pro.talriro.cleaner

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.Photo
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.provider.MediaStore.Images.Media
import java.io.File
import pro.talriro.cleaner.stubs.ContactsProvider

/** Inserts through the resolver an image row for [file] ([dateAdded] in seconds); returns its Uri. */
@Suppress("DEPRECATION")
fun addImage(resolver: ContentResolver, file: File, dateAdded: Long, width: Int? = null, height: Int? = null): Uri =
    resolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
        put(Media.DATA, file.path)
        put(Media.DATE_ADDED, dateAdded)
        width?.let { put(Media.WIDTH, it) }
        height?.let { put(Media.HEIGHT, it) }
    })!!

/** The Contacts stand-in, filled by a test (the app inserts no contacts): register it before the start. */
class ContactsFixtureProvider : ContactsProvider() {

    /**
     * Adds a contact with one raw contact ([rawId] when given): its name, mobile numbers, home
     * emails and an optional photo (image bytes). Returns the contact id.
     */
    @Synchronized
    fun addContact(name: String, phones: List<String>, emails: List<String> = emptyList(), photo: ByteArray? = null, rawId: Long? = null): Long {
        val raw = rawId ?: nextId++
        val id = nextId++
        rawContacts[raw] = id
        contacts[id] = raw
        fun addData(mime: String, vararg values: Pair<String, Any>) {
            data += hashMapOf<String, Any?>(Data._ID to nextId++, Data.RAW_CONTACT_ID to raw, Data.MIMETYPE to mime, *values)
        }
        addData(StructuredName.CONTENT_ITEM_TYPE, StructuredName.DISPLAY_NAME to name)
        phones.forEach { addData(Phone.CONTENT_ITEM_TYPE, Phone.NUMBER to it, Phone.TYPE to Phone.TYPE_MOBILE) }
        emails.forEach { addData(Email.CONTENT_ITEM_TYPE, Email.ADDRESS to it, Email.TYPE to Email.TYPE_HOME) }
        photo?.let { addData(Photo.CONTENT_ITEM_TYPE, Photo.PHOTO to it) }
        return id
    }
}

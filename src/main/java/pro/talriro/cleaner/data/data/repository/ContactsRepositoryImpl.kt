/*
 * Reads the device's contacts from the Android Contacts provider and builds one ContactModel per
 * contact from all of that contact's data rows. It can also delete contacts by id and merge groups
 * of duplicates. getAllContacts first queries the Contacts table, then runs one Data query per
 * contact and passes each row to small helpers that each pick out a single kind of data. A merge
 * first joins the raw contacts with an aggregation-exception batch; only if that batch succeeds
 * does it delete the repeated phone numbers. The content resolver is the only shared state; the
 * read and delete paths switch to ioDispatcher, while mergeContacts runs on whatever context calls
 * it.
 */
package pro.talriro.cleaner.data.data.repository

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.ContactsContract
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.data.data.model.ContactModel
import pro.talriro.cleaner.data.data.model.ContactsWrapper
import timber.log.Timber
import java.io.ByteArrayInputStream

/**
 * ioDispatcher defaults to Dispatchers.IO and can be replaced through the constructor, for example
 * with a test dispatcher.
 */
class ContactsRepositoryImpl constructor(
    private val contentResolver: ContentResolver,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) :
    ContactsRepository {

    /**
     * Costs one Contacts query plus one Data query per contact, so 200 contacts make 201 queries.
     * A null cursor or a cursor with no rows gives an empty list.
     */
    override suspend fun getAllContacts(): List<ContactModel> = withContext(ioDispatcher) {
        val cur: Cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
            ?: return@withContext emptyList()
        cur.use { cursor ->
            if (cursor.moveToFirst()) {
                val contactsList = arrayListOf<ContactModel>()
                do {
                    var id: Long
                    var displayName = ""
                    val phoneNumbers = arrayListOf<String>()
                    val emails = arrayListOf<String>()
                    val nicknames = arrayListOf<String>()
                    val companies = arrayListOf<String>()
                    val titles = arrayListOf<String>()
                    var photoUri: Uri? = null
                    val rawId: Long

                    // The raw id is stored in ContactModel because merge and deleteUselessNumbers
                    // work with raw contacts, not with the aggregate id.
                    id = cursor.getLong(cursor.getColumnIndex("_ID"))
                    rawId =
                        cursor.getLong(cursor.getColumnIndex("NAME_RAW_CONTACT_ID"))

                    // The numeric id is concatenated straight into the selection, and no
                    // projection is given, so every data row of every mime type comes back; each
                    // helper filters by MIMETYPE itself.
                    val phones: Cursor? = contentResolver.query(
                        ContactsContract.Data.CONTENT_URI,
                        null,
                        ContactsContract.Data.CONTACT_ID + " = " + id,
                        null,
                        null
                    )

                    phones?.use {

                        // loop through all data rows of the contact.
                        while (it.moveToFirst()) {
                            // The enclosing while ends in break, so its body runs at most once and
                            // acts as an if on a non-empty cursor. The display name comes from the
                            // first data row; a contact with no data rows keeps "" and a null
                            // photoUri.
                            displayName = getContactDisplayName(it).orEmpty()
                            // Every row goes to all five helpers, and each helper acts only on its
                            // own mime type. The lists skip values they already hold, so a number
                            // stored on two rows appears once.
                            do {
                                getNicknames(it, nicknames)
                                getNumbers(it, phoneNumbers)
                                getEmails(it, emails)
                                getTitles(it, titles)
                                getCompanyNames(it, companies)
                                // The result depends only on id, so every row writes the same
                                // value; it is set only when the contact has at least one data
                                // row.
                                photoUri = getPhotoUri(it, id)
                            } while (it.moveToNext())
                            break
                        }
                    }
                    contactsList.add(
                        ContactModel(
                            id,
                            rawId,
                            nicknames,
                            displayName,
                            titles,
                            phoneNumbers,
                            emails,
                            companies,
                            photoUri
                        )
                    )
                } while (cursor.moveToNext())

                contactsList
            } else {
                emptyList()
            }
        }
    }

    /**
     * Reads Phone rows only; "data2" is the column the type value is read from. A type outside the
     * listed constants is skipped, and the duplicate check compares exact strings, so "+1 555" and
     * "+1555" are both kept.
     */
    private fun getNumbers(it: Cursor, phoneNumbers: ArrayList<String>) {
        if (it.getString(it.getColumnIndex(ContactsContract.Data.MIMETYPE)) == ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE) {
            when (it.getInt(it.getColumnIndex("data2"))) {
                ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM,
                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
                ContactsContract.CommonDataKinds.Phone.TYPE_OTHER,
                ContactsContract.CommonDataKinds.Phone.TYPE_MAIN,
                ContactsContract.CommonDataKinds.Phone.TYPE_HOME,
                ContactsContract.CommonDataKinds.Phone.TYPE_CALLBACK,
                ContactsContract.CommonDataKinds.Phone.TYPE_CAR,
                ContactsContract.CommonDataKinds.Phone.TYPE_COMPANY_MAIN,
                ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME,
                ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK,
                ContactsContract.CommonDataKinds.Phone.TYPE_ISDN,
                ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX,
                ContactsContract.CommonDataKinds.Phone.TYPE_PAGER,
                ContactsContract.CommonDataKinds.Phone.TYPE_RADIO,
                ContactsContract.CommonDataKinds.Phone.TYPE_ASSISTANT,
                ContactsContract.CommonDataKinds.Phone.TYPE_TELEX,
                ContactsContract.CommonDataKinds.Phone.TYPE_TTY_TDD,
                ContactsContract.CommonDataKinds.Phone.TYPE_WORK,
                ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE,
                ContactsContract.CommonDataKinds.Phone.TYPE_WORK_PAGER,
                ContactsContract.CommonDataKinds.Phone.TYPE_MMS -> {
                    it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        .let { number ->
                            if (!phoneNumbers.contains(number)) {
                                phoneNumbers.add(number)
                            }
                        }
                }
            }
        }
    }

    private fun getContactDisplayName(cursor: Cursor): String? {
        return cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
    }

    /**
     * Builds the contact's photo sub-directory URI, CONTENT_URI/<id>/photo, from the id alone.
     */
    private fun getPhotoUri(
        cursor: Cursor,
        id: Long
    ): Uri {
        var photoUri: Uri =
            ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)
        photoUri =
            Uri.withAppendedPath(photoUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)
        return photoUri
    }

    /**
     * An Organization row holds both title and company, so the same row also feeds
     * getCompanyNames.
     */
    private fun getTitles(cursor: Cursor, titles: ArrayList<String>) {
        if (cursor.getString(cursor.getColumnIndex(ContactsContract.Data.MIMETYPE)) == ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE) {
            val title =
                cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE))
            if (!titles.contains(title)) {
                titles.add(title)
            }
        }
    }

    private fun getCompanyNames(cursor: Cursor, companies: ArrayList<String>) {
        if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.MIMETYPE)) == ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE) {
            val company =
                cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY))
            if (!companies.contains(company)) {
                companies.add(company)
            }
        }
    }

    /**
     * Collects Nickname.NAME values from nickname rows, skipping repeats.
     */
    private fun getNicknames(cursor: Cursor, nicknamesContainer: ArrayList<String>) {
        if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Nickname.MIMETYPE)) == ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE) {
            val nickname =
                cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Nickname.NAME))
            if (!nicknamesContainer.contains(nickname)) {
                nicknamesContainer.add(nickname)
            }
        }
    }

    /**
     * Only the five listed email types are collected; rows with any other type value are ignored.
     */
    private fun getEmails(cursor: Cursor, emails: ArrayList<String>) {
        if (cursor.getString(cursor.getColumnIndex(ContactsContract.Data.MIMETYPE)) == ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE) {
            when (cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE))) {
                ContactsContract.CommonDataKinds.Email.TYPE_HOME,
                ContactsContract.CommonDataKinds.Email.TYPE_WORK,
                ContactsContract.CommonDataKinds.Email.TYPE_MOBILE,
                ContactsContract.CommonDataKinds.Email.TYPE_OTHER,
                ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM -> {
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS))
                        .let { email ->
                            if (!emails.contains(email)) {
                                emails.add(email)
                            }
                        }
                }
            }
        }
    }

    /**
     * Each contact is deleted on its own; a failure is logged and reported, and the loop moves on.
     * The result is false if any delete failed.
     */
    override suspend fun deleteAllContacts(contacts: List<ContactModel>): Boolean =
        withContext(ioDispatcher) {
            // Stays true for an empty list, since no delete is attempted.
            var allDeleted = true
            for (contact in contacts) {
                try {
                    val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.id)
                    contentResolver.delete(uri, null, null)
                } catch (e: Exception) {
                    Timber.e(e)
                    Analytics.reportNonFatal(e, "Failed to delete contact")
                    allDeleted = false
                }
            }
            allDeleted
        }

    /**
     * Groups are merged one after another. merge catches batch failures itself, so a failed group
     * does not stop the later ones.
     */
    override suspend fun mergeContacts(contacts: List<ContactsWrapper>) {
        for (contact in contacts) {
            merge(contact)
        }
    }

    /**
     * The contact with the shortest display name is the one kept; every other contact is paired
     * with it. A list of 3 gives 2 KEEP_TOGETHER operations, a list of 1 gives none, so nothing is
     * applied.
     */
    private fun merge(contact: ContactsWrapper) {
        val sortedList = prepareContacts(contact)
        // The group must not be empty, because first() throws on an empty list.
        val keptContact = sortedList.first()
        val ops = ArrayList<ContentProviderOperation>()
        for (i in 1 until sortedList.size) {
            sortedList[i].let {
                // A KEEP_TOGETHER exception for the two raw contact ids makes the provider
                // aggregate them into one contact.
                ops += android.content.ContentProviderOperation.newUpdate(ContactsContract.AggregationExceptions.CONTENT_URI)
                    .withValue(
                        ContactsContract.AggregationExceptions.TYPE,
                        ContactsContract.AggregationExceptions.TYPE_KEEP_TOGETHER
                    )
                    .withValue(
                        ContactsContract.AggregationExceptions.RAW_CONTACT_ID1,
                        keptContact.rawId.toString()
                    )
                    .withValue(
                        ContactsContract.AggregationExceptions.RAW_CONTACT_ID2,
                        it.rawId.toString()
                    )
                    .build()

            }
        }
        if (ops.isNotEmpty()) {
            try {
                // deleteUselessNumbers runs only after this batch returns. If applyBatch throws,
                // no numbers are deleted, and the exception is logged at debug level only, without
                // being reported to Analytics.
                contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
                deleteUselessNumbers(contact, keptContact)
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    /**
     * Removes each duplicate number the kept contact does not have from every raw contact in the
     * group that holds it. For example, with duplicateNumbers ["111", "222"] and a kept contact
     * that has ["111"], only "222" is removed, from each raw contact listing it.
     */
    private fun deleteUselessNumbers(contact: ContactsWrapper, keptContact: ContactModel) {
        val ops = ArrayList<ContentProviderOperation>()

        val uselessNumbers =
            contact.duplicateNumbers.filter { keptContact.phoneNumbers.contains(it) == false }
        for (number in uselessNumbers) {
            // The kept contact is in contact.list too, but it never matches here, because the
            // numbers it holds were filtered out above.
            for (uselessContact in contact.list) {
                if (uselessContact.phoneNumbers.contains(number)) {
                    // The raw id and the number are passed as selection arguments, so the delete
                    // touches only that raw contact's rows with that exact number string.
                    ops += android.content.ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(
                            ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID + "=? and " +
                                    ContactsContract.CommonDataKinds.Phone.NUMBER + "=?",
                            arrayOf(uselessContact.rawId.toString(), number)
                        )
                        .build()
                }
            }
        }
        if (ops.isNotEmpty()) {
            try {
                contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    /**
     * Sorts by display name length, shortest first, into a new list; contact.list keeps its order.
     */
    private fun prepareContacts(contact: ContactsWrapper): List<ContactModel> =
        contact.list.sortedBy { it.displayName.length }

    companion object {

        /**
         * Reads the PHOTO blob from the contact's photo sub-directory and decodes it. The result
         * is null when the query returns no cursor or the cursor has no row.
         */
        fun getBitmapFromContactId(contactID: Long, contentResolver: ContentResolver): Bitmap? {

            val contactUri =
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactID)
            val photoUri = Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)
            val cursor = contentResolver.query(
                photoUri,
                arrayOf(ContactsContract.Contacts.Photo.PHOTO),
                null, null, null
            ) ?: return null

            // The finally block closes the cursor on every exit, including the early return with
            // the decoded bitmap.
            try {
                if (cursor.moveToFirst()) {
                    val data: ByteArray = cursor.getBlob(0)
                    return BitmapFactory.decodeStream(ByteArrayInputStream(data))
                }
            } finally {
                cursor.close()
            }
            return null
        }
    }
}

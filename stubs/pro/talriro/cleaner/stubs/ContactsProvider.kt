// Stand-in for the device's Contacts content provider (authority "com.android.contacts"), which
// Robolectric lacks. It keeps in memory contacts, raw contacts and data rows and answers the calls
// the app makes: query of contacts, data (with its selection) and contacts/<id>/photo (data15 blob);
// delete of contacts/<id> and data rows; the batch update of aggregation_exceptions (KEEP_TOGETHER
// joins raw contact 2 into raw contact 1's contact). Selections understand "col = ?" / "col = value"
// joined by "and". The app inserts no contacts: the tests fill it through a subclass of their own.
// Registered by the start and the tests (Robolectric.setupContentProvider), not by the manifest.
package pro.talriro.cleaner.stubs

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.AggregationExceptions
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.Photo
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data

open class ContactsProvider : ContentProvider() {
    /** raw contact id -> contact id */
    protected val rawContacts = LinkedHashMap<Long, Long>()
    /** contact id -> its first raw contact id (name_raw_contact_id) */
    protected val contacts = LinkedHashMap<Long, Long>()
    protected val data = ArrayList<MutableMap<String, Any?>>()
    protected var nextId = 1L

    override fun onCreate(): Boolean = true

    private fun nameOf(contactId: Long): String? = data.firstOrNull {
        it[Data.MIMETYPE] == StructuredName.CONTENT_ITEM_TYPE && rawContacts[it[Data.RAW_CONTACT_ID]] == contactId
    }?.get(StructuredName.DISPLAY_NAME) as String?

    /** Data rows joined with their contact_id and the contact's display_name, as the real Data view. */
    private fun dataView(): List<Map<String, Any?>> = data.map { row ->
        val contactId = rawContacts[row[Data.RAW_CONTACT_ID]]
        row + mapOf(Data.CONTACT_ID to contactId, Contacts.DISPLAY_NAME to contactId?.let { nameOf(it) })
    }

    private fun contactRows(): List<Map<String, Any?>> = contacts.map { (id, rawId) ->
        mapOf(
            Contacts._ID to id, Contacts.NAME_RAW_CONTACT_ID to rawId, Contacts.DISPLAY_NAME to nameOf(id),
            Contacts.HAS_PHONE_NUMBER to if (dataView().any { it[Data.CONTACT_ID] == id && it[Data.MIMETYPE] == Phone.CONTENT_ITEM_TYPE }) 1 else 0
        )
    }

    @Synchronized
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val s = uri.pathSegments
        val id = s.getOrNull(1)?.toLongOrNull()
        val (columns, rows) = when {
            s[0] == "contacts" && s.getOrNull(2) == Contacts.Photo.CONTENT_DIRECTORY ->
                DATA_COLUMNS to dataView().filter { it[Data.CONTACT_ID] == id && it[Data.MIMETYPE] == Photo.CONTENT_ITEM_TYPE }
            s[0] == "contacts" -> CONTACT_COLUMNS to contactRows().filter { id == null || it[Contacts._ID] == id }
            else -> DATA_COLUMNS to dataView().filter { id == null || it[Data._ID] == id }
        }
        val out = projection ?: columns
        return MatrixCursor(out).apply {
            sortRows(rows.filter { matchesSelection(it, selection, selectionArgs) }, sortOrder).forEach { row -> addRow(out.map { row[it] }) }
        }
    }

    /** The app inserts nothing (see the tests' subclass). */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    /** aggregation_exceptions: KEEP_TOGETHER moves raw contact 2 into raw contact 1's contact. */
    @Synchronized
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        if (uri.pathSegments[0] == "aggregation_exceptions" && values != null) {
            val raw1 = values.getAsLong(AggregationExceptions.RAW_CONTACT_ID1)
            val raw2 = values.getAsLong(AggregationExceptions.RAW_CONTACT_ID2)
            val target = rawContacts[raw1] ?: return 0
            if (values.getAsInteger(AggregationExceptions.TYPE) == AggregationExceptions.TYPE_KEEP_TOGETHER && raw2 in rawContacts) {
                rawContacts[raw2] = target
                contacts.keys.retainAll(rawContacts.values.toSet())
            }
            return 1
        }
        return 0
    }

    @Synchronized
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val s = uri.pathSegments
        val id = s.getOrNull(1)?.toLongOrNull()
        val raws: Set<Long> = when (s[0]) {
            "contacts" -> rawContacts.filterValues { it == id }.keys.toSet()
            else -> {
                val gone = dataView().filter { (id == null || it[Data._ID] == id) && matchesSelection(it, selection, selectionArgs) }
                    .map { it[Data._ID] }.toSet()
                data.removeAll { it[Data._ID] in gone }
                return gone.size
            }
        }
        data.removeAll { it[Data.RAW_CONTACT_ID] in raws }
        rawContacts.keys.removeAll(raws)
        contacts.keys.retainAll(rawContacts.values.toSet())
        return if (raws.isEmpty()) 0 else 1
    }

    override fun getType(uri: Uri): String? = null

    companion object {
        const val AUTHORITY = "com.android.contacts"
        private val CONTACT_COLUMNS = arrayOf(Contacts._ID, Contacts.NAME_RAW_CONTACT_ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER)
        private val DATA_COLUMNS = arrayOf(Data._ID, Data.CONTACT_ID, Data.RAW_CONTACT_ID, Data.MIMETYPE, Contacts.DISPLAY_NAME) +
            (1..15).map { "data$it" }
    }
}

// Stand-in for the device's MediaStore content provider (authority "media"): Robolectric's own fake
// refuses the file paths (_data) the app reads. It keeps in memory the rows a run or test inserts
// (one "files" table, as the real one) and answers the calls the app makes:
// query/insert/update/delete on content://media/external/file and
// content://media/external/images/media (plus ".../<id>"), getType and openFile (used by
// ContentResolver.loadThumbnail). Selections understand "col = ?" / "col = value" joined by "and".
// Registered by the start (Robolectric.setupContentProvider, in place of Robolectric's own fake
// media provider), not by the manifest.
package pro.talriro.cleaner.stubs

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException

class MediaStoreProvider : ContentProvider() {
    private val rows = ArrayList<MutableMap<String, Any?>>()
    private var nextId = 1L

    override fun onCreate(): Boolean = true

    /** Rows of the collection the URI names (images: media_type 1), its id and the selection. */
    private fun select(uri: Uri, selection: String?, args: Array<out String>?): List<MutableMap<String, Any?>> {
        val segments = uri.pathSegments
        val images = segments.getOrNull(1) == "images"
        val id = segments.getOrNull(if (images) 3 else 2)?.toLongOrNull()
        return rows.filter {
            (!images || it[MEDIA_TYPE] == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) &&
                (id == null || it[ID] == id) && matchesSelection(it, selection, args)
        }
    }

    @Synchronized
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: (COLUMNS + rows.flatMap { it.keys }).distinct().toTypedArray()
        return MatrixCursor(columns).apply {
            sortRows(select(uri, selection, selectionArgs), sortOrder).forEach { row -> addRow(columns.map { row[it] }) }
        }
    }

    /** Adds a row; _display_name, _size, bucket_display_name, date_added and mime_type default from _data. */
    @Synchronized
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = HashMap<String, Any?>()
        values?.keySet()?.forEach { row[it] = values.get(it) }
        val file = (row[DATA] as? String)?.let { File(it) }
        row[ID] = nextId++
        if (uri.pathSegments.getOrNull(1) == "images") row[MEDIA_TYPE] = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
        row.putIfAbsent(MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_NONE)
        row.putIfAbsent(MediaStore.MediaColumns.DISPLAY_NAME, file?.name)
        row.putIfAbsent(MediaStore.MediaColumns.SIZE, file?.length())
        row.putIfAbsent(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, file?.parentFile?.name)
        row.putIfAbsent(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        row.putIfAbsent(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        rows += row
        return ContentUris.withAppendedId(uri, row[ID] as Long)
    }

    @Synchronized
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val matched = select(uri, selection, selectionArgs)
        matched.forEach { row -> values?.keySet()?.forEach { row[it] = values.get(it) } }
        return matched.size
    }

    /** Removes the rows and, as the real provider does, their files. */
    @Synchronized
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val matched = select(uri, selection, selectionArgs)
        matched.forEach { row -> (row[DATA] as? String)?.let { File(it).delete() } }
        rows.removeAll(matched.toSet())
        return matched.size
    }

    @Synchronized
    override fun getType(uri: Uri): String? =
        select(uri, null, null).firstOrNull()?.get(MediaStore.MediaColumns.MIME_TYPE) as String?

    @Synchronized
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val path = select(uri, null, null).firstOrNull()?.get(DATA) as? String
            ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.parseMode(mode))
    }

    companion object {
        const val AUTHORITY = MediaStore.AUTHORITY
        private const val ID = MediaStore.MediaColumns._ID
        @Suppress("DEPRECATION")
        private const val DATA = MediaStore.MediaColumns.DATA
        private const val MEDIA_TYPE = MediaStore.Files.FileColumns.MEDIA_TYPE
        private val COLUMNS = listOf(
            ID, DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.WIDTH,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MEDIA_TYPE
        )
    }
}

private val CLAUSE = Regex("""\s*(\w+)\s*=\s*(\?|'[^']*'|"[^"]*"|[^\s]+)\s*""")

/** True when every "col = ?" / "col = value" clause (joined by "and") holds for the row. */
internal fun matchesSelection(row: Map<String, Any?>, selection: String?, args: Array<out String>?): Boolean {
    if (selection.isNullOrBlank()) return true
    var next = 0
    return selection.split(Regex("\\s+and\\s+", RegexOption.IGNORE_CASE)).all { clause ->
        val m = CLAUSE.matchEntire(clause) ?: throw IllegalArgumentException("Unsupported selection: $selection")
        val raw = m.groupValues[2]
        val value = if (raw == "?") args!![next++] else raw.trim('\'', '"')
        row[m.groupValues[1]]?.toString() == value
    }
}

/** Orders by the first "col [ASC|DESC]" of a sort order, numbers as numbers. */
internal fun sortRows(rows: List<Map<String, Any?>>, sortOrder: String?): List<Map<String, Any?>> {
    val parts = sortOrder?.trim()?.split(Regex("[\\s,]+")) ?: return rows
    val key = parts[0]
    val sorted = rows.sortedWith(compareBy<Map<String, Any?>> { (it[key] as? Number)?.toDouble() }.thenBy { it[key]?.toString() })
    return if (parts.getOrNull(1).equals("desc", true)) sorted.reversed() else sorted
}

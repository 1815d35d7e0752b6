/*
 * Declares listing external storage paths and mapping a file path to a document Uri that may be
 * null.
 */
package pro.talriro.cleaner.files.data.repository

import android.content.Context
import android.net.Uri

interface StorageRepository {
    fun getExternalStoragePaths(context: Context): List<String>
    fun parseDocumentUriFromFilePath(path: String): Uri?
}

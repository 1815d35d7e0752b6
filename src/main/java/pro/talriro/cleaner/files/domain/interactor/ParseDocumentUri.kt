/*
 * Declares a suspending use case that turns a file path into a document Uri, or null.
 */
package pro.talriro.cleaner.files.domain.interactor

import android.net.Uri

interface ParseDocumentUri {
    suspend fun exec(path: String): Uri?
}

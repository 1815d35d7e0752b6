/*
 * Declares a suspending use case that returns a stored SD card Uri, or null.
 */
package pro.talriro.cleaner.files.domain.interactor

import android.net.Uri

interface GetSdCardUri {
    suspend fun exec(): Uri?
}

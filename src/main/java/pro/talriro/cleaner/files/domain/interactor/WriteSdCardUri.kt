/*
 * Declares a suspending use case that stores a given SD card Uri.
 */
package pro.talriro.cleaner.files.domain.interactor

import android.net.Uri

interface WriteSdCardUri {
    suspend fun exec(uri: Uri)
}

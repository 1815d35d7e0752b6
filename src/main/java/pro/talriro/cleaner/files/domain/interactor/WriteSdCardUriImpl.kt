/*
 * Implements WriteSdCardUri by saving the Uri through AppPreferences.writeSdCardUri. It pairs with
 * GetSdCardUriImpl, which reads the Uri through readSdCardUri.
 */
package pro.talriro.cleaner.files.domain.interactor

import android.net.Uri

import pro.talriro.cleaner.data.data.repository.AppPreferences

class WriteSdCardUriImpl(
    private val appPreferences: AppPreferences
): WriteSdCardUri {
    override suspend fun exec(uri: Uri) {
        appPreferences.writeSdCardUri(uri)
    }
}

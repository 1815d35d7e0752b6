/*
 * Implements GetSdCardUri by reading the Uri through AppPreferences.readSdCardUri. If that call
 * gives null, the null is passed straight to the caller.
 */
package pro.talriro.cleaner.files.domain.interactor

import android.net.Uri

import pro.talriro.cleaner.data.data.repository.AppPreferences

class GetSdCardUriImpl(
    private val appPreferences: AppPreferences
): GetSdCardUri {
    override suspend fun exec(): Uri? {
        return appPreferences.readSdCardUri()
    }
}

/*
 * Contract for loading a photo from its id and Uri, returning a LoadPhotoWrapper.
 */
package pro.talriro.cleaner.data.domain.interactor

import android.content.Context
import android.net.Uri
import pro.talriro.cleaner.data.data.model.LoadPhotoWrapper

interface LoadPhoto {

    suspend fun exec(context: Context, photoId: Long, uri: Uri): LoadPhotoWrapper
}

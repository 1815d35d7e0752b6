/*
 * Delegates to ImagesRepository.loadContactPhoto with the same context, photoId and uri, and
 * returns its wrapper unchanged. It adds no checks or caching, and it does not use
 * ContactsRepository.
 */
package pro.talriro.cleaner.data.domain.interactor

import android.content.Context
import android.net.Uri
import pro.talriro.cleaner.data.data.model.LoadPhotoWrapper
import pro.talriro.cleaner.data.data.repository.ImagesRepository

class LoadContactPhotoImpl(
    private val imagesRepository: ImagesRepository
): LoadContactPhoto {

    override suspend fun exec(context: Context, photoId: Long, uri: Uri): LoadPhotoWrapper =
        imagesRepository.loadContactPhoto(context, photoId, uri)
}

/*
 * Delegates to ImagesRepository.loadPhoto with the same context, photoId and uri and returns its
 * wrapper untouched. It adds no checks, caching or error handling.
 */
package pro.talriro.cleaner.data.domain.interactor

import android.content.Context
import android.net.Uri
import pro.talriro.cleaner.data.data.model.LoadPhotoWrapper
import pro.talriro.cleaner.data.data.repository.ImagesRepository

class LoadPhotoImpl(
    private val imagesRepository: ImagesRepository
): LoadPhoto {

    override suspend fun exec(context: Context, photoId: Long, uri: Uri): LoadPhotoWrapper =
        imagesRepository.loadPhoto(context, photoId, uri)
}

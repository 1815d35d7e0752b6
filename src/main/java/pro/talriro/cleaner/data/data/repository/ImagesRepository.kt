/*
 * Suspending image operations: list images, delete a list with a Boolean result, and load a photo
 * or contact photo by id and Uri into a LoadPhotoWrapper.
 */
package pro.talriro.cleaner.data.data.repository

import android.content.Context
import android.net.Uri

import pro.talriro.cleaner.data.data.model.ImageModel
import pro.talriro.cleaner.data.data.model.LoadPhotoWrapper

interface ImagesRepository {
    suspend fun getAllImages(): List<ImageModel>
    suspend fun deleteAllImages(imageModels: List<ImageModel>): Boolean
    suspend fun loadPhoto(context: Context, photoId: Long, uri: Uri): LoadPhotoWrapper
    suspend fun loadContactPhoto(context: Context, id: Long, uri: Uri): LoadPhotoWrapper
}

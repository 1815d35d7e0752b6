/*
 * Passes the image list straight to ImagesRepository.deleteAllImages and returns its Boolean as
 * is. It adds no validation or error handling of its own.
 */
package pro.talriro.cleaner.data.domain.interactor

import pro.talriro.cleaner.data.data.model.ImageModel
import pro.talriro.cleaner.data.data.repository.ImagesRepository

class DeleteAllImagesImpl(
    private val imagesRepository: ImagesRepository
): DeleteAllImages {

    override suspend fun exec(imageModels: List<ImageModel>): Boolean =
        imagesRepository.deleteAllImages(imageModels)
}

/*
 * Returns ImagesRepository.getAllImages unchanged, with no filtering, sorting or caching. Any
 * exception from the repository reaches the caller.
 */
package pro.talriro.cleaner.data.domain.interactor

import pro.talriro.cleaner.data.data.model.ImageModel
import pro.talriro.cleaner.data.data.repository.ImagesRepository

class GetAllImagesImpl(
    private val imagesRepository: ImagesRepository
): GetAllImages {

    override suspend fun exec(): List<ImageModel> = imagesRepository.getAllImages()
}

/*
 * Contract for deleting a list of images, reporting the outcome as a Boolean.
 */
package pro.talriro.cleaner.data.domain.interactor

import pro.talriro.cleaner.data.data.model.ImageModel

interface DeleteAllImages {

    suspend fun exec(imageModels: List<ImageModel>): Boolean
}

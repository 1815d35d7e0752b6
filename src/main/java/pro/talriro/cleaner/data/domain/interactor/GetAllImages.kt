/*
 * Contract for fetching every image as a list of ImageModel.
 */
package pro.talriro.cleaner.data.domain.interactor

import pro.talriro.cleaner.data.data.model.ImageModel

interface GetAllImages {

    suspend fun exec(): List<ImageModel>
}

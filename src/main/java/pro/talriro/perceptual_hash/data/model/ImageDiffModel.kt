/*
 * Pairs an ImageModel with an integer distance value.
 */
package pro.talriro.perceptual_hash.data.model

import pro.talriro.cleaner.data.data.model.ImageModel

data class ImageDiffModel(
    val image: ImageModel,
    val distance: Int
)

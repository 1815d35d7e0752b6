/*
 * Holds one ImageDiffModel chosen as the best image next to a list of ImageDiffModel entries.
 */
package pro.talriro.cleaner.duplicates_manager.data.model

import pro.talriro.perceptual_hash.data.model.ImageDiffModel

data class ImagesWrapper(
    val bestImage: ImageDiffModel,
    val list: List<ImageDiffModel>,
)

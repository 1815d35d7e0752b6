package pro.talriro.perceptual_hash.domain.hash

import android.graphics.Bitmap

/**
 * Generates a hash of an image that can be used for comparing images easily.
 */
interface PerceptualImageHash {
    val imageWidth: Int
    val imageHeight: Int
    /**
     * Compare two returned hashes with hashDistance(); fewer differing bits means more similar
     * images.
     */
    fun calculateHash(bitmap: Bitmap): Long
}

/*
 * Computes a perceptual hash: the bitmap is scaled to 32x32, desaturated, and its per-pixel gray
 * level is fed into a 2D DCT through the injected algorithm. Each coefficient of the low-frequency
 * 8x8 corner outside row 0 and column 0 adds one bit, set when it exceeds the mean of the corner's
 * non-DC coefficients. Intermediate bitmaps are recycled only after all pixels are read.
 */
package pro.talriro.perceptual_hash.domain.hash

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import pro.talriro.dct.domain.DctAlgorithm2D

/**
 * Uses discrete cosine transform to produce a phash (perceptual hash)
 */
class PerceptualImageHashImpl(
    private val dctAlgorithm: DctAlgorithm2D
) : PerceptualImageHash {
    override val imageWidth = IMAGE_SIZE
    override val imageHeight = IMAGE_SIZE

    /**
     * Saturation 0 makes red, green and blue equal, so reading only the blue byte later gives the
     * gray level, 0 to 255.
     */
    private val grayscalePaint = Paint().apply {
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(0f)
        colorFilter = ColorMatrixColorFilter(colorMatrix)
    }

    override fun calculateHash(bitmap: Bitmap): Long {
        val img: Bitmap = resize(bitmap)
        val grayedImg: Bitmap = grayscale(img)

        val vals = Array(IMAGE_SIZE) { DoubleArray(IMAGE_SIZE) }
        for (x in 0 until grayedImg.width) {
            for (y in 0 until grayedImg.height) {
                vals[x][y] = getBlue(grayedImg, x, y).toDouble()
            }
        }
        val dctVals = dctAlgorithm.apply(vals)

        // Average of the low-frequency DCT coefficients, excluding the DC term
        var total = 0.0
        for (x in 0 until SMALLER_IMAGE_SIZE) {
            for (y in 0 until SMALLER_IMAGE_SIZE) {
                // Sums all 64 coefficients of the 8x8 corner; removing the DC term [0][0] below
                // leaves 63, hence the divisor 63.
                total += dctVals[x][y]
            }
        }
        total -= dctVals[0][0]
        val avg = total / (SMALLER_IMAGE_SIZE * SMALLER_IMAGE_SIZE - 1).toDouble()

        var hash = 0L
        for (x in 0 until SMALLER_IMAGE_SIZE) {
            for (y in 0 until SMALLER_IMAGE_SIZE) {
                // This leaves a 7x7 block, so the hash holds 49 bits, with [1][1] ending in the
                // highest of them.
                if (x == 0 || y == 0) continue
                hash = hash shl 1
                if (dctVals[x][y] > avg) {
                    hash += 1
                }
            }
        }
        // resize() returns the caller's bitmap unchanged when it already has the target size
        if (img !== bitmap) {
            img.recycle()
        }
        // grayscale always returns a new copy, so it can be recycled unconditionally.
        grayedImg.recycle()
        return hash
    }

    private fun resize(image: Bitmap): Bitmap {
        if (image.width == IMAGE_SIZE && image.height == IMAGE_SIZE) {
            return image
        }
        return Bitmap.createScaledBitmap(image, IMAGE_SIZE, IMAGE_SIZE, false)
    }

    private fun grayscale(originalBitmap: Bitmap): Bitmap {
        // The copy is made mutable because a Canvas can draw only into a mutable bitmap.
        val bitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, grayscalePaint)
        return bitmap
    }

    private fun getBlue(img: Bitmap, x: Int, y: Int): Int {
        val color = img.getPixel(x, y)
        return color and 0x000000ff
    }

    private companion object {
        @Deprecated("")
        private const val IMAGE_SIZE: Int = 32

        @Deprecated("")
        private const val SMALLER_IMAGE_SIZE: Int = 8
    }
}

/*
 * Checks the perceptual-hash library. The fast 2D DCT must match a direct cosine sum up to one
 * scale factor, and hashDistance must count differing bits. Hashes of a noisy copy must stay
 * within 6 bits while a different pattern lands further away. ImageDiffCalculatorMultiThreadImpl
 * must wait for every hash, including a slow one, then group each similar image once and pick the
 * image to keep. Images are built in code, and the calculator test maps bitmap widths to fixed
 * hashes.
 */
package pro.talriro.perceptual_hash

import android.graphics.Bitmap
import android.net.Uri
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.talriro.cleaner.data.data.model.ImageModel
import pro.talriro.cleaner.data.domain.interactor.LoadImage
import pro.talriro.cleaner.hardware.domain.interactor.GetNumberOfCores
import pro.talriro.dct.domain.DctAlgorithm2DFast
import pro.talriro.perceptual_hash.domain.calculator.ImageDiffCalculator
import pro.talriro.perceptual_hash.domain.calculator.ImageDiffCalculatorMultiThreadImpl
import pro.talriro.perceptual_hash.domain.hash.PerceptualImageHash
import pro.talriro.perceptual_hash.domain.hash.PerceptualImageHashImpl
import pro.talriro.perceptual_hash.domain.hash.hashDistance

/** The hashing library's calls on data and images made here. */
@RunWith(RobolectricTestRunner::class)
class HashingLibraryTest {

    @Test
    fun dctIsTheTwoDimensionalCosineTransformUpToScale() {
        val dct = DctAlgorithm2DFast()
        // For a constant input, only the DC term can be nonzero; every coefficient with u + v > 0
        // must vanish.
        val constant = dct.apply(Array(32) { DoubleArray(32) { 10.0 } })
        for (u in 0 until 32) for (v in 0 until 32) if (u + v > 0) assertEquals(0.0, constant[u][v], 1e-9)
        assertTrue(constant[0][0] > 0)

        // Seeded, so every run checks the same data.
        val random = java.util.Random(7)
        val data = Array(32) { DoubleArray(32) { random.nextDouble() * 255 } }
        val result = dct.apply(data)
        // A direct 32-point DCT-II with 1/sqrt(2) on the zero index of each axis; cos((2x+1)uπ/64)
        // is (2x+1)uπ/(2N) with N = 32.
        val reference = Array(32) { u ->
            DoubleArray(32) { v ->
                var sum = 0.0
                for (x in 0 until 32) for (y in 0 until 32)
                    sum += data[x][y] * cos((2 * x + 1) * u * PI / 64) * cos((2 * y + 1) * v * PI / 64)
                sum * (if (u == 0) 1 / Math.sqrt(2.0) else 1.0) * (if (v == 0) 1 / Math.sqrt(2.0) else 1.0)
            }
        }
        // Only the ratio at [0][0] is taken, so any uniform normalisation in the library passes.
        val scale = result[0][0] / reference[0][0]
        for (u in 0 until 32) for (v in 0 until 32) assertEquals(reference[u][v] * scale, result[u][v], 1e-6)
    }

    @Test
    fun hashDistanceCountsDifferentBits() {
        assertEquals(0, hashDistance(0x1234L, 0x1234L))
        // 1011 xor 0110 is 1101, which has three set bits.
        assertEquals(3, hashDistance(0b1011L, 0b0110L))
        // -1 has all 64 bits set, so every bit differs.
        assertEquals(64, hashDistance(0L, -1L))
    }

    @Test
    fun nearIdenticalImagesHashCloseAndDifferentImagesFar() {
        val hash = PerceptualImageHashImpl(DctAlgorithm2DFast())
        val original = gray(64) { x, y -> 128 + 100 * sin(x / 9.0) * cos(y / 6.0) }
        val noise = java.util.Random(1)
        // Same pattern plus noise in -3..3, since nextInt(7) - 3 yields values from -3 to 3.
        val nearCopy = gray(64) { x, y -> 128 + 100 * sin(x / 9.0) * cos(y / 6.0) + noise.nextInt(7) - 3 }
        val different = gray(64) { x, y -> 128 + 110 * cos(x / 4.0 + y / 13.0) }

        val h = hash.calculateHash(original)
        assertTrue(hashDistance(h, hash.calculateHash(nearCopy)) <= 6)
        assertTrue(hashDistance(h, hash.calculateHash(different)) > 6)
        // Hashing the same bitmap twice gives the same value.
        assertEquals(h, hash.calculateHash(original))
    }

    @Test
    fun calculatorGroupsEachImageOnceAfterEveryImageIsHashed() = runBlocking {
        // Hashes by image id: 1-2 differ by 3 bits, 2-3 by 4, 1-3 by 7; 4 is alone; 5 and 6 are
        // equal and 6 loads slowly.
        val hashes = mapOf(1L to 0L, 2L to 0b111L, 3L to 0b1111111L, 4L to -1L, 5L to (0xFF00L shl 40), 6L to (0xFF00L shl 40))
        // The fourth argument is 10 minus the id, so image 6 gets 4 and image 5 gets 5.
        val images = hashes.keys.map { ImageModel(it, "img$it", Uri.parse("content://media/external/images/media/$it"), (10 - it).toInt(), 1000, null, null) }
        val loadImage = object : LoadImage {
            override fun exec(uri: Uri, width: Int, height: Int): Bitmap {
                // The id comes from the URI's last segment and becomes the bitmap's width, which
                // the fake hash maps back to an id.
                val id = uri.lastPathSegment!!.toInt()
                // The delay makes image 6's hash arrive last, so the grouping must wait for every
                // image.
                if (id == 6) Thread.sleep(300)
                return Bitmap.createBitmap(id, 1, Bitmap.Config.ARGB_8888)
            }
        }
        val fakeHash = object : PerceptualImageHash {
            override val imageWidth = 32
            override val imageHeight = 32
            override fun calculateHash(bitmap: Bitmap) = hashes.getValue(bitmap.width.toLong())
        }
        // Four cores are reported, so hashing can run on several threads.
        val calculator = ImageDiffCalculatorMultiThreadImpl(loadImage, fakeHash, object : GetNumberOfCores { override fun exec() = 4 })

        // Collects the whole flow and requires exactly one Result event among the events it emits.
        val result = calculator.calculate(images, this).toList().filterIsInstance<ImageDiffCalculator.Event.Result>().single()
        val groups = result.diffs.map { group -> group.map { it.image.id } }

        val grouped = groups.flatten()
        // Equal to its distinct form only when no image appears in two groups.
        assertEquals(grouped.distinct(), grouped)
        assertTrue(groups.all { it.size >= 2 })
        // Either order is accepted within the group.
        assertTrue(groups.contains(listOf(5L, 6L)) || groups.contains(listOf(6L, 5L)))
        assertTrue(4L !in grouped)
        // Only membership of 2 is pinned: whether it pairs with 1 (3 bits) or 3 (4 bits) is left
        // open.
        assertTrue(groups.any { 2L in it })
        // The oldest image (smallest addedDate) is the one kept.
        val best = calculator.getBestImageDiff(result.diffs.first { 5L in it.map { d -> d.image.id } })
        // Image 6 has the smaller fourth value (4 against 5), so it is the one kept.
        assertEquals(6L, best.image.id)
    }

    private fun gray(size: Int, value: (Int, Int) -> Double): Bitmap {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        for (x in 0 until size) for (y in 0 until size) {
            // Values are clamped to 0..255 before packing, so the sine terms cannot overflow a
            // channel.
            val v = value(x, y).toInt().coerceIn(0, 255)
            // Opaque alpha with the same value in red, green and blue gives a gray pixel.
            bitmap.setPixel(x, y, (0xFF shl 24) or (v shl 16) or (v shl 8) or v)
        }
        return bitmap
    }
}

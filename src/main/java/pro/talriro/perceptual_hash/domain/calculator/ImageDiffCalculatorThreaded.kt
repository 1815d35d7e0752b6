/*
 * Hashes a list of images in parallel and then groups those whose hashes lie within maxDistance of
 * each other. start launches threadCount workers in the given scope, all draining one shared
 * concurrent queue. Each worker loads an image at the hasher's size, stores its hash in a shared
 * map and reports progress. Once every worker has joined, compareHashes builds the groups and
 * hands them to onResult. Images that fail to load or hash never enter the map, so they appear in
 * no group.
 */
package pro.talriro.perceptual_hash.domain.calculator

import java.util.Queue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.data.data.model.ImageModel
import pro.talriro.cleaner.data.domain.interactor.LoadImage
import pro.talriro.perceptual_hash.data.model.ImageDiffModel
import pro.talriro.perceptual_hash.domain.hash.hashDistance
import pro.talriro.perceptual_hash.domain.hash.PerceptualImageHash
import timber.log.Timber

class ImageDiffCalculatorThreaded(
    private val threadCount: Int,
    private val loadImage: LoadImage,
    private val perceptualImageHash: PerceptualImageHash,
    private val maxDistance: Int,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val coroutineScope: CoroutineScope,
    images: List<ImageModel>,
) {
    /**
     * Called with a percentage from 0 to 100, each value higher than the last.
     */
    var onProgressChanged: (suspend (percent: Int) -> Unit)? = null
    /**
     * Each inner list starts with its reference image at distance 0, followed by its matches.
     */
    var onResult: (suspend (result: List<List<ImageDiffModel>>) -> Unit)? = null

    private val totalImageCount: Int = images.size
    private val imagesQueue: Queue<ImageModel> =
        ConcurrentLinkedQueue(images)
    private val hashes: MutableMap<ImageModel, Long> =
        ConcurrentHashMap(images.size)
    private val threads: MutableList<Job> = ArrayList()
    /**
     * Starts below 0 so that a first value of 0 is still reported. For example, with 300 images,
     * one image taken gives 1*100/300 = 0.
     */
    private var lastPercent = -1
    private val progressMutex = Mutex()

    suspend fun start() {
        repeat(threadCount) {
            val job = calculateHash()
            job.start()
            threads.add(job)
        }
        // Waits for every worker to finish hashing. With an empty list, grouping runs at once and
        // reports an empty result.
        try {
            threads.joinAll()
        } catch (e: CancellationException) {
            cancel()
            throw e
        }
        onThreadDone()
    }

    fun cancel() {
        for (thread: Job in threads.filter { it.isActive }) {
            thread.cancel()
        }
    }

    private suspend fun updateProgress() {
        progressMutex.withLock {
            // Counts images taken from the queue, which may still be loading, not images finished.
            // For example, 200 images with 150 still queued gives 50*100/200 = 25. This runs only
            // after a successful poll, so totalImageCount is never zero here.
            val percent = (totalImageCount - imagesQueue.size) * 100 / totalImageCount
            if (percent > lastPercent) {
                lastPercent = percent
                // Reported under the lock, so values arrive in order and before the result. Only
                // increases are reported.
                onProgressChanged?.invoke(percent)
            }
        }
    }

    private suspend fun onThreadDone() {
        val result = compareHashes()
        onResult?.invoke(result)
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private suspend fun compareHashes(): MutableList<List<ImageDiffModel>> =
        withContext(defaultDispatcher) {
            // Ids of images already placed in a group, so each image joins at most one group. The
            // grouping is greedy: the first unused image in map iteration order becomes the
            // reference, and the result depends on that order.
            val usedImages = HashSet<Long>()
            val similarImages: MutableList<List<ImageDiffModel>> = ArrayList()

            for ((image1, hash1) in hashes.entries) {
                ensureActive()
                if (image1.id in usedImages) continue

                val imageSimilars: MutableList<ImageDiffModel> = ArrayList()
                usedImages.add(image1.id)
                for ((image2, hash2) in hashes.entries) {
                    if (image1 != image2 && !usedImages.contains(image2.id)) {
                        val distance = hashDistance(hash1, hash2)
                        // The bound is inclusive: with maxDistance 5, a distance of exactly 5
                        // still matches.
                        if (distance <= maxDistance) {
                            val similarImage = ImageDiffModel(
                                image = image2,
                                distance = distance,
                            )
                            usedImages.add(image2.id)
                            imageSimilars.add(similarImage)
                        }
                    }
                }
                // An image with no matches forms no group and is left out of the result.
                if (imageSimilars.isNotEmpty()) {
                    imageSimilars.add(
                        0,
                        ImageDiffModel(
                            image = image1,
                            distance = 0
                        )
                    )
                    similarImages.add(imageSimilars)
                }
            }

            similarImages
        }

    private suspend fun calculateHash() =
        coroutineScope.launch(defaultDispatcher) {
            // Several workers can see a non-empty queue at once, so a null from poll ends this
            // worker instead.
            while (imagesQueue.isNotEmpty()) {
                ensureActive()

                val image = imagesQueue.poll() ?: break
                try {
                    val result = loadImage.exec(
                        uri = image.uri,
                        width = perceptualImageHash.imageWidth,
                        height = perceptualImageHash.imageHeight,
                    )

                    if (result != null) {
                        val hash = perceptualImageHash.calculateHash(result)
                        hashes[image] = hash
                        // Releases the loaded image once its hash is stored.
                        result.recycle()
                    } else {
                        val error = NullPointerException("Loading error, image is null: width - ${image.width}, height - ${image.height}")
                        Timber.e(error)
                        Analytics.log(error.message.toString())
                    }
                } catch (e: Throwable) {
                    Timber.e(e)
                    Analytics.reportNonFatal(e, "Failed to calculate hash")
                }

                // Runs after failures too, so progress still reaches 100 when some images cannot
                // be hashed.
                updateProgress()
            }
        }

}

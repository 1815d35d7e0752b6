/*
 * Implements the calculator by handing the work to ImageDiffCalculatorThreaded, built with a
 * capped thread count and a fixed distance limit. calculate wires that object's progress and
 * result callbacks to send into a channelFlow, then starts it. The returned flow is cold, so
 * nothing runs until a collector subscribes.
 */
package pro.talriro.perceptual_hash.domain.calculator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import pro.talriro.cleaner.data.data.model.ImageModel
import pro.talriro.cleaner.data.domain.interactor.LoadImage
import pro.talriro.cleaner.hardware.domain.interactor.GetNumberOfCores
import pro.talriro.perceptual_hash.data.model.ImageDiffModel
import pro.talriro.perceptual_hash.domain.calculator.ImageDiffCalculator.Event
import pro.talriro.perceptual_hash.domain.hash.PerceptualImageHash

class ImageDiffCalculatorMultiThreadImpl(
    private val loadImage: LoadImage,
    private val perceptualImageHash: PerceptualImageHash,
    private val getNumberOfCores: GetNumberOfCores
) : ImageDiffCalculator {

    companion object {
        private const val DISTANCE = 6
        private const val MAX_THREAD_COUNT = 8
    }

    @ExperimentalCoroutinesApi
    override suspend fun calculate(images: List<ImageModel>, coroutineScope: CoroutineScope): Flow<Event> =
        channelFlow {
            val calculator = ImageDiffCalculatorThreaded(
                threadCount = getThreadCount(),
                loadImage = loadImage ,
                perceptualImageHash = perceptualImageHash,
                maxDistance = DISTANCE,
                coroutineScope = coroutineScope,
                images = images
            )

            // These lambdas call the suspending send, so the callback types must be suspend
            // functions; events reach the collector in the order they are sent.
            calculator.onProgressChanged = { send(Event.Progress(it)) }
            calculator.onResult = { send(Event.Result(it)) }

            calculator.start()
        }

    override fun getBestImageDiff(images: List<ImageDiffModel>): ImageDiffModel {
        // Selects the entry with the smallest addedDate. The images[0] fallback only runs for an
        // empty list, where it throws IndexOutOfBoundsException.
        return images.minByOrNull { it.image.addedDate } ?: images[0]
    }

    private fun getThreadCount(): Int {
        // Caps the thread count at the core count, at most 8: 4 cores gives 4, and 12 cores gives
        // 8.
        return getNumberOfCores.exec().takeIf { it <= MAX_THREAD_COUNT } ?: MAX_THREAD_COUNT
    }
}

/*
 * Declares the image comparison contract: calculate streams Event values carrying progress numbers
 * or grouped diff lists, and getBestImageDiff picks a single entry from one list.
 */
package pro.talriro.perceptual_hash.domain.calculator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import pro.talriro.cleaner.data.data.model.ImageModel
import pro.talriro.perceptual_hash.data.model.ImageDiffModel

interface ImageDiffCalculator {

    suspend fun calculate(images: List<ImageModel>, coroutineScope: CoroutineScope): Flow<Event>

    fun getBestImageDiff(images: List<ImageDiffModel>): ImageDiffModel


    sealed class Event {
        class Progress(val value: Int) : Event() {
            override fun toString(): String = "Progress(value=$value)"
        }

        /**
         * toString reports the number of inner lists, not the total number of diffs across them.
         */
        class Result(val diffs: List<List<ImageDiffModel>>) : Event() {
            override fun toString(): String = "Diffs count: ${diffs.size}"
        }
    }
}

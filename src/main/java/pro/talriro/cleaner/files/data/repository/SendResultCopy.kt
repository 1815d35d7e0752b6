/*
 * Emits a new Result event that carries the given result's value on the producer's channel.
 */
package pro.talriro.cleaner.files.data.repository

import kotlinx.coroutines.channels.ProducerScope
import pro.talriro.cleaner.files.data.model.FilesEvent

internal suspend fun ProducerScope<FilesEvent>.sendResultCopy(result: FilesEvent.Result) {
    send(FilesEvent.Result(result.value))
}

/*
 * Sends a new FileProgress event that carries the given event's value into the producer's channel.
 */
package pro.talriro.cleaner.files.data.repository

import kotlinx.coroutines.channels.ProducerScope
import pro.talriro.cleaner.files.data.model.FilesEvent

internal suspend fun ProducerScope<FilesEvent>.sendFileProgressCopy(progress: FilesEvent.FileProgress) {
    send(FilesEvent.FileProgress(progress.value))
}

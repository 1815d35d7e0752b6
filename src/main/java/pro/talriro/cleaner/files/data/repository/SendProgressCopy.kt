/*
 * Sends a new Progress event with the same value as the one given, through the producer's channel.
 */
package pro.talriro.cleaner.files.data.repository

import kotlinx.coroutines.channels.ProducerScope
import pro.talriro.cleaner.files.data.model.FilesEvent

internal suspend fun ProducerScope<FilesEvent>.sendProgressCopy(progress: FilesEvent.Progress) {
    send(FilesEvent.Progress(progress.value))
}

/*
 * Runs a callback after a delay, detached from any lifecycle.
 */
package pro.talriro.cleaner.core.util

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ErrorHandler {
    fun makeErrorDelay(delayTime: Long, onDelayEnd: () -> Unit) {
        // GlobalScope is not cancelled with any screen, and onDelayEnd runs on
        // Dispatchers.Default.
        GlobalScope.launch {
            delay(delayTime)
            onDelayEnd()
        }
    }
}

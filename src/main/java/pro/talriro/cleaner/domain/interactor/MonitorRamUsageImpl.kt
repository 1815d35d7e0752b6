/*
 * Builds a cold flow that emits getFreeRamInPercent's reading at once and then again after each
 * pause, until the collecting coroutine is cancelled.
 */
package pro.talriro.cleaner.domain.interactor

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

class MonitorRamUsageImpl(
    private val getFreeRamInPercent: GetFreeRamInPercent
) : MonitorRamUsage {

    override suspend fun exec(): Flow<Int> {
        return flow {
            while (coroutineContext.isActive) {
                emit(getFreeRamInPercent.exec())
                delay(MONITORING_INTERVAL)
            }
        }
    }

    private companion object {
        /**
         * Pause between readings in milliseconds: 30000 ms is 30 seconds.
         */
        private const val MONITORING_INTERVAL = 30000L
    }
}

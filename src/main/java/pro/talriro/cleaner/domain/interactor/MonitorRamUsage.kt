/*
 * Contract for a use case that streams Int RAM usage readings.
 */
package pro.talriro.cleaner.domain.interactor

import kotlinx.coroutines.flow.Flow

interface MonitorRamUsage {

    suspend fun exec(): Flow<Int>
}

/*
 * Declares two suspending queries: apps seen as running now, and usage statistics over a longer
 * period.
 */
package pro.talriro.cleaner.process_manager.data.repository

import android.app.usage.UsageStats
import pro.talriro.cleaner.process_manager.data.model.ProcessInfo

interface ProcessRepository {
  suspend fun getRunningProcesses(): List<ProcessInfo>
  suspend fun getLongTimeUsageStats(): List<UsageStats>
}

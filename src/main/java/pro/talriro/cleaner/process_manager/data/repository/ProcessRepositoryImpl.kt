/*
 * Answers both repository queries from UsageStatsManager, moving each call onto the injected
 * dispatcher, which defaults to Dispatchers.IO. The running-process query treats any app whose
 * usage stats show use within the last ten seconds as running. The long-term query returns stats
 * from five days ago up to now.
 */
package pro.talriro.cleaner.process_manager.data.repository

import android.app.ActivityManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import pro.talriro.cleaner.process_manager.data.model.AppInfo
import pro.talriro.cleaner.process_manager.data.model.ProcessInfo
import timber.log.Timber

class ProcessRepositoryImpl(
  private val usageStatsManager: UsageStatsManager,
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) :
  ProcessRepository {

  override suspend fun getRunningProcesses(): List<ProcessInfo> {
    return withContext(ioDispatcher) {
      Timber.d("Current thread in getRunningProcesses - ${Thread.currentThread().name}")

      val currentTime = System.currentTimeMillis()

      val events: UsageEvents =
          usageStatsManager.queryEvents(currentTime - 30_000, currentTime + 10_000)
      var event = UsageEvents.Event()
      while (events.getNextEvent(event)) {
        Timber.d("Event: ${event.className}")
      }

      val recentUsageStats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, currentTime - 10_000, currentTime)
          .filter { it.lastTimeUsed >= currentTime - 10_000 }

      ensureActive()

      val procList =
          recentUsageStats.map {
            // Checks for cancellation on each item, throwing CancellationException once the
            // caller's coroutine is cancelled; every entry gets pid 0.
            ensureActive()
            ProcessInfo(AppInfo(it.packageName), 0)
          }.toList()

      Timber.d("Mem: list size of rep processes - ${procList.size}")

      procList
    }
  }

  override suspend fun getLongTimeUsageStats(): List<UsageStats> {
    return withContext(ioDispatcher) {
      val calendar = Calendar.getInstance()
      // Adding the negative constant moves the start of the query five days back from now.
      calendar.add(Calendar.DAY_OF_YEAR, USAGE_STATS_TIME_AMOUNT_IN_DAYS)

      Timber.d("Current thread in getLongTimeUsageStats - ${Thread.currentThread().name}")

      usageStatsManager.queryUsageStats(
          UsageStatsManager.INTERVAL_BEST,
          calendar.timeInMillis,
          System.currentTimeMillis(),
      )
    }
  }

  private fun ActivityManager.RunningAppProcessInfo.toDebugString(): String {
    var outString = ""
    outString += "Process name: $processName; "
    outString += "PID: $pid; "
    outString += "UID: $uid; "
    outString += "Packages: ${pkgList.joinToString(", ")}; "
    outString += "Last trim level: $lastTrimLevel; "
    outString += "Importance reason code: $importanceReasonCode; "
    outString += "Importance reason PID: $importanceReasonPid; "
    outString += "Importance reason component: $importanceReasonComponent; "
    outString += "LRU: $lru; "
    return outString
  }

  private companion object {
    @Deprecated("This implementation mocks journeys' responsible way of obtaining usage stats")
    private const val USAGE_STATS_TIME_AMOUNT_IN_DAYS = -5
  }
}

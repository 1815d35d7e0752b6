/*
 * Reads system memory info, converts total and free bytes to whole megabytes and returns the free
 * share as a truncated percent.
 */
package pro.talriro.cleaner.domain.interactor

import android.app.ActivityManager

class GetFreeRamInPercentImpl(
    private val activityManager: ActivityManager
) : GetFreeRamInPercent {

    override suspend fun exec(): Int {
        val memInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memInfo)
        val totalMem = memInfo.totalMem / MB_DIV
        val availableMem = memInfo.availMem / MB_DIV

        // A zero total is reported as 100% free, which avoids division by zero. Otherwise 1500 MB
        // free out of 4000 MB gives 37.
        return if (totalMem == 0L) {
            100
        } else (availableMem * 100 / totalMem).toInt()
    }

    companion object {
        /**
         * Bytes per megabyte, 1024 × 1024.
         */
        const val MB_DIV = 1024 * 1024
    }
}

/*
 * Reads system memory info and returns the RAM in use as a whole percent, using integer math on
 * megabyte values.
 */
package pro.talriro.cleaner.domain.interactor

import android.app.ActivityManager

class GetBusyRamInPercentImpl(
        private val activityManager: ActivityManager
) : GetBusyRamInPercent {

    override suspend fun exec(): Int {
        val memInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memInfo)
        val totalMem = memInfo.totalMem / (1024 * 1024)
        val availableMem = memInfo.availMem / (1024 * 1024)

        // Integer division truncates the free share, so the busy share rounds up. With 3800 MB
        // total and 1500 MB free, the free share is 39 and the result is 61.
        return (100 - availableMem * 100 / totalMem).toInt()
    }
}

/*
 * Lists installed applications with their labels, icons and last-use times, then fills in each
 * app's size in megabytes using a pool of worker coroutines. updateInstalledAppsSize seeds a
 * shared queue, and each worker takes apps from it and times every size query. An app whose size
 * has not arrived before its timer fires goes into tempAppsQueue. After all workers of a round
 * end, checkTempQueue reports the late apps and queues them for another round with a longer timer.
 * Rounds stop once no app is late or the retry limits run out; the counters, latch and queues are
 * instance state reset by each update, so overlapping updates would share them.
 */
package pro.talriro.cleaner.apps_manager.data.repository

import android.app.usage.StorageStatsManager
import android.app.usage.UsageStats
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Process
import android.os.UserHandle
import androidx.annotation.RequiresApi
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pro.talriro.cleaner.apps_manager.data.model.InstalledAppInfo
import pro.talriro.cleaner.hardware.domain.interactor.GetNumberOfCores
import pro.talriro.cleaner.process_manager.data.repository.ProcessRepository
import timber.log.Timber

class AppsRepositoryImpl(
    private val context: Context,
    private val packageManager: PackageManager,
    private val processRepository: ProcessRepository,
    private val getNumberOfCores: GetNumberOfCores,
    private val externalScope: CoroutineScope = GlobalScope,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): AppsRepository {

    private val user: UserHandle = Process.myUserHandle()
    /**
     * The number of workers started per round, fixed when the repository is built.
     */
    private val threadCount: Int = getThreadCount()

    /**
     * Milliseconds added to each size timer; it grows by 8 per retry round until it reaches 104.
     */
    private var startThreadsCounter: Long = 0
    /**
     * Counts retry rounds run after the timer stopped growing; past 5 the update gives up.
     */
    private var counterLimiter = 0L
    /**
     * Sized to threadCount; startThreads blocks on it until every worker of the round has ended.
     */
    private lateinit var sizeLatch: CountDownLatch
    /**
     * Holds the workers of every round so far; cancellation skips the ones already finished.
     */
    private val threads = mutableListOf<Job>()
    /**
     * Shared by all workers of a round, so it is concurrent and several can poll it at once.
     */
    private lateinit var appsQueue: Queue<InstalledAppInfo>
    /**
     * Collects apps whose size query outlasted its timer; it becomes the next round's appsQueue.
     */
    internal lateinit var tempAppsQueue: Queue<InstalledAppInfo>

    override suspend fun getInstalledApps(
        coroutineScope: CoroutineScope,
        getAppsCount: suspend (countApps: Int) -> Unit
    ): List<InstalledAppInfo> = withContext (ioDispatcher){

        val installedAppsRaw = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        // The count is reported before labels and icons are loaded, so the caller knows the total
        // up front.
        getAppsCount(installedAppsRaw.size)
        val longTimeUsageStats = processRepository.getLongTimeUsageStats()

        // Sizes start at 0.0 here; updateInstalledAppsSize fills them in later.
        return@withContext installedAppsRaw.map { installedApp ->
            createInstalledApp(longTimeUsageStats, installedApp)
        }
    }

    override suspend fun updateInstalledAppsSize(
        list: List<InstalledAppInfo>,
        notUpdatedSizes: suspend (notUpdatedApps: List<InstalledAppInfo>) -> Unit
    ): Boolean = withContext(ioDispatcher){

        startThreadsCounter = 0
        counterLimiter = 0
        // Each job counts down once, when it ends.
        sizeLatch = CountDownLatch(threadCount)

        appsQueue = ConcurrentLinkedQueue(list)
        tempAppsQueue = ConcurrentLinkedQueue()

        // Each startThreads call blocks until the round's workers are done, then checkTempQueue
        // decides whether a retry round is needed.
        startThreads()
        var finished = checkTempQueue(notUpdatedSizes)
        while (!finished) {
            startThreads()
            finished = checkTempQueue(notUpdatedSizes)
        }
        // Always true, including when the retry limit is reached.
        return@withContext true
    }

    override suspend fun cancelUpdateInstalledAppsSize() {
        // Only workers are cancelled; their pending size timers keep running and may still queue
        // an app as late.
        threads.filter { it.isActive }.forEach {
            it.cancel()
        }
    }

    private suspend fun startThreads() {
        Timber.d("Threads test: start threads, start counter")
        for (i in 1..threadCount) {
            val job = startSizeUpdate()
            // Counts down however the job ends, even when a size call throws or it is cancelled
            // before it runs, so the await below always returns.
            job.invokeOnCompletion { sizeLatch.countDown() }
            job.start()
            threads.add(job)
        }
        // await blocks the IO thread itself, not just this coroutine, until every worker has
        // counted down.
        sizeLatch.await()
    }

    private suspend fun checkTempQueue(
        notUpdatedSizes: suspend (notUpdatedApps: List<InstalledAppInfo>) -> Unit
    ): Boolean {
        // With no late apps the callback still runs, with an empty list, and the loop ends.
        return if (tempAppsQueue.isEmpty()) {
            notUpdatedSizes(tempAppsQueue.toList())
            true
        } else {
            appsQueue = ConcurrentLinkedQueue(tempAppsQueue)
            Timber.d("Threads test: start threads, temp count - ${tempAppsQueue.size} , main pool count - ${appsQueue.size}")
            // The caller hears about each round's late apps before they are retried.
            notUpdatedSizes(tempAppsQueue.toList())
            tempAppsQueue.clear()
            // A fresh latch is needed because the old one is already at zero and would let the
            // next await return at once.
            sizeLatch = CountDownLatch(threadCount)
            // The timer extension goes 0, 8, 16 … 104 over 13 retries; counterLimiter then rises
            // from 1 to 6 over six more. The next late round stops with an empty callback, so at
            // most 20 rounds run and the longest timer is 107 ms.
            if (startThreadsCounter < APP_SIZE_COUNTER_LIMIT) {
                startThreadsCounter += APP_SIZE_COUNTER_STEP
            } else {
                if (counterLimiter > APP_SIZE_THREADS_LIMIT) {
                    Timber.d("Limiter test: $counterLimiter , counter - $startThreadsCounter")
                    notUpdatedSizes(emptyList())
                    return true
                }
                counterLimiter += 1
            }
            Timber.d("Limiter test: $counterLimiter , counter - $startThreadsCounter")
            false
        }
    }

    private fun createInstalledApp(
        longTimeUsageStats: List<UsageStats>,
        installedApp: ApplicationInfo
    ): InstalledAppInfo {
        // The first matching usage entry wins; an app with no entry gets 0.
        val lastTimeUsed = longTimeUsageStats.firstOrNull { installedApp.packageName == it.packageName }?.lastTimeUsed ?: 0L
        return InstalledAppInfo(
            name = installedApp.loadLabel(packageManager).toString(),
            sizeInMb = 0.0,
            icon = installedApp.loadIcon(packageManager),
            packageName = installedApp.packageName,
            lastUse = lastTimeUsed
        )
    }

    private suspend fun startSizeUpdate() = externalScope.async {
        // Workers race for items, so poll can still return null after the size check; the break
        // covers that case.
        while (appsQueue.size != 0) {
            ensureActive()
            val curApp = appsQueue.poll() ?: break
            var size: Double? = null
            val start = System.currentTimeMillis()
            Timber.d(
                "Size test: start time - 0 + ${curApp.name}"
            )
            // The timer runs in its own coroutine and shares size with this loop, marking the app
            // as late if no size has arrived by the time it fires.
            val timer = setSizeTimer { isTimerDone ->
                if (isTimerDone) {
                    Timber.d("Size test: end timer time - ${System.currentTimeMillis() - start} + ${curApp.name}")
                    if (size == null) {
                        tempAppsQueue.add(curApp)
                        size = 0.0 // To skip the margin case when time already done and set false
                    }
                }
            }
            // On O and up the size is read synchronously. Below O it arrives through a binder
            // callback, so the loop checks size every 4 ms until the callback or the timer sets
            // it.
            if (SDK_INT >= Build.VERSION_CODES.O) {
                size = getAppSizeInMbForOAndHigher(curApp)
            } else {
                getAppSizeForLowerO(coroutineContext, curApp.packageName) { size = it }
                while (size == null) {
                    delay(APP_SIZE_API_LOWER_O_DELAY)
                }
            }
            // A late app ends with 0.0 below O; on O and up the real size overwrites the timer's
            // 0.0, yet the app is still retried.
            size?.let { curApp.sizeInMb = it }
            Timber.d("Correctly test: original queue - ${appsQueue.size}")
            Timber.d("Size test: end getting size time - ${System.currentTimeMillis() - start} + ${curApp.name}")
            // Cancelling keeps the timer from marking an app that already has its size as late.
            timer.cancel()
        }
    }

    private fun setSizeTimer(isTimeDone:(isDone: Boolean) -> Unit) = externalScope.launch {
        // The first round waits 3 ms, then 11, 19 and so on as startThreadsCounter grows.
        delay(startThreadsCounter + APP_SIZE_TOTAL_VALUE_DELAY)
        isTimeDone(true)
    }

    private fun getThreadCount(): Int {
        val availableCores = getNumberOfCores.exec()
        // Caps the worker count at 8: 4 cores give 4 workers, 12 cores give 8.
        return if (availableCores <= MAX_THREAD_COUNT) availableCores else MAX_THREAD_COUNT
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun getAppSizeInMbForOAndHigher(curApp: InstalledAppInfo) =
        (context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager).run {
            // If this throws, for example for a package that is no longer installed, the worker
            // ends without cancelling its timer, so the app is queued for retry once the timer
            // fires.
            val stats = queryStatsForPackage(
                packageManager.getApplicationInfo(curApp.packageName, 0).storageUuid,
                curApp.packageName,
                user
            )
            // Both divisions keep scale 0, so the result is whole decimal megabytes: 12,345,678
            // bytes → 12,346 → 12. Two significant digits then turn 123 into 120. dataBytes
            // already includes the cache.
            BigDecimal(stats.dataBytes)
                .add(BigDecimal(stats.appBytes)).run {
                    divide(BigDecimal(1000), RoundingMode.HALF_EVEN)
                }
                .divide(BigDecimal(1000), RoundingMode.HALF_EVEN)
                .round(MathContext(2, RoundingMode.HALF_UP))
                .toDouble()
        }

    @Suppress("DEPRECATION")
    private suspend fun getAppSizeForLowerO(
        coroutineContext: CoroutineContext,
        packageName: String,
        onComplete: (size: Double) -> Unit
    ) {
        withContext(coroutineContext) {
            try {
                // getPackageSizeInfo is not public API, so it is looked up by reflection.
                val getPackageStatsMethod = packageManager.javaClass.getMethod(
                    "getPackageSizeInfo",
                    String::class.java,
                    IPackageStatsObserver::class.java
                )

                getPackageStatsMethod.invoke(
                    packageManager,
                    packageName,
                    object : IPackageStatsObserver.Stub() {
                        override fun onGetStatsCompleted(stats: PackageStats?, succeeded: Boolean) {
                            // Null stats leave onComplete uncalled, so the caller's wait ends only
                            // when the timer sets size to 0.0. Dividing by 1024 always terminates,
                            // so no rounding mode is needed: 123,456,789 bytes gives about 117.74,
                            // rounded to 120.
                            stats?.let { _stats ->
                                BigDecimal(_stats.cacheSize)
                                    .add(BigDecimal(_stats.dataSize))
                                    .add(BigDecimal(_stats.codeSize))
                                    .divide(BigDecimal(1024))
                                    .divide(BigDecimal(1024))
                                    .round(MathContext(2, RoundingMode.HALF_UP))
                                    .toDouble().let { onComplete(it) }
                            }
                        }
                    })
            } catch (e: Exception) {
                Timber.e(e)
                // Cancelling this block's scope makes withContext throw CancellationException,
                // which ends the calling worker instead of leaving it waiting for a size that will
                // not arrive.
                cancel("Exception on getting app size ", e)
            }
        }
    }

    private companion object {
        private const val MAX_THREAD_COUNT = 8

        /**
         * The wait in milliseconds between checks for the pre-O callback's result.
         */
        private const val APP_SIZE_API_LOWER_O_DELAY = 4L
        private const val APP_SIZE_COUNTER_STEP = 8L
        private const val APP_SIZE_COUNTER_LIMIT = 100L
        private const val APP_SIZE_THREADS_LIMIT = 5L
        /**
         * The base size timer in milliseconds, before startThreadsCounter is added.
         */
        private const val APP_SIZE_TOTAL_VALUE_DELAY = 3L
    }
}

/*
 * Runs a RAM cleanup screen's timing. A real path snapshots memory for analytics, runs KillApps
 * and then spreads the rest of a fixed time budget over step ticks. An imitation path emits the
 * same kind of ticks without killing anything. Ticks are produced on a global scope and switched
 * back onto viewModelScope's context before being written to LiveData. Free-memory helpers read
 * ActivityManager.MemoryInfo for display, a count-up animation and a post-cleanup analytics event.
 */
package pro.talriro.cleaner.process_manager.presentation

import android.animation.ValueAnimator
import android.app.ActivityManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pro.talriro.cleaner.analytics.data.model.event.RamCleanupAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.core_ui.BaseViewModel
import pro.talriro.cleaner.process_manager.domain.interactor.KillApps
import timber.log.Timber

@HiltViewModel
class ProcessManagerViewModel @Inject constructor(
    private val killApps: KillApps,
    private val activityManager: ActivityManager
) : BaseViewModel() {

    /**
     * Jobs launched here are not children of viewModelScope, so they keep running after the
     * ViewModel is cleared.
     */
    internal val externalScope: CoroutineScope = GlobalScope
    /**
     * Receives step indices 0 to repeatCount - 1 from the imitation path only.
     */
    val fakeProcessDone: MutableLiveData<Int> = MutableLiveData()
    /**
     * Receives step indices 0 to repeatCount - 1 from the real cleanup path, after KillApps has
     * finished.
     */
    val processDone: MutableLiveData<Int> = MutableLiveData()

    fun scanRamAndKillProcesses(repeatCount: Int) {
        // Passes an empty list to KillApps; what exec does with it is up to that interactor.
        killApps(emptyList(), repeatCount)
    }

    fun killAppsImitation(repeatCount: Int) {
        viewModelScope.launch(getViewModelHandler) {
            startKillImitation(repeatCount)
            // startKillImitation only launches a job and returns, so this logs before any tick is
            // emitted.
            Timber.d("imitation isSuccessful")
        }
    }

    private fun killApps(list: List<String>, repeatCount: Int) {
        viewModelScope.launch(getViewModelHandler) {
            val start = System.currentTimeMillis()
            // Runs before exec so the Analyzed event records memory as it was before cleanup.
            reportAnalyzedMemory()
            killApps.exec(list)
            // The ticks only fill the part of the budget that exec did not already use.
            val totalKillingTime = System.currentTimeMillis() - start
            Timber.d("total time: $totalKillingTime")
            externalScope.launch(getViewModelHandler) {
                makeKillingDelay(repeatCount, totalKillingTime).collect {
                    // Each value is set in viewModelScope's context, which uses the main
                    // dispatcher that LiveData.value needs.
                    withContext(viewModelScope.coroutineContext) {
                        processDone.value = it
                        Timber.d("imitation , done repeat time - $it")
                    }
                }
            }
        }
    }

    private suspend fun startKillImitation(repeatCount: Int) {
        externalScope.launch(getViewModelHandler) {
            makeFakeDelay(repeatCount).collect {
                withContext(viewModelScope.coroutineContext) {
                    fakeProcessDone.value = it
                    Timber.d("imitation , done repeat time - $it")
                }
            }
        }
    }

    /**
     * repeatCount must be above zero, or the Long division throws ArithmeticException. With a
     * 2000 ms budget, 500 ms spent and 5 steps, each step waits 300 ms and emits 0 to 4.
     */
    private suspend fun makeKillingDelay(repeatCount: Int, spentTime: Long): Flow<Int> = flow {
        // Spread the time left after the real cleanup across the repeat steps
        var resultDelay = (KILL_PROCESSES_TIME * 1000L - spentTime) / repeatCount
        // If the cleanup overran the budget (say 2500 ms spent of 2000), the steps run with no
        // wait.
        if (resultDelay < 0L) {
            resultDelay = 0L
        }
        for (i in 0 until repeatCount) {
            kotlinx.coroutines.delay(resultDelay)
            Timber.d("real delay , repeat time - $i")
            emit(i)
        }
    }

    private fun makeFakeDelay(repeatCount: Int): Flow<Int> = flow {
        // Uses Int division before widening, so repeatCount 3 gives 666 ms per step and 1998 ms in
        // all. A repeatCount of 0 throws ArithmeticException.
        val resultDelay = (KILL_PROCESSES_IMITATION_TIME * 1000 / repeatCount).toLong()
        for (i in 0 until repeatCount) {
            kotlinx.coroutines.delay(resultDelay)
            Timber.d("imitation , repeat time - $i")
            emit(i)
        }
    }

    fun getFreeMemory(): Long {
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // Long division drops the remainder, so the result is rounded down.
        return memoryInfo.availMem / MB_DIV
    }

    /**
     * Starts the animation in viewModelScope, then waits 1200 ms in externalScope's context, 200
     * ms longer than the 1000 ms animation. It returns true once that wait ends.
     */
    suspend fun animateFreeMemory(
        from: Int,
        to: Int,
        listener: ValueAnimator.AnimatorUpdateListener
    ) = viewModelScope.async(getViewModelHandler) {
        val animator = ValueAnimator.ofInt(from, to)
        animator.duration = ANIMATOR_FREE_MEMORY_DURATION
        animator.addUpdateListener(listener)
        animator.start()
        return@async withContext(externalScope.coroutineContext) {
            delay(ANIMATOR_FREE_MEMORY_ASYNC_DELAY)
            return@withContext true
        }
    }.await()

    /**
     * cleanedMb comes from the caller. Total and free RAM are read fresh and converted the same
     * way as in reportAnalyzedMemory.
     */
    fun reportDoneMemory(cleanedMb: Double) {
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        val totalRam = memoryInfo.totalMem / 1048576.0
        val freeRam = memoryInfo.availMem / 1048576.0

        Analytics.reportEvent(
            RamCleanupAnalyticsEvent.Done(totalRam.toFloat(), freeRam.toFloat(), cleanedMb.toFloat())
        )
    }

    private fun reportAnalyzedMemory() {
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        val totalRam = memoryInfo.totalMem / 1048576.0
        val freeRam = memoryInfo.availMem / 1048576.0

        Analytics.reportEvent(
            RamCleanupAnalyticsEvent.Analyzed(totalRam.toFloat(), freeRam.toFloat())
        )
    }

    companion object {
        /**
         * Both budgets are in seconds. The flows multiply them by 1000 to get milliseconds.
         */
        @Deprecated("used seconds from now") private const val KILL_PROCESSES_TIME = 2
        @Deprecated("used seconds from now") private const val KILL_PROCESSES_IMITATION_TIME = 2
        @Deprecated("value maybe be incorrect") private const val MB_DIV = 1048576
        @Deprecated("hard fix") private const val ANIMATOR_FREE_MEMORY_DURATION = 1000L
        @Deprecated("hard fix") private const val ANIMATOR_FREE_MEMORY_ASYNC_DELAY = 1200L
    }
}

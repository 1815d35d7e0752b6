/*
 * Backs the onboarding screen: it stores that onboarding is finished, runs permission checks on
 * the caller's thread, and publishes autostart availability, the autostart intent, loading flags
 * and timer ticks through LiveData. Each async method launches in viewModelScope with the base
 * handler on the IO dispatcher. It then switches to the main scope's context before setting
 * LiveData values, because `.value` must be set on the main thread. Callers observe the LiveData
 * fields for results, except for the two permission checks and the timer's Job.
 */
package pro.talriro.cleaner.presentation.onboarding

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pro.talriro.cleaner.analytics.data.model.event.OnboardingAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.core.domain.interactor.IsDebug
import pro.talriro.cleaner.core.domain.interactor.IsFilesPermissionGranted
import pro.talriro.cleaner.core.domain.interactor.IsUsageStatsPermissionGranted
import pro.talriro.cleaner.core_ui.BaseViewModel
import pro.talriro.cleaner.data.data.repository.AppPreferences
import pro.talriro.cleaner.domain.interactor.GetAutostartIntent
import pro.talriro.cleaner.domain.interactor.IsAutostartAvailable

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val appPreferences: AppPreferences,
    private val isUsageStatsPermissionGranted: IsUsageStatsPermissionGranted,
    private val isFilesPermissionGranted: IsFilesPermissionGranted,
    private val isAutostartAvailable: IsAutostartAvailable,
    private val getAutostartIntent: GetAutostartIntent,
    isDebug: IsDebug,
) : BaseViewModel() {
    /**
     * Only its coroutine context is used, as the way back to the main thread before LiveData
     * writes.
     */
    private val mainScope = MainScope()
    private val ioDispatcher = Dispatchers.IO

    val isUsageStatsNotificationDelayLoading = MutableLiveData<Boolean>()
    val isUsageStatsBeforeNotificationDelayLoading = MutableLiveData<Boolean>()
    val isAutostartPermissionNeeded = MutableLiveData<Boolean>()
    val autostartIntent = MutableLiveData<Intent?>()
    val makeDelayTimer = MutableLiveData<Long>()

    /**
     * Debug builds report DebugUser each time this ViewModel is created.
     */
    init {
        if (isDebug.exec()) {
            Analytics.reportEvent(OnboardingAnalyticsEvent.DebugUser)
        }
    }

    /**
     * Writes and reports only while the stored flag is false. Passing false stores false and
     * reports Complete, so a later call reports again. Once true is stored, every later call does
     * nothing.
     */
    fun writeCloseOnboarding(closeOnboarding: Boolean) {
        if (!appPreferences.readOnboarding()) {
            appPreferences.writeOnboarding(closeOnboarding)
            Analytics.reportEvent(OnboardingAnalyticsEvent.Complete())
        }
    }

    /**
     * Shows loading for `delay` milliseconds. Overlapping calls each clear the flag on their own
     * schedule, so an earlier call's false can end a later call's loading early.
     */
    fun makeBeforeUsageStatsNotificationDelay(delay: Long) {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            withContext(mainScope.coroutineContext) {
                isUsageStatsBeforeNotificationDelayLoading.value = true
            }
            delay(delay)
            withContext(mainScope.coroutineContext) {
                isUsageStatsBeforeNotificationDelayLoading.value = false
            }
        }
    }

    /**
     * The function shares the property's name, which Kotlin allows. Its result arrives only
     * through the LiveData.
     */
    fun isAutostartPermissionNeeded() {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            val isNeeded = isAutostartAvailable.exec()
            withContext(mainScope.coroutineContext) {
                isAutostartPermissionNeeded.value = isNeeded
            }
        }
    }

    /**
     * A null intent from the interactor is posted as null.
     */
    fun getAutostartIntent() {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            val intent = getAutostartIntent.exec()
            withContext(mainScope.coroutineContext) {
                autostartIntent.value = intent
            }
        }
    }

    /**
     * Returns directly on the caller's thread, unlike the LiveData-based methods.
     */
    fun checkUsageStatsPermission(): Boolean {
        return isUsageStatsPermissionGranted.exec()
    }

    fun checkFullFilesAccessPermission(): Boolean {
        return isFilesPermissionGranted.exec()
    }

    /**
     * After an initial 100 ms wait, posts 100 every 100 ms until the returned Job or
     * viewModelScope is cancelled. The value never changes, so observers count ticks rather than
     * read elapsed time.
     */
    fun makeDelayTimer(): Job {
        return viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            if(!isActive) return@launch
            delay(DEFAULT_TIMER_DELAY)
            while(true) {
                withContext(mainScope.coroutineContext) {
                    makeDelayTimer.value = DEFAULT_TIMER_DELAY
                }
                if (!isActive) {
                    break
                }
                delay(DEFAULT_TIMER_DELAY)
            }
        }
    }

    companion object {
        private const val DEFAULT_TIMER_DELAY = 100L
    }
}

/*
 * Loads the installed apps, publishes them through LiveData, and then starts a second pass that
 * fetches app sizes. Filtering and sorting act on lists passed in by the caller, and sorting uses
 * the shared comparator. Long work runs on the IO dispatcher inside viewModelScope. Every LiveData
 * write from that work switches to mainScope's context, because setting a LiveData value must
 * happen on the main thread. setup is what starts both the first load and the size pass.
 */
package pro.talriro.cleaner.apps_manager.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pro.talriro.cleaner.analytics.data.model.event.AppsManagerAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.apps_manager.data.model.InstalledAppInfo
import pro.talriro.cleaner.apps_manager.domain.interactor.GetApps
import pro.talriro.cleaner.apps_manager.domain.interactor.GetAppsSize
import pro.talriro.cleaner.apps_manager.domain.interactor.comparators.InstalledAppsComparator
import pro.talriro.cleaner.core.data.model.PermissionCallbackWrapper
import pro.talriro.cleaner.core.domain.interactor.IsUsageStatsPermissionGranted
import pro.talriro.cleaner.core_ui.BaseViewModel

import timber.log.Timber

@HiltViewModel
class AppsManagerViewModel @Inject constructor(
    private val getApps: GetApps,
    private val getAppsSize: GetAppsSize,
    private val appsComparator: InstalledAppsComparator,
    private val isUsageStatsPermissionGranted: IsUsageStatsPermissionGranted
) : BaseViewModel() {

    /**
     * Used only as a coroutine context for withContext, so LiveData values are set on the main
     * dispatcher.
     */
    internal val mainScope = MainScope()
    private val ioDispatcher = Dispatchers.IO

    val installedApps = MutableLiveData<List<InstalledAppInfo>>()
    val filteredApps = MutableLiveData<List<InstalledAppInfo>>()
    val updatedAppSizes = MutableLiveData<List<InstalledAppInfo>>()
    val applicationsAndSizes = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val isUsageStatsGranted = MutableLiveData<PermissionCallbackWrapper>()
    val fastGetAppsCount = MutableLiveData<Int>()

    fun setup() {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            withContext(mainScope.coroutineContext) { isLoading.value = true }

            var startTime = System.currentTimeMillis()
            // The callback gets an early app count before the full list is ready, and that count
            // is forwarded to fastGetAppsCount.
            val result = getApps.exec(viewModelScope) { fastAppsCount ->
                withContext(mainScope.coroutineContext) { fastGetAppsCount.value = fastAppsCount }
            }
            Timber.d("Time: total getApps time - ${System.currentTimeMillis() - startTime}")

            // The list and the end of loading are published in one switch to the main thread, so
            // observers get both together.
            withContext(mainScope.coroutineContext) {
                installedApps.value = result
                isLoading.value = false
            }

            // Runs as its own coroutine, so the size pass starts only after the list has been
            // published.
            updateAppsSizes(result)
        }
    }

    fun onAppClick(context: Context, app: InstalledAppInfo) {
        // Apps with a null name still send an event, using a fixed placeholder text.
        Analytics.reportEvent(AppsManagerAnalyticsEvent.TapApp(app.name ?: "App name is not available"))
        openAppsSettingsScreen(context, app.packageName)
    }

    /**
     * Sets the value directly, without switching threads, so this must be called on the main
     * thread.
     */
    fun checkUsageStatsPermission(isUserCallback: Boolean) {
        val isGranted = isUsageStatsPermissionGranted.exec()
        isUsageStatsGranted.value = PermissionCallbackWrapper(isUserCallback, isGranted)
    }

    /**
     * Filters the list it is given, not installedApps.
     */
    fun filter(list: List<InstalledAppInfo>, str: String) {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            withContext(mainScope.coroutineContext) { isLoading.value = true }
            val newList = filterApps(str, list)
            // Reports the query together with the number of matches, and does so from the IO
            // thread.
            Analytics.reportEvent(AppsManagerAnalyticsEvent.Search(str, newList.size))

            withContext(mainScope.coroutineContext) {
                filteredApps.value = newList
                isLoading.value = false
            }
        }
    }

    /**
     * The id is matched against SortType.sortType, so 1 selects last-use sorting. An unknown id
     * leaves the comparator as it was.
     */
    fun setSortType(id: Int) {
        when (id) {
            SortType.BY_APP_SIZE.sortType -> appsComparator.setSortBySize()
            SortType.BY_NAME.sortType -> appsComparator.setSortByName()
            SortType.BY_LAST_USE.sortType -> appsComparator.setSortByLastUseTime()
        }
    }

    /**
     * Despite its name, this applies whichever sort the comparator currently holds. It sets
     * isLoading directly, so it is main-thread only.
     */
    fun sortLastUseSort(list: List<InstalledAppInfo>) {
        isLoading.value = true
        appsComparator.sortByCurrentSort(list)
        isLoading.value = false
    }

    private fun updateAppsSizes(apps: List<InstalledAppInfo>) {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            var startTime = System.currentTimeMillis()
            // Each time the callback runs, it publishes a copy of apps without the reported
            // entries and leaves the original list alone. For example, apps [A, B, C] with [B]
            // reported publishes [A, C].
            val result = getAppsSize.exec(apps) {
                // Apps reported by the callback are excluded from the published list
                val applicationsList = apps.toMutableList()
                applicationsList.removeAll(it)
                Timber.d("Total list: size - ${applicationsList.size}")

                withContext(mainScope.coroutineContext) {
                    updatedAppSizes.value = applicationsList
                }
            }
            Timber.d("Time: total updateAppsSizes time - ${System.currentTimeMillis() - startTime}")
            withContext(mainScope.coroutineContext) {
                // The final Boolean from getAppsSize is published only after the whole size pass
                // has finished.
                applicationsAndSizes.value = result
            }
        }
    }

    private fun openAppsSettingsScreen(context: Context, packageName: String) {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The "package" scheme URI points the settings screen at this app. NEW_TASK lets the
            // screen start from a context that is not an Activity.
            data = Uri.fromParts("package", packageName, null)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.also {
            context.startActivity(it)
        }
    }

    /**
     * This is a plain case-insensitive substring match, not a regex.
     * An empty query matches every app. Apps with a null name are matched on package name only.
     */
    private fun filterApps(query: String, applications: List<InstalledAppInfo>): List<InstalledAppInfo> {
        // Locale.ROOT keeps the matching the same whatever the device locale is.
        val lowerCaseQuery = query.lowercase(Locale.ROOT)
        val result = arrayListOf<InstalledAppInfo>()
        for (app in applications) {
            // For a null name, the safe call gives null, so the test is false and only the package
            // name is checked.
            if (app.name?.lowercase(Locale.ROOT)?.contains(lowerCaseQuery) == true ||
                app.packageName.lowercase(Locale.ROOT).contains(lowerCaseQuery)
            ) {
                result.add(app)
            }
        }
        return result
    }

    /**
     * These numbers are the ids that setSortType expects.
     */
    enum class SortType(val sortType: Int) {
        BY_APP_SIZE(0),
        BY_LAST_USE(1),
        BY_NAME(2)
    }

}

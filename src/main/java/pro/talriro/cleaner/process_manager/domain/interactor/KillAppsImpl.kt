package pro.talriro.cleaner.process_manager.domain.interactor

import android.app.ActivityManager
import android.content.pm.ApplicationInfo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

import timber.log.Timber

public class KillAppsImpl(
    private val activityManager: ActivityManager,
    private val getAllInstalledApps: GetAllInstalledApps,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : KillApps {

    @Transient
    private var isKillingProcessesRunning = false

    /**
     * A call made while another run is in progress returns at once without killing anything.
     */
    override suspend fun exec(packages: List<String>) {
        prepareToKillProcesses(packages)?.let {
            // Cleared only after killing ends, also on a failure or a cancel, so the flag blocks
            // overlapping runs for the whole flow.
            try {
                killProcesses(it)
            } finally {
                isKillingProcessesRunning = false
            }
        }
    }

    /**
     * The first step in kill tasks flow\
     * Provides a logic to be sure that only one job of such type is running
     */
    private suspend fun prepareToKillProcesses(packages: List<String>): List<ApplicationInfo>? {
        if (isKillingProcessesRunning) return null
        isKillingProcessesRunning = true
        return try {
            getAllInstalledApps.exec().let { getProcessesToKill(it, packages) }
        } catch (ex: Throwable) {
            isKillingProcessesRunning = false
            throw ex
        }
    }

    /**
     * The middle step in kill tasks flow\
     * Returns list of processes in the [applications] list that are not in the [packages]
     */
    private suspend fun getProcessesToKill(
        applications: List<ApplicationInfo>,
        packages: List<String>
    ): List<ApplicationInfo> = withContext(defaultDispatcher) {
        // An app is kept only when no entry in packages equals its package name. For example, apps
        // a, b, c with packages [b] yield [a, c].
        buildList {
            applications.forEach { app ->
                buildList {
                    packages.forEach { packageName ->
                        ensureActive()
                        if (app.packageName == packageName) {
                            add(packageName)
                        }
                    }
                }.also {
                    if (it.isEmpty()) {
                        add(app)
                    }
                }
            }
        }
    }

    /**
     * The last step in kill tasks flow\
     * Kills the background processes of all listed apps
     */
    private suspend fun killProcesses(appsList: List<ApplicationInfo>) =
        withContext(defaultDispatcher) {
            appsList.forEach {
                ensureActive()
                // A failing package is logged and skipped so the remaining ones are still killed.
                try {
                    activityManager.killBackgroundProcesses(it.packageName)
                } catch (ex: Exception) {
                    Timber.e("Kill task failed for: package - ${it.packageName}")
                }
            }
        }
}

/*
 * Binds the process-manager types in the app-wide Hilt graph, and Hilt resolves the system service
 * parameters from that same graph. Each provider is a singleton, so every injection point shares
 * one instance of each.
 */
package pro.talriro.cleaner.process_manager.di

import android.app.ActivityManager
import android.app.usage.UsageStatsManager
import android.content.pm.PackageManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import pro.talriro.cleaner.process_manager.data.repository.ProcessRepository
import pro.talriro.cleaner.process_manager.data.repository.ProcessRepositoryImpl
import pro.talriro.cleaner.process_manager.domain.interactor.GetAllInstalledApps
import pro.talriro.cleaner.process_manager.domain.interactor.GetAllInstalledAppsImpl
import pro.talriro.cleaner.process_manager.domain.interactor.KillApps
import pro.talriro.cleaner.process_manager.domain.interactor.KillAppsImpl

@Module
@InstallIn(SingletonComponent::class)
class ProcessManagerModule {

    @Provides
    @Singleton
    fun provideProcessRepository(usageStatsManager: UsageStatsManager): ProcessRepository {
        return ProcessRepositoryImpl(usageStatsManager)
    }

    /**
     * The single shared KillAppsImpl matters because its running flag blocks overlapping kill runs
     * only within one instance. The dispatcher argument is left out, so it falls back to
     * Dispatchers.Default.
     */
    @Provides
    @Singleton
    fun provideKillApps(
        activityManager: ActivityManager,
        getAllInstalledApps: GetAllInstalledApps
    ): KillApps {
        return KillAppsImpl(activityManager, getAllInstalledApps)
    }

    /**
     * Hilt matches providers by type, so this one feeds provideKillApps wherever it is declared.
     */
    @Provides
    @Singleton
    fun provideGetAllInstalledApps(packageManager: PackageManager): GetAllInstalledApps =
        GetAllInstalledAppsImpl(packageManager)
}

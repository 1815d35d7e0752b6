/*
 * Supplies single app-wide instances of the installed-apps repository, the two interactors built
 * on it and the list comparator to Hilt's singleton component. Both interactors take the
 * repository from provideAppsRepository, so they share one repository instance. The
 * PackageManager, ProcessRepository and GetNumberOfCores parameters are not provided in this
 * module, so Hilt must find bindings for them elsewhere in the graph.
 */
package pro.talriro.cleaner.apps_manager.di

import android.content.Context
import android.content.pm.PackageManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import pro.talriro.cleaner.apps_manager.data.repository.AppsRepository
import pro.talriro.cleaner.apps_manager.data.repository.AppsRepositoryImpl
import pro.talriro.cleaner.apps_manager.domain.interactor.GetApps
import pro.talriro.cleaner.apps_manager.domain.interactor.GetAppsImpl
import pro.talriro.cleaner.apps_manager.domain.interactor.GetAppsSize
import pro.talriro.cleaner.apps_manager.domain.interactor.GetAppsSizeImpl
import pro.talriro.cleaner.apps_manager.domain.interactor.comparators.InstalledAppsComparator
import pro.talriro.cleaner.apps_manager.domain.interactor.comparators.InstalledAppsComparatorImpl
import pro.talriro.cleaner.hardware.domain.interactor.GetNumberOfCores
import pro.talriro.cleaner.process_manager.data.repository.ProcessRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppsManagerModule {

    @Provides
    @Singleton
    fun provideGetApps(appsRepository: AppsRepository): GetApps {
        return GetAppsImpl(appsRepository)
    }

    @Provides
    @Singleton
    fun provideGetAppsSize(appsRepository: AppsRepository): GetAppsSize {
        return GetAppsSizeImpl(appsRepository)
    }

    @Provides
    @Singleton
    fun provideAppsRepository(
        @ApplicationContext context: Context,
        packageManager: PackageManager,
        processRepository: ProcessRepository,
        getNumberOfCores: GetNumberOfCores
    ): AppsRepository {
        return AppsRepositoryImpl(
            context,
            packageManager,
            processRepository,
            getNumberOfCores
        )
    }

    @Provides
    @Singleton
    fun provideInstalledAppsComparator(): InstalledAppsComparator {
        return InstalledAppsComparatorImpl()
    }

}

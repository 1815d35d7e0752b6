/*
 * Hilt module installed in the singleton component. It binds the hardware and temperature
 * repositories and the three interactors built on them. Every provider is @Singleton, so
 * GetTechReport and GetNumberOfCores share one HardwareRepositoryImpl, and GetTemperature gets the
 * single TemperatureRepository. ActivityManager is not created here, so the graph must supply a
 * binding for it.
 */
package pro.talriro.cleaner.hardware.di

import android.app.ActivityManager
import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import pro.talriro.cleaner.hardware.data.repository.HardwareRepository
import pro.talriro.cleaner.hardware.data.repository.HardwareRepositoryImpl
import pro.talriro.cleaner.hardware.data.repository.TemperatureRepository
import pro.talriro.cleaner.hardware.data.repository.TemperatureRepositoryImpl
import pro.talriro.cleaner.hardware.domain.interactor.GetNumberOfCores
import pro.talriro.cleaner.hardware.domain.interactor.GetNumberOfCoresImpl
import pro.talriro.cleaner.hardware.domain.interactor.GetTechReport
import pro.talriro.cleaner.hardware.domain.interactor.GetTechReportImpl
import pro.talriro.cleaner.hardware.domain.interactor.GetTemperature
import pro.talriro.cleaner.hardware.domain.interactor.GetTemperatureImpl

@Module
@InstallIn(SingletonComponent::class)
public class HardwareModule {

    /**
     * The interactor providers below depend on this binding, so Dagger resolves it before them.
     */
    @Provides
    @Singleton
    public fun provideHardwareRepository(
        activityManager: ActivityManager,
    ): HardwareRepository {
        return HardwareRepositoryImpl(activityManager)
    }

    @Provides
    @Singleton
    public fun provideGetTechReport(
        hardwareRepository: HardwareRepository,
    ): GetTechReport {
        return GetTechReportImpl(hardwareRepository)
    }

    @Provides
    @Singleton
    public fun provideGetNumberOfCores(
        hardwareRepository: HardwareRepository
    ): GetNumberOfCores {
        return GetNumberOfCoresImpl(hardwareRepository)
    }

    /**
     * The application Context is used, so this singleton keeps no Activity-scoped Context alive.
     */
    @Provides
    @Singleton
    public fun provideTemperatureRepository(
        @ApplicationContext context: Context,
    ): TemperatureRepository {
        return TemperatureRepositoryImpl(context)
    }

    @Provides
    @Singleton
    public fun provideGetTemperature(temperatureRepository: TemperatureRepository): GetTemperature {
        return GetTemperatureImpl(temperatureRepository)
    }
}

/*
 * Hilt module that tells the app-wide Singleton component how to build each domain interface from
 * its Impl class, so callers inject interfaces and never construct Impls themselves. Several
 * bindings feed others: one AutostartProvider backs both autostart interactors, the total-storage
 * interactor feeds the busy-storage one, and both feed the storage-percent one. The smart-rate
 * readers and writers, all built on AppPreferences, are combined into ShouldShowSmartRate and
 * SmartRate. Singleton bindings get one shared instance; Reusable ones may be cached and reused by
 * Dagger, but callers must not rely on sharing the same object.
 */
package pro.talriro.cleaner.di

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.PowerManager
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import pro.talriro.cleaner.data.data.repository.AppPreferences
import pro.talriro.cleaner.domain.autostart.AutostartProvider
import pro.talriro.cleaner.domain.autostart.AutostartProviderImpl
import pro.talriro.cleaner.domain.interactor.GetAppVersionName
import pro.talriro.cleaner.domain.interactor.GetAppVersionNameImpl
import pro.talriro.cleaner.domain.interactor.GetAutostartIntent
import pro.talriro.cleaner.domain.interactor.GetAutostartIntentImpl
import pro.talriro.cleaner.domain.interactor.GetBusyInternalMemorySizeInGb
import pro.talriro.cleaner.domain.interactor.GetBusyInternalMemorySizeInGbtImpl
import pro.talriro.cleaner.domain.interactor.GetBusyRamInPercent
import pro.talriro.cleaner.domain.interactor.GetBusyRamInPercentImpl
import pro.talriro.cleaner.domain.interactor.GetFreeRamInPercent
import pro.talriro.cleaner.domain.interactor.GetFreeRamInPercentImpl
import pro.talriro.cleaner.domain.interactor.GetInternalMemorySizeInPercent
import pro.talriro.cleaner.domain.interactor.GetInternalMemorySizeInPercentImpl
import pro.talriro.cleaner.domain.interactor.GetSmartRateSessionsCount
import pro.talriro.cleaner.domain.interactor.GetSmartRateSessionsCountImpl
import pro.talriro.cleaner.domain.interactor.GetSmartRateShow
import pro.talriro.cleaner.domain.interactor.GetSmartRateShowImpl
import pro.talriro.cleaner.domain.interactor.GetTotalInternalMemorySizeInGb
import pro.talriro.cleaner.domain.interactor.GetTotalInternalMemorySizeInGbImpl
import pro.talriro.cleaner.domain.interactor.InitInAppMessaging
import pro.talriro.cleaner.domain.interactor.InitInAppMessagingImpl
import pro.talriro.cleaner.domain.interactor.IsAutostartAvailable
import pro.talriro.cleaner.domain.interactor.IsAutostartAvailableImpl
import pro.talriro.cleaner.domain.interactor.MonitorRamUsage
import pro.talriro.cleaner.domain.interactor.MonitorRamUsageImpl
import pro.talriro.cleaner.domain.interactor.ReadCloseOnboarding
import pro.talriro.cleaner.domain.interactor.ReadCloseOnboardingImpl
import pro.talriro.cleaner.domain.interactor.ShouldShowSmartRate
import pro.talriro.cleaner.domain.interactor.ShouldShowSmartRateImpl
import pro.talriro.cleaner.domain.interactor.UpdateSmartRateSessionsCount
import pro.talriro.cleaner.domain.interactor.UpdateSmartRateSessionsCountImpl
import pro.talriro.cleaner.domain.interactor.UpdateSmartRateShow
import pro.talriro.cleaner.domain.interactor.UpdateSmartRateShowImpl
import pro.talriro.cleaner.domain.navigator.LinkManager
import pro.talriro.cleaner.domain.navigator.LinkManagerImpl
import pro.talriro.cleaner.domain.smart_rate.SmartRate
import pro.talriro.cleaner.domain.smart_rate.SmartRateImpl

/**
 * Being installed in SingletonComponent lets these bindings live as long as the application and
 * depend on any other app-scoped binding.
 */
@InstallIn(SingletonComponent::class)
@Module
class MainModule {

    /**
     * Built with the application context rather than an activity, so the Reusable instance can be
     * held without keeping a screen alive; PackageManager is injected rather than built here.
     */
    @Provides
    @Reusable
    fun provideAutostartProvider(
        @ApplicationContext context: Context,
        packageManager: PackageManager
    ): AutostartProvider =
        AutostartProviderImpl(context, packageManager)

    @Provides
    @Reusable
    fun provideGetAppVersionName(): GetAppVersionName = GetAppVersionNameImpl()

    /**
     * Gets the same AutostartProvider type as provideGetAutostartIntent, so the availability check
     * and the intent both come from the same provider logic.
     */
    @Provides
    @Reusable
    fun provideIsAutostartAvailable(autostartProvider: AutostartProvider): IsAutostartAvailable =
        IsAutostartAvailableImpl(autostartProvider)

    @Provides
    @Reusable
    fun provideGetAutostartIntent(autostartProvider: AutostartProvider): GetAutostartIntent =
        GetAutostartIntentImpl(autostartProvider)

    /**
     * Singleton, so the GetTotalInternalMemorySizeInGb it captures on first request stays with it
     * for the life of the app.
     */
    @Provides
    @Singleton
    fun provideGetBusyInternalMemorySizeInGb(
        getTotalInternalMemorySizeInGb: GetTotalInternalMemorySizeInGb
    ): GetBusyInternalMemorySizeInGb =
        GetBusyInternalMemorySizeInGbtImpl(getTotalInternalMemorySizeInGb)

    /**
     * Both RAM interactors read from the injected ActivityManager; the free-RAM one also backs
     * MonitorRamUsage below.
     */
    @Provides
    @Reusable
    fun provideGetBusyRamInPercent(activityManager: ActivityManager): GetBusyRamInPercent =
        GetBusyRamInPercentImpl(activityManager)

    @Provides
    @Reusable
    fun provideGetFreeRamInPercent(activityManager: ActivityManager): GetFreeRamInPercent =
        GetFreeRamInPercentImpl(activityManager)

    @Provides
    @Reusable
    fun provideGetReadCloseOnboarding(
        appPreferences: AppPreferences
    ): ReadCloseOnboarding =
        ReadCloseOnboardingImpl(appPreferences)

    @Provides
    @Singleton
    fun provideLinkManager(): LinkManager = LinkManagerImpl()

    /**
     * Arguments are passed busy first, then total, which is the reverse of this method's parameter
     * order; the constructor's positional order decides which value means what.
     */
    @Provides
    @Reusable
    fun provideGetInternalMemorySizeInPercent(
        getTotalInternalMemorySizeInGb: GetTotalInternalMemorySizeInGb,
        getBusyInternalMemorySizeInGb: GetBusyInternalMemorySizeInGb
    ): GetInternalMemorySizeInPercent =
        GetInternalMemorySizeInPercentImpl(getBusyInternalMemorySizeInGb, getTotalInternalMemorySizeInGb)

    @Provides
    @Reusable
    fun provideGetTotalInternalMemorySizeInGb(): GetTotalInternalMemorySizeInGb =
        GetTotalInternalMemorySizeInGbImpl()

    /**
     * Singleton and built on the Singleton LinkManager, so in-app messaging is set up against one
     * shared link handler.
     */
    @Provides
    @Singleton
    fun provideInitInAppMessaging(linkManager: LinkManager): InitInAppMessaging =
        InitInAppMessagingImpl(linkManager)

    /**
     * The constructor takes its arguments in a different order from this method's parameters (the
     * show reader comes third, the count writer fourth); keep the call matching the constructor
     * when editing.
     */
    @Provides
    @Reusable
    fun provideSmartRate(
        shouldShowSmartRate: ShouldShowSmartRate,
        getSmartRateSessionsCount: GetSmartRateSessionsCount,
        updateSmartRateShow: UpdateSmartRateShow,
        updateSmartRateSessionsCount: UpdateSmartRateSessionsCount,
        getSmartRateShow: GetSmartRateShow,
    ): SmartRate =
        SmartRateImpl(
            shouldShowSmartRate,
            getSmartRateSessionsCount,
            getSmartRateShow,
            updateSmartRateSessionsCount,
            updateSmartRateShow
        )

    /**
     * Decides from the stored session count and show flag alone, taking no writers, so it only
     * reads state.
     */
    @Provides
    @Reusable
    fun provideShouldShowSmartRate(
        getSmartRateSessionsCount: GetSmartRateSessionsCount,
        getSmartRateShow: GetSmartRateShow
    ): ShouldShowSmartRate =
        ShouldShowSmartRateImpl(
            getSmartRateSessionsCount,
            getSmartRateShow
        )

    @Provides
    @Reusable
    fun provideGetSmartRateSessionsCount(
        appPreferences: AppPreferences
    ): GetSmartRateSessionsCount =
        GetSmartRateSessionsCountImpl(appPreferences)

    /**
     * Both smart-rate writers are Singleton while the readers are Reusable, so every update goes
     * through one shared writer per kind.
     */
    @Provides
    @Singleton
    fun provideUpdateSmartRateSessionsCount(
        appPreferences: AppPreferences
    ): UpdateSmartRateSessionsCount =
        UpdateSmartRateSessionsCountImpl(appPreferences)

    @Provides
    @Singleton
    fun provideUpdateSmartRateShow(
        appPreferences: AppPreferences
    ): UpdateSmartRateShow =
        UpdateSmartRateShowImpl(appPreferences)

    @Provides
    @Reusable
    fun provideSmartRateShow(
        appPreferences: AppPreferences
    ): GetSmartRateShow =
        GetSmartRateShowImpl(appPreferences)

    @Provides
    @Reusable
    fun provideMonitorRamUsage(getFreeRamInPercent: GetFreeRamInPercent): MonitorRamUsage {
        // Free RAM percent is the only input, so the monitor sees memory through that interactor
        // rather than ActivityManager directly.
        return MonitorRamUsageImpl(getFreeRamInPercent)
    }

    @Provides
    @Reusable
    fun providePowerManager(
        @ApplicationContext context: Context
    ): PowerManager {
        // The application context keeps the service free of any activity; if getSystemService
        // returned null, this non-null cast would throw instead of handing back null.
        return context.getSystemService(Context.POWER_SERVICE) as PowerManager
    }
}

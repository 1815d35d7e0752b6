/*
 * Hilt module in the singleton component that builds each analytics backend once per application
 * and puts them all behind one proxy. Each backend interface has its own provider, so it can also
 * be injected directly. The proxy provider asks Hilt for the five backends and passes them on as a
 * single list. Initialization takes that proxy, so Hilt creates every backend before it. The three
 * onboarding experiment checks are also provided here, each a singleton with no dependencies.
 */
package pro.talriro.cleaner.analytics.di

import android.content.Context
import android.content.res.Resources

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import pro.talriro.cleaner.analytics.domain.AnalyticsProxy
import pro.talriro.cleaner.analytics.domain.AnalyticsProxyImpl
import pro.talriro.cleaner.analytics.domain.interactor.analytics.InitializeAnalytics
import pro.talriro.cleaner.analytics.domain.interactor.analytics.InitializeAnalyticsImpl
import pro.talriro.cleaner.analytics.domain.interactor.analytics.IsExperimentalOnboardingCleanupActive
import pro.talriro.cleaner.analytics.domain.interactor.analytics.IsExperimentalOnboardingCleanupActiveImpl
import pro.talriro.cleaner.analytics.domain.interactor.analytics.IsExperimentalOnboardingPermissionsActive
import pro.talriro.cleaner.analytics.domain.interactor.analytics.IsExperimentalOnboardingPermissionsActiveImpl
import pro.talriro.cleaner.analytics.domain.interactor.analytics.IsExperimentalOnboardingProActive
import pro.talriro.cleaner.analytics.domain.interactor.analytics.IsExperimentalOnboardingProActiveImpl
import pro.talriro.cleaner.analytics.domain.system.AnalyticsSystem
import pro.talriro.cleaner.analytics.domain.system.FirebaseAnalyticsSystem
import pro.talriro.cleaner.analytics.domain.system.FirebaseAnalyticsSystemImpl
import pro.talriro.cleaner.analytics.domain.system.HsAnalyticsSystem
import pro.talriro.cleaner.analytics.domain.system.HsAnalyticsSystemImpl
import pro.talriro.cleaner.analytics.domain.system.MixpanelAnalyticsSystem
import pro.talriro.cleaner.analytics.domain.system.MixpanelAnalyticsSystemImpl
import pro.talriro.cleaner.analytics.domain.system.MyTrackerAnalyticsSystem
import pro.talriro.cleaner.analytics.domain.system.MyTrackerAnalyticsSystemImpl
import pro.talriro.cleaner.analytics.domain.system.UxCamAnalyticsSystem
import pro.talriro.cleaner.analytics.domain.system.UxCamAnalyticsSystemImpl
import pro.talriro.cleaner.core.domain.interactor.IsDebug

@Module
@InstallIn(SingletonComponent::class)
class AnalyticsModule {

    @Provides
    @Singleton
    fun provideFirebaseAnalyticsSystem(): FirebaseAnalyticsSystem {
        return FirebaseAnalyticsSystemImpl()
    }

    /**
     * The qualifier supplies the application Context, so this long-lived singleton holds that
     * context and not an Activity's. Resources and IsDebug are not provided in this module and
     * need bindings elsewhere in the graph.
     */
    @Provides
    @Singleton
    fun provideMyTrackerAnalyticsSystem(
        @ApplicationContext context: Context,
        resources: Resources,
        isDebug: IsDebug,
    ): MyTrackerAnalyticsSystem {
        return MyTrackerAnalyticsSystemImpl(context, resources, isDebug)
    }

    @Provides
    @Singleton
    fun provideIsExperimentalOnboardingProActive(): IsExperimentalOnboardingProActive {
        return IsExperimentalOnboardingProActiveImpl()
    }
    
    /**
     * Binding goes by the IsExperimentalOnboardingCleanupActive return type, so the method's name
     * plays no part in injection.
     */
    @Provides
    @Singleton
    fun provideIsExperimentalOnboardingSkipActive(): IsExperimentalOnboardingCleanupActive {
        return IsExperimentalOnboardingCleanupActiveImpl()
    }
    
    @Provides
    @Singleton
    fun provideIsExperimentalOnboardingPermissionsActive(): IsExperimentalOnboardingPermissionsActive {
        return IsExperimentalOnboardingPermissionsActiveImpl()
    }

    @Provides
    @Singleton
    fun provideHsAnalyticsSystem(): HsAnalyticsSystem {
        return HsAnalyticsSystemImpl()
    }

    /**
     * The UxCam and Mixpanel backends need only the application context.
     */
    @Provides
    @Singleton
    fun provideUxCamAnalyticsSystem(
        @ApplicationContext context: Context,
    ): UxCamAnalyticsSystem {
        return UxCamAnalyticsSystemImpl(context)
    }

    @Provides
    @Singleton
    fun provideMixpanelAnalyticsSystem(
        @ApplicationContext context: Context,
    ): MixpanelAnalyticsSystem {
        return MixpanelAnalyticsSystemImpl(context)
    }

    /**
     * Hilt resolves each parameter from the matching provider above, so changing a backend's
     * binding changes what the proxy receives.
     */
    @Provides
    @Singleton
    fun provideAnalyticsProxy(
        firebaseAnalyticsSystem: FirebaseAnalyticsSystem,
        myTrackerAnalyticsSystem: MyTrackerAnalyticsSystem,
        mixpanelAnalyticsSystem: MixpanelAnalyticsSystem,
        uxCamAnalyticsSystem: UxCamAnalyticsSystem,
        hsAnalyticsSystem: HsAnalyticsSystem,
    ): AnalyticsProxy {
        // The list fixes the order as Firebase, MyTracker, Mixpanel, UxCam, then Hs. A new backend
        // reaches the proxy only if it is added both as a parameter and here.
        return AnalyticsProxyImpl(
            listOf<AnalyticsSystem>(
                firebaseAnalyticsSystem,
                myTrackerAnalyticsSystem,
                mixpanelAnalyticsSystem,
                uxCamAnalyticsSystem,
                hsAnalyticsSystem,
            ),
        )
    }

    /**
     * Takes the singleton proxy, so initialization works on the same backend list that every other
     * injection of AnalyticsProxy sees.
     */
    @Provides
    @Singleton
    fun provideInitializeAnalytics(
        analyticsProxy: AnalyticsProxy,
    ): InitializeAnalytics {
        return InitializeAnalyticsImpl(analyticsProxy)
    }
}

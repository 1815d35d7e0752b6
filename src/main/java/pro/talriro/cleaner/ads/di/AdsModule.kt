/*
 * Hilt module, installed in the singleton component, that binds each ads interface to its
 * implementation. The graph runs like this: IsProSubscriber feeds IsProVersion, while IsDebug and
 * ReplaceMrecWithNative build AppodealSystem. AppodealSystem and IsProVersion together build
 * AppodealProvider, and InitializeAds wraps that provider. Every binding is @Singleton, so all
 * consumers share one provider instance for the whole application.
 */
package pro.talriro.cleaner.ads.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import pro.talriro.cleaner.ads.domain.interactor.ads.InitializeAds
import pro.talriro.cleaner.ads.domain.interactor.ads.InitializeAdsImpl
import pro.talriro.cleaner.ads.domain.interactor.ads.IsProVersion
import pro.talriro.cleaner.ads.domain.interactor.ads.IsProVersionImpl
import pro.talriro.cleaner.ads.domain.interactor.ads.ReplaceMrecWithNative
import pro.talriro.cleaner.ads.domain.interactor.ads.ReplaceMrecWithNativeImpl
import pro.talriro.cleaner.ads.domain.provider.AppodealProvider
import pro.talriro.cleaner.ads.domain.provider.AppodealProviderImpl
import pro.talriro.cleaner.ads.domain.system.AppodealHsSystemImpl
import pro.talriro.cleaner.ads.domain.system.AppodealSystem
import pro.talriro.cleaner.core.domain.interactor.IsDebug
import pro.talriro.cleaner.pro.domain.interactor.IsProSubscriber

@Module
@InstallIn(SingletonComponent::class)
class AdsModule {

    /**
     * The concrete system is AppodealHsSystemImpl, which gets the debug flag and the
     * MREC-to-native decision when it is built.
     */
    @Provides
    @Singleton
    fun provideAppodealSystem(
        isDebug: IsDebug,
        replaceMrecWithNative: ReplaceMrecWithNative
    ): AppodealSystem = AppodealHsSystemImpl(isDebug, replaceMrecWithNative)

    @Provides
    @Singleton
    fun provideInitializeAds(appodealProvider: AppodealProvider): InitializeAds {
        return InitializeAdsImpl(appodealProvider)
    }

    @Provides
    @Singleton
    fun provideReplaceMrecWithNative(): ReplaceMrecWithNative = ReplaceMrecWithNativeImpl()

    /**
     * The provider decides, on each call, whether an ad action reaches the system. It checks
     * IsProVersion to do this.
     */
    @Provides
    @Singleton
    fun provideAppodealProvider(
        appodealSystem: AppodealSystem,
        isProVersion: IsProVersion
    ): AppodealProvider {
        return AppodealProviderImpl(appodealSystem, isProVersion)
    }

    @Provides
    @Singleton
    fun provideIsProVersion(isProSubscriber: IsProSubscriber): IsProVersion {
        return IsProVersionImpl(isProSubscriber)
    }

}

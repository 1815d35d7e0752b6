/*
 * Wires the pro-subscription feature into Hilt's application-wide graph. The repository
 * implementation feeds the billing system, which also takes the application context and
 * preferences. The provider wraps that system, and the buy, update, current-plan and plan-list
 * interactors sit on the provider. Restoring goes through the update interactor rather than the
 * provider directly, and the two subscriber-flag interactors touch only preferences. Every binding
 * is @Singleton, so all consumers share one instance of each. Provider order in the class doesn't
 * matter, since Hilt resolves the graph from parameter types.
 */
package pro.talriro.cleaner.pro.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import pro.talriro.cleaner.data.data.repository.AppPreferences
import pro.talriro.cleaner.pro.data.repository.GpBillingRepository
import pro.talriro.cleaner.pro.data.repository.GpBillingRepositoryImpl
import pro.talriro.cleaner.pro.domain.interactor.BuyPurchase
import pro.talriro.cleaner.pro.domain.interactor.BuyPurchaseImpl
import pro.talriro.cleaner.pro.domain.interactor.GetCurrentSubscriptionType
import pro.talriro.cleaner.pro.domain.interactor.GetCurrentSubscriptionTypeImpl
import pro.talriro.cleaner.pro.domain.interactor.GetSubscriptionTypes
import pro.talriro.cleaner.pro.domain.interactor.GetSubscriptionTypesImpl
import pro.talriro.cleaner.pro.domain.interactor.IsProSubscriber
import pro.talriro.cleaner.pro.domain.interactor.IsProSubscriberImpl
import pro.talriro.cleaner.pro.domain.interactor.RestorePurchases
import pro.talriro.cleaner.pro.domain.interactor.RestorePurchasesImpl
import pro.talriro.cleaner.pro.domain.interactor.UpdatePurchases
import pro.talriro.cleaner.pro.domain.interactor.UpdatePurchasesImpl
import pro.talriro.cleaner.pro.domain.interactor.WriteIsProSubscriber
import pro.talriro.cleaner.pro.domain.interactor.WriteIsProSubscriberImpl
import pro.talriro.cleaner.pro.domain.provider.GpBillingProvider
import pro.talriro.cleaner.pro.domain.provider.GpBillingProviderImpl
import pro.talriro.cleaner.pro.domain.system.GpBillingSystem
import pro.talriro.cleaner.pro.domain.system.GpBillingSystemImpl

@Module
@InstallIn(SingletonComponent::class)
class ProModule {

    @Singleton
    @Provides
    fun provideUpdatePurchases(
        gbBillingProvider: GpBillingProvider
    ): UpdatePurchases = UpdatePurchasesImpl(gbBillingProvider)

    @Singleton
    @Provides
    fun provideBuyPurchase(
        gbBillingProvider: GpBillingProvider
    ): BuyPurchase = BuyPurchaseImpl(gbBillingProvider)

    /**
     * Restore reuses the singleton UpdatePurchases, so it reaches billing through the same
     * provider instance as the other interactors.
     */
    @Singleton
    @Provides
    fun provideRestorePurchases(
        updatePurchases: UpdatePurchases,
    ): RestorePurchases = RestorePurchasesImpl(updatePurchases)

    @Singleton
    @Provides
    fun provideIsProSubscriber(
        appPreferences: AppPreferences
    ): IsProSubscriber = IsProSubscriberImpl(appPreferences)

    /**
     * Depends on both billing and stored preferences, unlike IsProSubscriber, which sees only
     * preferences.
     */
    @Singleton
    @Provides
    fun provideGetCurrentSubscriptionType(
        gbBillingProvider: GpBillingProvider,
        appPreferences: AppPreferences
    ): GetCurrentSubscriptionType = GetCurrentSubscriptionTypeImpl(gbBillingProvider, appPreferences)

    @Singleton
    @Provides
    fun provideWriteIsProSubscriber(
        appPreferences: AppPreferences
    ): WriteIsProSubscriber = WriteIsProSubscriberImpl(appPreferences)

    /**
     * Uses the application context, which lives as long as this singleton does.
     */
    @Singleton
    @Provides
    fun provideGpBillingSystem(
        @ApplicationContext context: Context,
        gpBillingRepository: GpBillingRepository,
        appPreferences: AppPreferences
    ): GpBillingSystem = GpBillingSystemImpl(context, gpBillingRepository, appPreferences)

    /**
     * Every interactor taking GpBillingProvider receives this one instance, so all of them go
     * through a single GpBillingSystem.
     */
    @Singleton
    @Provides
    fun provideGpBillingProvider(
        gpBillingSystem: GpBillingSystem,
    ): GpBillingProvider = GpBillingProviderImpl(gpBillingSystem)

    /**
     * Has no dependencies, making it the leaf of the billing chain.
     */
    @Singleton
    @Provides
    fun provideGpBillingRepository(): GpBillingRepository = GpBillingRepositoryImpl()

    @Singleton
    @Provides
    fun provideGetSubscriptionTypes(
        gbBillingProvider: GpBillingProvider,
        appPreferences: AppPreferences,
    ): GetSubscriptionTypes = GetSubscriptionTypesImpl(gbBillingProvider, appPreferences)
}

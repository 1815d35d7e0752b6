/*
 * Supplies GetSubscriptionTypes to Dagger through ProModule.provideGetSubscriptionTypes, which
 * takes a GpBillingProvider and an AppPreferences. On the instance path, create() is called first
 * and then get(), which pulls both inputs from their Providers. The static path takes the inputs
 * directly.
 */
package pro.talriro.cleaner.pro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.AppPreferences;
import pro.talriro.cleaner.pro.domain.interactor.GetSubscriptionTypes;
import pro.talriro.cleaner.pro.domain.provider.GpBillingProvider;

/**
 * Calls ProModule.provideGetSubscriptionTypes on every get(); the factory itself keeps no instance.
 */
public final class ProModule_ProvideGetSubscriptionTypesFactory implements Factory<GetSubscriptionTypes> {
  private final ProModule module;

  private final Provider<GpBillingProvider> gbBillingProviderProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public ProModule_ProvideGetSubscriptionTypesFactory(ProModule module,
      Provider<GpBillingProvider> gbBillingProviderProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.gbBillingProviderProvider = gbBillingProviderProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public GetSubscriptionTypes get() {
    // Both Providers are consulted afresh on each call, GpBillingProvider first; any sharing
    // between calls comes from how those bindings are scoped.
    return provideGetSubscriptionTypes(module, gbBillingProviderProvider.get(), appPreferencesProvider.get());
  }

  public static ProModule_ProvideGetSubscriptionTypesFactory create(ProModule module,
      Provider<GpBillingProvider> gbBillingProviderProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new ProModule_ProvideGetSubscriptionTypesFactory(module, gbBillingProviderProvider, appPreferencesProvider);
  }

  public static GetSubscriptionTypes provideGetSubscriptionTypes(ProModule instance,
      GpBillingProvider gbBillingProvider,
      AppPreferences appPreferences) {
    // A null from the module method becomes a NullPointerException here instead of an injected
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetSubscriptionTypes(gbBillingProvider, appPreferences));
  }
}

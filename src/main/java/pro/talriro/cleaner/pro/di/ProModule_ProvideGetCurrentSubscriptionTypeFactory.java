/*
 * Supplies GetCurrentSubscriptionType to Dagger by passing a GpBillingProvider and an
 * AppPreferences, each taken from its own Provider, to
 * ProModule.provideGetCurrentSubscriptionType. create() stores the module and both Providers.
 * get() resolves them and delegates to the static method, which a caller already holding both
 * objects can use without a factory.
 */
package pro.talriro.cleaner.pro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.AppPreferences;
import pro.talriro.cleaner.pro.domain.interactor.GetCurrentSubscriptionType;
import pro.talriro.cleaner.pro.domain.provider.GpBillingProvider;

/**
 * Calls ProModule.provideGetCurrentSubscriptionType on every get(); the factory itself keeps no instance.
 */
public final class ProModule_ProvideGetCurrentSubscriptionTypeFactory implements Factory<GetCurrentSubscriptionType> {
  private final ProModule module;

  private final Provider<GpBillingProvider> gbBillingProviderProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public ProModule_ProvideGetCurrentSubscriptionTypeFactory(ProModule module,
      Provider<GpBillingProvider> gbBillingProviderProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.gbBillingProviderProvider = gbBillingProviderProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public GetCurrentSubscriptionType get() {
    // Java evaluates arguments left to right, so gbBillingProviderProvider is queried before
    // appPreferencesProvider on every call; neither result is cached here.
    return provideGetCurrentSubscriptionType(module, gbBillingProviderProvider.get(), appPreferencesProvider.get());
  }

  public static ProModule_ProvideGetCurrentSubscriptionTypeFactory create(ProModule module,
      Provider<GpBillingProvider> gbBillingProviderProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new ProModule_ProvideGetCurrentSubscriptionTypeFactory(module, gbBillingProviderProvider, appPreferencesProvider);
  }

  public static GetCurrentSubscriptionType provideGetCurrentSubscriptionType(ProModule instance,
      GpBillingProvider gbBillingProvider,
      AppPreferences appPreferences) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // never reaches the object being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGetCurrentSubscriptionType(gbBillingProvider, appPreferences));
  }
}

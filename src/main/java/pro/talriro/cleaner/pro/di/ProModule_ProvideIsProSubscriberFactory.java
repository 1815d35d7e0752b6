/*
 * Supplies IsProSubscriber to Dagger from ProModule.provideIsProSubscriber, which needs only
 * AppPreferences and, unlike the billing factories in this package, no GpBillingProvider. create()
 * keeps the module and the Provider. The static method serves a caller that already holds
 * AppPreferences.
 */
package pro.talriro.cleaner.pro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.AppPreferences;
import pro.talriro.cleaner.pro.domain.interactor.IsProSubscriber;

/**
 * Calls ProModule.provideIsProSubscriber on every get(); the factory itself keeps no instance.
 */
public final class ProModule_ProvideIsProSubscriberFactory implements Factory<IsProSubscriber> {
  private final ProModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  public ProModule_ProvideIsProSubscriberFactory(ProModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public IsProSubscriber get() {
    // AppPreferences is fetched from its Provider on each call and passed straight to the module.
    return provideIsProSubscriber(module, appPreferencesProvider.get());
  }

  public static ProModule_ProvideIsProSubscriberFactory create(ProModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    return new ProModule_ProvideIsProSubscriberFactory(module, appPreferencesProvider);
  }

  public static IsProSubscriber provideIsProSubscriber(ProModule instance,
      AppPreferences appPreferences) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIsProSubscriber(appPreferences));
  }
}

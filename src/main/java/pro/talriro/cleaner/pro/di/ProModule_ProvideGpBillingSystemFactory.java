/*
 * Supplies GpBillingSystem to Dagger from ProModule.provideGpBillingSystem, which takes an Android
 * Context, a GpBillingRepository and an AppPreferences. It sits in the middle of a chain whose
 * types line up. The GpBillingRepository factory's output is an input here, and this output is the
 * input of the GpBillingProvider factory.
 */
package pro.talriro.cleaner.pro.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.AppPreferences;
import pro.talriro.cleaner.pro.data.repository.GpBillingRepository;
import pro.talriro.cleaner.pro.domain.system.GpBillingSystem;

/**
 * Calls ProModule.provideGpBillingSystem on every get(); the factory itself keeps no instance.
 */
public final class ProModule_ProvideGpBillingSystemFactory implements Factory<GpBillingSystem> {
  private final ProModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GpBillingRepository> gpBillingRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public ProModule_ProvideGpBillingSystemFactory(ProModule module,
      Provider<Context> contextProvider,
      Provider<GpBillingRepository> gpBillingRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gpBillingRepositoryProvider = gpBillingRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public GpBillingSystem get() {
    // All three Providers are queried on every call, in the order Context, GpBillingRepository,
    // AppPreferences; nothing is kept between calls.
    return provideGpBillingSystem(module, contextProvider.get(), gpBillingRepositoryProvider.get(), appPreferencesProvider.get());
  }

  public static ProModule_ProvideGpBillingSystemFactory create(ProModule module,
      Provider<Context> contextProvider,
      Provider<GpBillingRepository> gpBillingRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new ProModule_ProvideGpBillingSystemFactory(module, contextProvider, gpBillingRepositoryProvider, appPreferencesProvider);
  }

  public static GpBillingSystem provideGpBillingSystem(ProModule instance,
      Context context,
      GpBillingRepository gpBillingRepository,
      AppPreferences appPreferences) {
    // A null from the module becomes a NullPointerException, so code that takes a GpBillingSystem
    // never receives null from here.
    return Preconditions.checkNotNullFromProvides(instance.provideGpBillingSystem(context, gpBillingRepository, appPreferences));
  }
}

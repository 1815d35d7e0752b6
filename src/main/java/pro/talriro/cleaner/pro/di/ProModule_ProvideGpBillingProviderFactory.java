/*
 * Supplies GpBillingProvider to Dagger by handing the GpBillingSystem from its Provider to
 * ProModule.provideGpBillingProvider. Its result type is what the BuyPurchase, UpdatePurchases and
 * subscription-type factories in this package take through their Providers.
 */
package pro.talriro.cleaner.pro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.pro.domain.provider.GpBillingProvider;
import pro.talriro.cleaner.pro.domain.system.GpBillingSystem;

/**
 * Calls ProModule.provideGpBillingProvider on every get(); the factory itself keeps no instance.
 */
public final class ProModule_ProvideGpBillingProviderFactory implements Factory<GpBillingProvider> {
  private final ProModule module;

  private final Provider<GpBillingSystem> gpBillingSystemProvider;

  public ProModule_ProvideGpBillingProviderFactory(ProModule module,
      Provider<GpBillingSystem> gpBillingSystemProvider) {
    this.module = module;
    this.gpBillingSystemProvider = gpBillingSystemProvider;
  }

  @Override
  public GpBillingProvider get() {
    // GpBillingSystem is resolved from its Provider on each call, before the module method runs;
    // nothing is held between calls.
    return provideGpBillingProvider(module, gpBillingSystemProvider.get());
  }

  public static ProModule_ProvideGpBillingProviderFactory create(ProModule module,
      Provider<GpBillingSystem> gpBillingSystemProvider) {
    return new ProModule_ProvideGpBillingProviderFactory(module, gpBillingSystemProvider);
  }

  public static GpBillingProvider provideGpBillingProvider(ProModule instance,
      GpBillingSystem gpBillingSystem) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGpBillingProvider(gpBillingSystem));
  }
}

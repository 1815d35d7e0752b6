/*
 * Supplies UpdatePurchases to Dagger by passing the GpBillingProvider from its Provider to
 * ProModule.provideUpdatePurchases. The result type is the input that the RestorePurchases factory
 * takes.
 */
package pro.talriro.cleaner.pro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.pro.domain.interactor.UpdatePurchases;
import pro.talriro.cleaner.pro.domain.provider.GpBillingProvider;

/**
 * Calls ProModule.provideUpdatePurchases on every get(); the factory itself keeps no instance.
 */
public final class ProModule_ProvideUpdatePurchasesFactory implements Factory<UpdatePurchases> {
  private final ProModule module;

  private final Provider<GpBillingProvider> gbBillingProviderProvider;

  public ProModule_ProvideUpdatePurchasesFactory(ProModule module,
      Provider<GpBillingProvider> gbBillingProviderProvider) {
    this.module = module;
    this.gbBillingProviderProvider = gbBillingProviderProvider;
  }

  @Override
  public UpdatePurchases get() {
    // The GpBillingProvider is requested anew on each call; whether it is shared depends on that
    // binding's scope, not on this class.
    return provideUpdatePurchases(module, gbBillingProviderProvider.get());
  }

  public static ProModule_ProvideUpdatePurchasesFactory create(ProModule module,
      Provider<GpBillingProvider> gbBillingProviderProvider) {
    return new ProModule_ProvideUpdatePurchasesFactory(module, gbBillingProviderProvider);
  }

  public static UpdatePurchases provideUpdatePurchases(ProModule instance,
      GpBillingProvider gbBillingProvider) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdatePurchases(gbBillingProvider));
  }
}

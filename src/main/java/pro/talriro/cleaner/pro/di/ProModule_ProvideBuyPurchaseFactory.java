/*
 * Supplies BuyPurchase to Dagger from ProModule.provideBuyPurchase, passing it the
 * GpBillingProvider that its Provider yields. create() keeps the module and the Provider for later
 * get() calls. The static provideBuyPurchase serves a caller that already holds a
 * GpBillingProvider.
 */
package pro.talriro.cleaner.pro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.pro.domain.interactor.BuyPurchase;
import pro.talriro.cleaner.pro.domain.provider.GpBillingProvider;

/**
 * Calls ProModule.provideBuyPurchase on every get(); the factory itself keeps no instance.
 */
public final class ProModule_ProvideBuyPurchaseFactory implements Factory<BuyPurchase> {
  private final ProModule module;

  private final Provider<GpBillingProvider> gbBillingProviderProvider;

  public ProModule_ProvideBuyPurchaseFactory(ProModule module,
      Provider<GpBillingProvider> gbBillingProviderProvider) {
    this.module = module;
    this.gbBillingProviderProvider = gbBillingProviderProvider;
  }

  @Override
  public BuyPurchase get() {
    // The Provider is asked again on each call, so whether the GpBillingProvider is shared depends
    // on how that binding is scoped.
    return provideBuyPurchase(module, gbBillingProviderProvider.get());
  }

  public static ProModule_ProvideBuyPurchaseFactory create(ProModule module,
      Provider<GpBillingProvider> gbBillingProviderProvider) {
    return new ProModule_ProvideBuyPurchaseFactory(module, gbBillingProviderProvider);
  }

  public static BuyPurchase provideBuyPurchase(ProModule instance,
      GpBillingProvider gbBillingProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBuyPurchase(gbBillingProvider));
  }
}

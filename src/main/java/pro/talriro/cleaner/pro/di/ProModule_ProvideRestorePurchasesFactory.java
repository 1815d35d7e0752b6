/*
 * Supplies RestorePurchases to Dagger from ProModule.provideRestorePurchases, which takes an
 * UpdatePurchases rather than a billing provider. Its input type is the output of the
 * UpdatePurchases factory, which in turn takes a GpBillingProvider.
 */
package pro.talriro.cleaner.pro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.pro.domain.interactor.RestorePurchases;
import pro.talriro.cleaner.pro.domain.interactor.UpdatePurchases;

/**
 * Calls ProModule.provideRestorePurchases on every get(); the factory itself keeps no instance.
 */
public final class ProModule_ProvideRestorePurchasesFactory implements Factory<RestorePurchases> {
  private final ProModule module;

  private final Provider<UpdatePurchases> updatePurchasesProvider;

  public ProModule_ProvideRestorePurchasesFactory(ProModule module,
      Provider<UpdatePurchases> updatePurchasesProvider) {
    this.module = module;
    this.updatePurchasesProvider = updatePurchasesProvider;
  }

  @Override
  public RestorePurchases get() {
    // UpdatePurchases is resolved from its Provider each time get() runs; this factory holds no
    // copy.
    return provideRestorePurchases(module, updatePurchasesProvider.get());
  }

  public static ProModule_ProvideRestorePurchasesFactory create(ProModule module,
      Provider<UpdatePurchases> updatePurchasesProvider) {
    return new ProModule_ProvideRestorePurchasesFactory(module, updatePurchasesProvider);
  }

  public static RestorePurchases provideRestorePurchases(ProModule instance,
      UpdatePurchases updatePurchases) {
    // A null from the module method fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRestorePurchases(updatePurchases));
  }
}

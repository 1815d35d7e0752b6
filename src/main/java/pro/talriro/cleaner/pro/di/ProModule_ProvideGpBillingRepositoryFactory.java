/*
 * Supplies GpBillingRepository to Dagger from ProModule.provideGpBillingRepository, which takes no
 * inputs. The repository type is one of the inputs of the GpBillingSystem factory.
 */
package pro.talriro.cleaner.pro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pro.talriro.cleaner.pro.data.repository.GpBillingRepository;

/**
 * Calls ProModule.provideGpBillingRepository on every get(); the factory itself keeps no instance.
 */
public final class ProModule_ProvideGpBillingRepositoryFactory implements Factory<GpBillingRepository> {
  private final ProModule module;

  public ProModule_ProvideGpBillingRepositoryFactory(ProModule module) {
    this.module = module;
  }

  @Override
  public GpBillingRepository get() {
    return provideGpBillingRepository(module);
  }

  public static ProModule_ProvideGpBillingRepositoryFactory create(ProModule module) {
    return new ProModule_ProvideGpBillingRepositoryFactory(module);
  }

  public static GpBillingRepository provideGpBillingRepository(ProModule instance) {
    // Throws NullPointerException if the module method returns null; otherwise it returns that
    // result unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideGpBillingRepository());
  }
}

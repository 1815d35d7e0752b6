/*
 * Dagger factory for GetTotalInternalMemorySizeInGb. The module method takes no arguments, so get
 * only forwards the stored module to MainModule.provideGetTotalInternalMemorySizeInGb.
 */
package pro.talriro.cleaner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pro.talriro.cleaner.domain.interactor.GetTotalInternalMemorySizeInGb;

public final class MainModule_ProvideGetTotalInternalMemorySizeInGbFactory implements Factory<GetTotalInternalMemorySizeInGb> {
  private final MainModule module;

  public MainModule_ProvideGetTotalInternalMemorySizeInGbFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public GetTotalInternalMemorySizeInGb get() {
    // No providers are involved, so each call depends only on the module instance given at
    // construction.
    return provideGetTotalInternalMemorySizeInGb(module);
  }

  public static MainModule_ProvideGetTotalInternalMemorySizeInGbFactory create(MainModule module) {
    return new MainModule_ProvideGetTotalInternalMemorySizeInGbFactory(module);
  }

  public static GetTotalInternalMemorySizeInGb provideGetTotalInternalMemorySizeInGb(
      MainModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetTotalInternalMemorySizeInGb());
  }
}

/*
 * Dagger factory for GetBusyInternalMemorySizeInGb, which depends on a
 * GetTotalInternalMemorySizeInGb. Each get call resolves that total-size dependency through its
 * provider and hands it to MainModule.provideGetBusyInternalMemorySizeInGb.
 */
package pro.talriro.cleaner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.domain.interactor.GetBusyInternalMemorySizeInGb;
import pro.talriro.cleaner.domain.interactor.GetTotalInternalMemorySizeInGb;

public final class MainModule_ProvideGetBusyInternalMemorySizeInGbFactory implements Factory<GetBusyInternalMemorySizeInGb> {
  private final MainModule module;

  private final Provider<GetTotalInternalMemorySizeInGb> getTotalInternalMemorySizeInGbProvider;

  public MainModule_ProvideGetBusyInternalMemorySizeInGbFactory(MainModule module,
      Provider<GetTotalInternalMemorySizeInGb> getTotalInternalMemorySizeInGbProvider) {
    this.module = module;
    this.getTotalInternalMemorySizeInGbProvider = getTotalInternalMemorySizeInGbProvider;
  }

  @Override
  public GetBusyInternalMemorySizeInGb get() {
    // A new call on the total-size provider happens on every get, so any reuse of that dependency
    // depends on how the provider was wired.
    return provideGetBusyInternalMemorySizeInGb(module, getTotalInternalMemorySizeInGbProvider.get());
  }

  public static MainModule_ProvideGetBusyInternalMemorySizeInGbFactory create(MainModule module,
      Provider<GetTotalInternalMemorySizeInGb> getTotalInternalMemorySizeInGbProvider) {
    // Same result as the constructor; create only forwards its arguments.
    return new MainModule_ProvideGetBusyInternalMemorySizeInGbFactory(module, getTotalInternalMemorySizeInGbProvider);
  }

  public static GetBusyInternalMemorySizeInGb provideGetBusyInternalMemorySizeInGb(MainModule instance,
      GetTotalInternalMemorySizeInGb getTotalInternalMemorySizeInGb) {
    // A null from the module method becomes a NullPointerException here rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGetBusyInternalMemorySizeInGb(getTotalInternalMemorySizeInGb));
  }
}

/*
 * Dagger factory for GetInternalMemorySizeInPercent, which needs both a total-size and a busy-size
 * interactor. On each get call it resolves the total provider first and then the busy provider,
 * and passes both to MainModule.provideGetInternalMemorySizeInPercent in that order.
 */
package pro.talriro.cleaner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.domain.interactor.GetBusyInternalMemorySizeInGb;
import pro.talriro.cleaner.domain.interactor.GetInternalMemorySizeInPercent;
import pro.talriro.cleaner.domain.interactor.GetTotalInternalMemorySizeInGb;

public final class MainModule_ProvideGetInternalMemorySizeInPercentFactory implements Factory<GetInternalMemorySizeInPercent> {
  private final MainModule module;

  /**
   * Source of the total internal memory interactor, which is the first argument to the module
   * method.
   */
  private final Provider<GetTotalInternalMemorySizeInGb> getTotalInternalMemorySizeInGbProvider;

  /**
   * Source of the busy internal memory interactor, which is the second argument to the module
   * method.
   */
  private final Provider<GetBusyInternalMemorySizeInGb> getBusyInternalMemorySizeInGbProvider;

  public MainModule_ProvideGetInternalMemorySizeInPercentFactory(MainModule module,
      Provider<GetTotalInternalMemorySizeInGb> getTotalInternalMemorySizeInGbProvider,
      Provider<GetBusyInternalMemorySizeInGb> getBusyInternalMemorySizeInGbProvider) {
    this.module = module;
    this.getTotalInternalMemorySizeInGbProvider = getTotalInternalMemorySizeInGbProvider;
    this.getBusyInternalMemorySizeInGbProvider = getBusyInternalMemorySizeInGbProvider;
  }

  @Override
  public GetInternalMemorySizeInPercent get() {
    // Java evaluates arguments left to right, so the total-size provider is always called before
    // the busy-size one. If the busy provider is the busy-size factory in this package, its own
    // get resolves a further total-size instance.
    return provideGetInternalMemorySizeInPercent(module, getTotalInternalMemorySizeInGbProvider.get(), getBusyInternalMemorySizeInGbProvider.get());
  }

  public static MainModule_ProvideGetInternalMemorySizeInPercentFactory create(MainModule module,
      Provider<GetTotalInternalMemorySizeInGb> getTotalInternalMemorySizeInGbProvider,
      Provider<GetBusyInternalMemorySizeInGb> getBusyInternalMemorySizeInGbProvider) {
    // Same result as the constructor; the provider arguments keep the same order, total before
    // busy.
    return new MainModule_ProvideGetInternalMemorySizeInPercentFactory(module, getTotalInternalMemorySizeInGbProvider, getBusyInternalMemorySizeInGbProvider);
  }

  public static GetInternalMemorySizeInPercent provideGetInternalMemorySizeInPercent(
      MainModule instance, GetTotalInternalMemorySizeInGb getTotalInternalMemorySizeInGb,
      GetBusyInternalMemorySizeInGb getBusyInternalMemorySizeInGb) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetInternalMemorySizeInPercent(getTotalInternalMemorySizeInGb, getBusyInternalMemorySizeInGb));
  }
}

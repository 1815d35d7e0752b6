/*
 * Supplies ShouldShowSmartRate to the dependency graph. On each get() it pulls a
 * GetSmartRateSessionsCount and a GetSmartRateShow from their providers. It hands them, with the
 * module, to the static provideShouldShowSmartRate, which calls the module method and rejects
 * null.
 */
package pro.talriro.cleaner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.domain.interactor.GetSmartRateSessionsCount;
import pro.talriro.cleaner.domain.interactor.GetSmartRateShow;
import pro.talriro.cleaner.domain.interactor.ShouldShowSmartRate;

/**
 * Calls MainModule.provideShouldShowSmartRate on every get(); the factory itself keeps no instance.
 */
public final class MainModule_ProvideShouldShowSmartRateFactory implements Factory<ShouldShowSmartRate> {
  private final MainModule module;

  /**
   * Both providers are queried on every get(); whether their values are shared depends on each
   * provider's scope.
   */
  private final Provider<GetSmartRateSessionsCount> getSmartRateSessionsCountProvider;

  private final Provider<GetSmartRateShow> getSmartRateShowProvider;

  public MainModule_ProvideShouldShowSmartRateFactory(MainModule module,
      Provider<GetSmartRateSessionsCount> getSmartRateSessionsCountProvider,
      Provider<GetSmartRateShow> getSmartRateShowProvider) {
    this.module = module;
    this.getSmartRateSessionsCountProvider = getSmartRateSessionsCountProvider;
    this.getSmartRateShowProvider = getSmartRateShowProvider;
  }

  @Override
  public ShouldShowSmartRate get() {
    // Arguments are fetched left to right, so the sessions-count provider is asked before the show
    // provider on each call.
    return provideShouldShowSmartRate(module, getSmartRateSessionsCountProvider.get(), getSmartRateShowProvider.get());
  }

  public static MainModule_ProvideShouldShowSmartRateFactory create(MainModule module,
      Provider<GetSmartRateSessionsCount> getSmartRateSessionsCountProvider,
      Provider<GetSmartRateShow> getSmartRateShowProvider) {
    // Argument order here must match the constructor, which takes sessions count before show.
    return new MainModule_ProvideShouldShowSmartRateFactory(module, getSmartRateSessionsCountProvider, getSmartRateShowProvider);
  }

  public static ShouldShowSmartRate provideShouldShowSmartRate(MainModule instance,
      GetSmartRateSessionsCount getSmartRateSessionsCount,
      GetSmartRateShow getSmartRateShow) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideShouldShowSmartRate(getSmartRateSessionsCount, getSmartRateShow));
  }
}

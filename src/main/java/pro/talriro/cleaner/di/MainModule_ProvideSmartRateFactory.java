/*
 * Supplies SmartRate to the dependency graph. get() collects five collaborators from their
 * providers and passes them, with the module, to the static provideSmartRate. These are
 * ShouldShowSmartRate, the getter and updater for sessions count, and the getter and updater for
 * the show value. provideSmartRate calls the module method and rejects a null result.
 */
package pro.talriro.cleaner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.domain.interactor.GetSmartRateSessionsCount;
import pro.talriro.cleaner.domain.interactor.GetSmartRateShow;
import pro.talriro.cleaner.domain.interactor.ShouldShowSmartRate;
import pro.talriro.cleaner.domain.interactor.UpdateSmartRateSessionsCount;
import pro.talriro.cleaner.domain.interactor.UpdateSmartRateShow;
import pro.talriro.cleaner.domain.smart_rate.SmartRate;

/**
 * Calls MainModule.provideSmartRate on every get(); the factory itself keeps no instance.
 */
public final class MainModule_ProvideSmartRateFactory implements Factory<SmartRate> {
  private final MainModule module;

  /**
   * ShouldShowSmartRate is itself a graph binding, so building a SmartRate can also build one
   * through its own factory when this provider is unscoped.
   */
  private final Provider<ShouldShowSmartRate> shouldShowSmartRateProvider;

  private final Provider<GetSmartRateSessionsCount> getSmartRateSessionsCountProvider;

  private final Provider<UpdateSmartRateShow> updateSmartRateShowProvider;

  private final Provider<UpdateSmartRateSessionsCount> updateSmartRateSessionsCountProvider;

  private final Provider<GetSmartRateShow> getSmartRateShowProvider;

  /**
   * The five providers are taken in a fixed order: should-show, sessions-count getter, show
   * updater, sessions-count updater, show getter. create and provideSmartRate use the same order.
   */
  public MainModule_ProvideSmartRateFactory(MainModule module,
      Provider<ShouldShowSmartRate> shouldShowSmartRateProvider,
      Provider<GetSmartRateSessionsCount> getSmartRateSessionsCountProvider,
      Provider<UpdateSmartRateShow> updateSmartRateShowProvider,
      Provider<UpdateSmartRateSessionsCount> updateSmartRateSessionsCountProvider,
      Provider<GetSmartRateShow> getSmartRateShowProvider) {
    this.module = module;
    this.shouldShowSmartRateProvider = shouldShowSmartRateProvider;
    this.getSmartRateSessionsCountProvider = getSmartRateSessionsCountProvider;
    this.updateSmartRateShowProvider = updateSmartRateShowProvider;
    this.updateSmartRateSessionsCountProvider = updateSmartRateSessionsCountProvider;
    this.getSmartRateShowProvider = getSmartRateShowProvider;
  }

  @Override
  public SmartRate get() {
    // Each call queries all five providers, left to right in parameter order, before invoking the
    // module; nothing is cached on this factory.
    return provideSmartRate(module, shouldShowSmartRateProvider.get(), getSmartRateSessionsCountProvider.get(), updateSmartRateShowProvider.get(), updateSmartRateSessionsCountProvider.get(), getSmartRateShowProvider.get());
  }

  public static MainModule_ProvideSmartRateFactory create(MainModule module,
      Provider<ShouldShowSmartRate> shouldShowSmartRateProvider,
      Provider<GetSmartRateSessionsCount> getSmartRateSessionsCountProvider,
      Provider<UpdateSmartRateShow> updateSmartRateShowProvider,
      Provider<UpdateSmartRateSessionsCount> updateSmartRateSessionsCountProvider,
      Provider<GetSmartRateShow> getSmartRateShowProvider) {
    // Arguments are passed positionally, so they must keep the constructor's order, or providers
    // of different types would fail to compile.
    return new MainModule_ProvideSmartRateFactory(module, shouldShowSmartRateProvider, getSmartRateSessionsCountProvider, updateSmartRateShowProvider, updateSmartRateSessionsCountProvider, getSmartRateShowProvider);
  }

  public static SmartRate provideSmartRate(MainModule instance,
      ShouldShowSmartRate shouldShowSmartRate,
      GetSmartRateSessionsCount getSmartRateSessionsCount,
      UpdateSmartRateShow updateSmartRateShow,
      UpdateSmartRateSessionsCount updateSmartRateSessionsCount,
      GetSmartRateShow getSmartRateShow) {
    // A null from MainModule.provideSmartRate makes checkNotNullFromProvides throw a
    // NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideSmartRate(shouldShowSmartRate, getSmartRateSessionsCount, updateSmartRateShow, updateSmartRateSessionsCount, getSmartRateShow));
  }
}

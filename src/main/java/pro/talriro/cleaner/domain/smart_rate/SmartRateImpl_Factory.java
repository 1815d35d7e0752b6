/*
 * Creates SmartRateImpl objects from five providers of interactor dependencies, following the
 * Dagger Factory contract. The constructor only stores the providers. get() asks each one for a
 * value and passes the five results to newInstance, which calls the SmartRateImpl constructor
 * directly. The static create method wraps the constructor, and newInstance can be called on its
 * own when the dependencies are already resolved.
 */
package pro.talriro.cleaner.domain.smart_rate;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.talriro.cleaner.domain.interactor.GetSmartRateSessionsCount;
import pro.talriro.cleaner.domain.interactor.GetSmartRateShow;
import pro.talriro.cleaner.domain.interactor.ShouldShowSmartRate;
import pro.talriro.cleaner.domain.interactor.UpdateSmartRateSessionsCount;
import pro.talriro.cleaner.domain.interactor.UpdateSmartRateShow;

public final class SmartRateImpl_Factory implements Factory<SmartRateImpl> {
  /**
   * Providers are kept instead of resolved objects, so nothing is resolved until get() runs.
   */
  private final Provider<ShouldShowSmartRate> shouldShowSmartRateProvider;

  private final Provider<GetSmartRateSessionsCount> getSmartRateSessionsCountProvider;

  private final Provider<GetSmartRateShow> getSmartRateShowProvider;

  private final Provider<UpdateSmartRateSessionsCount> updateSmartRateSessionsCountProvider;

  private final Provider<UpdateSmartRateShow> updateSmartRateShowProvider;

  public SmartRateImpl_Factory(Provider<ShouldShowSmartRate> shouldShowSmartRateProvider,
      Provider<GetSmartRateSessionsCount> getSmartRateSessionsCountProvider,
      Provider<GetSmartRateShow> getSmartRateShowProvider,
      Provider<UpdateSmartRateSessionsCount> updateSmartRateSessionsCountProvider,
      Provider<UpdateSmartRateShow> updateSmartRateShowProvider) {
    this.shouldShowSmartRateProvider = shouldShowSmartRateProvider;
    this.getSmartRateSessionsCountProvider = getSmartRateSessionsCountProvider;
    this.getSmartRateShowProvider = getSmartRateShowProvider;
    this.updateSmartRateSessionsCountProvider = updateSmartRateSessionsCountProvider;
    this.updateSmartRateShowProvider = updateSmartRateShowProvider;
  }

  @Override
  public SmartRateImpl get() {
    // Each call asks every provider again and builds a new SmartRateImpl; whether the five
    // arguments are shared between calls depends on how the providers themselves are scoped.
    return newInstance(shouldShowSmartRateProvider.get(), getSmartRateSessionsCountProvider.get(), getSmartRateShowProvider.get(), updateSmartRateSessionsCountProvider.get(), updateSmartRateShowProvider.get());
  }

  public static SmartRateImpl_Factory create(
      Provider<ShouldShowSmartRate> shouldShowSmartRateProvider,
      Provider<GetSmartRateSessionsCount> getSmartRateSessionsCountProvider,
      Provider<GetSmartRateShow> getSmartRateShowProvider,
      Provider<UpdateSmartRateSessionsCount> updateSmartRateSessionsCountProvider,
      Provider<UpdateSmartRateShow> updateSmartRateShowProvider) {
    // Equivalent to calling the constructor; it performs no checks on the providers.
    return new SmartRateImpl_Factory(shouldShowSmartRateProvider, getSmartRateSessionsCountProvider, getSmartRateShowProvider, updateSmartRateSessionsCountProvider, updateSmartRateShowProvider);
  }

  public static SmartRateImpl newInstance(ShouldShowSmartRate shouldShowSmartRate,
      GetSmartRateSessionsCount getSmartRateSessionsCount, GetSmartRateShow getSmartRateShow,
      UpdateSmartRateSessionsCount updateSmartRateSessionsCount,
      UpdateSmartRateShow updateSmartRateShow) {
    // Arguments are forwarded as given, with no null checks.
    return new SmartRateImpl(shouldShowSmartRate, getSmartRateSessionsCount, getSmartRateShow, updateSmartRateSessionsCount, updateSmartRateShow);
  }
}

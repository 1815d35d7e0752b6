/*
 * Builds MainViewModel from eight interactors. get() asks each of the eight providers for a value
 * and hands the results to newInstance, which calls the MainViewModel constructor in the same
 * argument order. create() constructs the factory from the providers, and newInstance can be used
 * on its own when the interactors are already at hand. Because every argument is passed by
 * position, the order of the fields, the parameters and the constructor arguments must stay in
 * step whenever a dependency is added or removed.
 */
package pro.talriro.cleaner.presentation.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.talriro.cleaner.domain.interactor.GetAppVersionName;
import pro.talriro.cleaner.domain.interactor.GetBusyInternalMemorySizeInGb;
import pro.talriro.cleaner.domain.interactor.GetBusyRamInPercent;
import pro.talriro.cleaner.domain.interactor.GetInternalMemorySizeInPercent;
import pro.talriro.cleaner.domain.interactor.GetTotalInternalMemorySizeInGb;
import pro.talriro.cleaner.domain.interactor.ReadCloseOnboarding;
import pro.talriro.cleaner.pro.domain.interactor.GetSubscriptionTypes;
import pro.talriro.cleaner.pro.domain.interactor.UpdatePurchases;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Providers are stored rather than their values, so each get() draws fresh values, or shared
   * ones if a provider is scoped.
   */
  private final Provider<ReadCloseOnboarding> readCloseOnboardingProvider;

  private final Provider<GetAppVersionName> getAppVersionNameProvider;

  private final Provider<GetBusyRamInPercent> getBusyRamInPercentProvider;

  private final Provider<GetBusyInternalMemorySizeInGb> getBusyInternalMemorySizeInGbProvider;

  private final Provider<GetTotalInternalMemorySizeInGb> getTotalInternalMemorySizeInGbProvider;

  private final Provider<GetInternalMemorySizeInPercent> getInternalMemorySizeInPercentProvider;

  private final Provider<GetSubscriptionTypes> getSubscriptionTypesProvider;

  private final Provider<UpdatePurchases> updatePurchasesProvider;

  public MainViewModel_Factory(Provider<ReadCloseOnboarding> readCloseOnboardingProvider,
      Provider<GetAppVersionName> getAppVersionNameProvider,
      Provider<GetBusyRamInPercent> getBusyRamInPercentProvider,
      Provider<GetBusyInternalMemorySizeInGb> getBusyInternalMemorySizeInGbProvider,
      Provider<GetTotalInternalMemorySizeInGb> getTotalInternalMemorySizeInGbProvider,
      Provider<GetInternalMemorySizeInPercent> getInternalMemorySizeInPercentProvider,
      Provider<GetSubscriptionTypes> getSubscriptionTypesProvider,
      Provider<UpdatePurchases> updatePurchasesProvider) {
    this.readCloseOnboardingProvider = readCloseOnboardingProvider;
    this.getAppVersionNameProvider = getAppVersionNameProvider;
    this.getBusyRamInPercentProvider = getBusyRamInPercentProvider;
    this.getBusyInternalMemorySizeInGbProvider = getBusyInternalMemorySizeInGbProvider;
    this.getTotalInternalMemorySizeInGbProvider = getTotalInternalMemorySizeInGbProvider;
    this.getInternalMemorySizeInPercentProvider = getInternalMemorySizeInPercentProvider;
    this.getSubscriptionTypesProvider = getSubscriptionTypesProvider;
    this.updatePurchasesProvider = updatePurchasesProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are resolved left to right; if one throws, the later providers are not called and
    // no view model is created. Every call yields a new MainViewModel, since newInstance always
    // uses new.
    return newInstance(readCloseOnboardingProvider.get(), getAppVersionNameProvider.get(), getBusyRamInPercentProvider.get(), getBusyInternalMemorySizeInGbProvider.get(), getTotalInternalMemorySizeInGbProvider.get(), getInternalMemorySizeInPercentProvider.get(), getSubscriptionTypesProvider.get(), updatePurchasesProvider.get());
  }

  /**
   * Parameter order matches the constructor and get(). Each slot has a distinct type, so a
   * misordered call fails to compile rather than miswiring.
   */
  public static MainViewModel_Factory create(
      Provider<ReadCloseOnboarding> readCloseOnboardingProvider,
      Provider<GetAppVersionName> getAppVersionNameProvider,
      Provider<GetBusyRamInPercent> getBusyRamInPercentProvider,
      Provider<GetBusyInternalMemorySizeInGb> getBusyInternalMemorySizeInGbProvider,
      Provider<GetTotalInternalMemorySizeInGb> getTotalInternalMemorySizeInGbProvider,
      Provider<GetInternalMemorySizeInPercent> getInternalMemorySizeInPercentProvider,
      Provider<GetSubscriptionTypes> getSubscriptionTypesProvider,
      Provider<UpdatePurchases> updatePurchasesProvider) {
    return new MainViewModel_Factory(readCloseOnboardingProvider, getAppVersionNameProvider, getBusyRamInPercentProvider, getBusyInternalMemorySizeInGbProvider, getTotalInternalMemorySizeInGbProvider, getInternalMemorySizeInPercentProvider, getSubscriptionTypesProvider, updatePurchasesProvider);
  }

  /**
   * Performs no null checks, unlike the HardwareModule factories, so null interactors reach the
   * MainViewModel constructor as given.
   */
  public static MainViewModel newInstance(ReadCloseOnboarding readCloseOnboarding,
      GetAppVersionName getAppVersionName, GetBusyRamInPercent getBusyRamInPercent,
      GetBusyInternalMemorySizeInGb getBusyInternalMemorySizeInGb,
      GetTotalInternalMemorySizeInGb getTotalInternalMemorySizeInGb,
      GetInternalMemorySizeInPercent getInternalMemorySizeInPercent,
      GetSubscriptionTypes getSubscriptionTypes, UpdatePurchases updatePurchases) {
    // The argument list mirrors newInstance's parameters one to one. Adding a dependency means
    // extending the fields, the constructor, create, get and this call together.
    return new MainViewModel(readCloseOnboarding, getAppVersionName, getBusyRamInPercent, getBusyInternalMemorySizeInGb, getTotalInternalMemorySizeInGb, getInternalMemorySizeInPercent, getSubscriptionTypes, updatePurchases);
  }
}

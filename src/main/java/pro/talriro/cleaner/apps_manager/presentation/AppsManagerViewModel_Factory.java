/*
 * Creates AppsManagerViewModel instances for Dagger from four dependency providers. The factory
 * stores the providers without resolving them. Each get() call asks every provider for a value at
 * that moment and passes the four values, in constructor order, to newInstance, which calls the
 * view model constructor directly. The static create and newInstance methods let callers either
 * build a reusable factory or construct one view model from values they already hold.
 */
package pro.talriro.cleaner.apps_manager.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.talriro.cleaner.apps_manager.domain.interactor.GetApps;
import pro.talriro.cleaner.apps_manager.domain.interactor.GetAppsSize;
import pro.talriro.cleaner.apps_manager.domain.interactor.comparators.InstalledAppsComparator;
import pro.talriro.cleaner.core.domain.interactor.IsUsageStatsPermissionGranted;

public final class AppsManagerViewModel_Factory implements Factory<AppsManagerViewModel> {
  /**
   * Providers are held rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<GetApps> getAppsProvider;

  private final Provider<GetAppsSize> getAppsSizeProvider;

  private final Provider<InstalledAppsComparator> appsComparatorProvider;

  private final Provider<IsUsageStatsPermissionGranted> isUsageStatsPermissionGrantedProvider;

  public AppsManagerViewModel_Factory(Provider<GetApps> getAppsProvider,
      Provider<GetAppsSize> getAppsSizeProvider,
      Provider<InstalledAppsComparator> appsComparatorProvider,
      Provider<IsUsageStatsPermissionGranted> isUsageStatsPermissionGrantedProvider) {
    this.getAppsProvider = getAppsProvider;
    this.getAppsSizeProvider = getAppsSizeProvider;
    this.appsComparatorProvider = appsComparatorProvider;
    this.isUsageStatsPermissionGrantedProvider = isUsageStatsPermissionGrantedProvider;
  }

  /**
   * Each call builds a new view model from whatever the providers return at that time.
   */
  @Override
  public AppsManagerViewModel get() {
    return newInstance(getAppsProvider.get(), getAppsSizeProvider.get(), appsComparatorProvider.get(), isUsageStatsPermissionGrantedProvider.get());
  }

  public static AppsManagerViewModel_Factory create(Provider<GetApps> getAppsProvider,
      Provider<GetAppsSize> getAppsSizeProvider,
      Provider<InstalledAppsComparator> appsComparatorProvider,
      Provider<IsUsageStatsPermissionGranted> isUsageStatsPermissionGrantedProvider) {
    return new AppsManagerViewModel_Factory(getAppsProvider, getAppsSizeProvider, appsComparatorProvider, isUsageStatsPermissionGrantedProvider);
  }

  /**
   * Arguments pass straight to the constructor in the same order, and no checks are made here.
   */
  public static AppsManagerViewModel newInstance(GetApps getApps, GetAppsSize getAppsSize,
      InstalledAppsComparator appsComparator, IsUsageStatsPermissionGranted isUsageStatsPermissionGranted) {
    return new AppsManagerViewModel(getApps, getAppsSize, appsComparator, isUsageStatsPermissionGranted);
  }
}

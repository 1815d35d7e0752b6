/*
 * Builds OnboardingViewModel instances for Dagger from six providers held in final fields. Each
 * get() call asks every provider for a value and passes the six results, in a fixed order, to the
 * view model constructor through newInstance. create is the static way to obtain a factory from
 * the providers. newInstance lets a caller that already holds the six dependencies build a view
 * model without going through any provider.
 */
package pro.talriro.cleaner.presentation.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.talriro.cleaner.core.domain.interactor.IsDebug;
import pro.talriro.cleaner.core.domain.interactor.IsFilesPermissionGranted;
import pro.talriro.cleaner.core.domain.interactor.IsUsageStatsPermissionGranted;
import pro.talriro.cleaner.data.data.repository.AppPreferences;
import pro.talriro.cleaner.domain.interactor.GetAutostartIntent;
import pro.talriro.cleaner.domain.interactor.IsAutostartAvailable;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  /**
   * Providers are stored rather than resolved, so no dependency is fetched until get() runs.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<IsUsageStatsPermissionGranted> isUsageStatsPermissionGrantedProvider;

  private final Provider<IsFilesPermissionGranted> isFilesPermissionGrantedProvider;

  private final Provider<IsAutostartAvailable> isAutostartAvailableProvider;

  private final Provider<GetAutostartIntent> getAutostartIntentProvider;

  private final Provider<IsDebug> isDebugProvider;

  public OnboardingViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<IsUsageStatsPermissionGranted> isUsageStatsPermissionGrantedProvider,
      Provider<IsFilesPermissionGranted> isFilesPermissionGrantedProvider,
      Provider<IsAutostartAvailable> isAutostartAvailableProvider,
      Provider<GetAutostartIntent> getAutostartIntentProvider,
      Provider<IsDebug> isDebugProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.isUsageStatsPermissionGrantedProvider = isUsageStatsPermissionGrantedProvider;
    this.isFilesPermissionGrantedProvider = isFilesPermissionGrantedProvider;
    this.isAutostartAvailableProvider = isAutostartAvailableProvider;
    this.getAutostartIntentProvider = getAutostartIntentProvider;
    this.isDebugProvider = isDebugProvider;
  }

  /**
   * Every call resolves all six providers again, so a provider that is not scoped gives new
   * dependencies and a new view model on each call.
   */
  @Override
  public OnboardingViewModel get() {
    return newInstance(appPreferencesProvider.get(), isUsageStatsPermissionGrantedProvider.get(), isFilesPermissionGrantedProvider.get(), isAutostartAvailableProvider.get(), getAutostartIntentProvider.get(), isDebugProvider.get());
  }

  /**
   * Same as the constructor; it checks nothing, so a null provider only fails later, when get()
   * dereferences it.
   */
  public static OnboardingViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<IsUsageStatsPermissionGranted> isUsageStatsPermissionGrantedProvider,
      Provider<IsFilesPermissionGranted> isFilesPermissionGrantedProvider,
      Provider<IsAutostartAvailable> isAutostartAvailableProvider,
      Provider<GetAutostartIntent> getAutostartIntentProvider, Provider<IsDebug> isDebugProvider) {
    return new OnboardingViewModel_Factory(appPreferencesProvider, isUsageStatsPermissionGrantedProvider, isFilesPermissionGrantedProvider, isAutostartAvailableProvider, getAutostartIntentProvider, isDebugProvider);
  }

  /**
   * Shared by get(); the argument order matches the OnboardingViewModel constructor, and no
   * argument is checked for null.
   */
  public static OnboardingViewModel newInstance(AppPreferences appPreferences,
      IsUsageStatsPermissionGranted isUsageStatsPermissionGranted,
      IsFilesPermissionGranted isFilesPermissionGranted,
      IsAutostartAvailable isAutostartAvailable, GetAutostartIntent getAutostartIntent,
      IsDebug isDebug) {
    return new OnboardingViewModel(appPreferences, isUsageStatsPermissionGranted, isFilesPermissionGranted, isAutostartAvailable, getAutostartIntent, isDebug);
  }
}

/*
 * Supplies GetSmartRateShow to the dependency graph. get() takes AppPreferences from its provider
 * and passes it, with the module, to the static provideSmartRateShow. That method calls the module
 * method and rejects a null result.
 */
package pro.talriro.cleaner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.AppPreferences;
import pro.talriro.cleaner.domain.interactor.GetSmartRateShow;

/**
 * Calls MainModule.provideSmartRateShow on every get(); the factory itself keeps no instance.
 */
public final class MainModule_ProvideSmartRateShowFactory implements Factory<GetSmartRateShow> {
  private final MainModule module;

  /**
   * Queried on every get(); the preferences instance seen depends on this provider's scope.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  public MainModule_ProvideSmartRateShowFactory(MainModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public GetSmartRateShow get() {
    return provideSmartRateShow(module, appPreferencesProvider.get());
  }

  public static MainModule_ProvideSmartRateShowFactory create(MainModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    // Static entry for wiring the graph; equivalent to calling the public constructor.
    return new MainModule_ProvideSmartRateShowFactory(module, appPreferencesProvider);
  }

  public static GetSmartRateShow provideSmartRateShow(MainModule instance,
      AppPreferences appPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSmartRateShow(appPreferences));
  }
}

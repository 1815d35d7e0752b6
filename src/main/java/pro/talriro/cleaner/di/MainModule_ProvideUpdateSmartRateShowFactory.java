/*
 * Supplies UpdateSmartRateShow to the dependency graph. get() takes AppPreferences from its
 * provider and passes it, with the module, to the static provideUpdateSmartRateShow. That method
 * calls the module method and rejects a null result.
 */
package pro.talriro.cleaner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.AppPreferences;
import pro.talriro.cleaner.domain.interactor.UpdateSmartRateShow;

/**
 * Calls MainModule.provideUpdateSmartRateShow on every get(); the factory itself keeps no instance.
 */
public final class MainModule_ProvideUpdateSmartRateShowFactory implements Factory<UpdateSmartRateShow> {
  private final MainModule module;

  /**
   * Queried on every get(); this factory keeps no AppPreferences between calls.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  public MainModule_ProvideUpdateSmartRateShowFactory(MainModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public UpdateSmartRateShow get() {
    return provideUpdateSmartRateShow(module, appPreferencesProvider.get());
  }

  public static MainModule_ProvideUpdateSmartRateShowFactory create(MainModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    // Static entry for wiring the graph; equivalent to the public constructor.
    return new MainModule_ProvideUpdateSmartRateShowFactory(module, appPreferencesProvider);
  }

  public static UpdateSmartRateShow provideUpdateSmartRateShow(MainModule instance,
      AppPreferences appPreferences) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateSmartRateShow(appPreferences));
  }
}

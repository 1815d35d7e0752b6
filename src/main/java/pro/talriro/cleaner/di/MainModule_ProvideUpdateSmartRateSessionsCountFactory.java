/*
 * Supplies UpdateSmartRateSessionsCount to the dependency graph. get() takes AppPreferences from
 * its provider and passes it, with the module, to the static provideUpdateSmartRateSessionsCount.
 * That method runs the module method and rejects a null result.
 */
package pro.talriro.cleaner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.AppPreferences;
import pro.talriro.cleaner.domain.interactor.UpdateSmartRateSessionsCount;

/**
 * Calls MainModule.provideUpdateSmartRateSessionsCount on every get(); the factory itself keeps no instance.
 */
public final class MainModule_ProvideUpdateSmartRateSessionsCountFactory implements Factory<UpdateSmartRateSessionsCount> {
  private final MainModule module;

  /**
   * Asked on every get(); whether AppPreferences is shared with other bindings depends on this
   * provider's scope.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  public MainModule_ProvideUpdateSmartRateSessionsCountFactory(MainModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public UpdateSmartRateSessionsCount get() {
    return provideUpdateSmartRateSessionsCount(module, appPreferencesProvider.get());
  }

  public static MainModule_ProvideUpdateSmartRateSessionsCountFactory create(MainModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    // Static entry for wiring the graph; equivalent to the public constructor.
    return new MainModule_ProvideUpdateSmartRateSessionsCountFactory(module, appPreferencesProvider);
  }

  public static UpdateSmartRateSessionsCount provideUpdateSmartRateSessionsCount(MainModule instance,
      AppPreferences appPreferences) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // rather than returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateSmartRateSessionsCount(appPreferences));
  }
}

/*
 * Dagger factory for GetSmartRateSessionsCount. Each get call resolves AppPreferences through its
 * provider and hands it to MainModule.provideGetSmartRateSessionsCount, so the interactor is built
 * on the shared preferences type.
 */
package pro.talriro.cleaner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.AppPreferences;
import pro.talriro.cleaner.domain.interactor.GetSmartRateSessionsCount;

public final class MainModule_ProvideGetSmartRateSessionsCountFactory implements Factory<GetSmartRateSessionsCount> {
  private final MainModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  public MainModule_ProvideGetSmartRateSessionsCountFactory(MainModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public GetSmartRateSessionsCount get() {
    // The preferences object is fetched on every call rather than stored in the factory.
    return provideGetSmartRateSessionsCount(module, appPreferencesProvider.get());
  }

  public static MainModule_ProvideGetSmartRateSessionsCountFactory create(MainModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    // Same result as the constructor; create only forwards its arguments.
    return new MainModule_ProvideGetSmartRateSessionsCountFactory(module, appPreferencesProvider);
  }

  public static GetSmartRateSessionsCount provideGetSmartRateSessionsCount(MainModule instance,
      AppPreferences appPreferences) {
    // A null from the module method becomes a NullPointerException here rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGetSmartRateSessionsCount(appPreferences));
  }
}

/*
 * Builds SettingsViewModel instances for Dagger from two providers. Each get() call asks both
 * providers for a value and passes them to newInstance, which calls the view model constructor.
 * create is the static way to obtain a factory, and newInstance builds a view model directly from
 * dependencies a caller already holds.
 */
package pro.talriro.cleaner.presentation.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.AppPreferences;
import pro.talriro.cleaner.files.domain.interactor.WriteSdCardUri;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<WriteSdCardUri> writeSdCardUriProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public SettingsViewModel_Factory(Provider<WriteSdCardUri> writeSdCardUriProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.writeSdCardUriProvider = writeSdCardUriProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  /**
   * Both providers are resolved again on every call, so an unscoped provider yields new
   * dependencies each time.
   */
  @Override
  public SettingsViewModel get() {
    return newInstance(writeSdCardUriProvider.get(), appPreferencesProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<WriteSdCardUri> writeSdCardUriProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new SettingsViewModel_Factory(writeSdCardUriProvider, appPreferencesProvider);
  }

  /**
   * The argument order, the sd-card writer first and then the preferences, matches the
   * SettingsViewModel constructor.
   */
  public static SettingsViewModel newInstance(WriteSdCardUri writeSdCardUri,
      AppPreferences appPreferences) {
    return new SettingsViewModel(writeSdCardUri, appPreferences);
  }
}

/*
 * Writes one AppPreferences from the provider into a SettingsFragment; each injectMembers call
 * asks the provider again, so whether the same object comes back depends on the provider's
 * scoping.
 */
package pro.talriro.cleaner.presentation.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.AppPreferences;

/**
 * Injects the app preferences into SettingsFragment. The field is written directly, so it cannot
 * be private.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public SettingsFragment_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new SettingsFragment_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The static helper below does the write, so callers holding a value can use it directly
    // without a provider.
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectAppPreferences(SettingsFragment instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}

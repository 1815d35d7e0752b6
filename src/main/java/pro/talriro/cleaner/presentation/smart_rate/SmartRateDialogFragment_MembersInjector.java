/*
 * Fills a SmartRateDialogFragment's appPreferences field with an AppPreferences instance taken
 * from a Provider that is held from construction. injectMembers pulls one value from that provider
 * on each call. The static injectAppPreferences lets a caller assign an instance it already has.
 */
package pro.talriro.cleaner.presentation.smart_rate;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.AppPreferences;

public final class SmartRateDialogFragment_MembersInjector implements MembersInjector<SmartRateDialogFragment> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public SmartRateDialogFragment_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<SmartRateDialogFragment> create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new SmartRateDialogFragment_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(SmartRateDialogFragment instance) {
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectAppPreferences(SmartRateDialogFragment instance,
      AppPreferences appPreferences) {
    // Writes the field directly, so appPreferences must be visible from this package and cannot be
    // private.
    instance.appPreferences = appPreferences;
  }
}

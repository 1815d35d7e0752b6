/*
 * Dagger factory for ReadCloseOnboarding. Each get call resolves AppPreferences from its provider
 * and passes it to MainModule.provideGetReadCloseOnboarding, so the interactor is built on top of
 * the preferences store.
 */
package pro.talriro.cleaner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.AppPreferences;
import pro.talriro.cleaner.domain.interactor.ReadCloseOnboarding;

public final class MainModule_ProvideGetReadCloseOnboardingFactory implements Factory<ReadCloseOnboarding> {
  private final MainModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  public MainModule_ProvideGetReadCloseOnboardingFactory(MainModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public ReadCloseOnboarding get() {
    // AppPreferences is looked up at call time, so creating the factory does not build the
    // preferences object.
    return provideGetReadCloseOnboarding(module, appPreferencesProvider.get());
  }

  public static MainModule_ProvideGetReadCloseOnboardingFactory create(MainModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    return new MainModule_ProvideGetReadCloseOnboardingFactory(module, appPreferencesProvider);
  }

  public static ReadCloseOnboarding provideGetReadCloseOnboarding(MainModule instance,
      AppPreferences appPreferences) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetReadCloseOnboarding(appPreferences));
  }
}

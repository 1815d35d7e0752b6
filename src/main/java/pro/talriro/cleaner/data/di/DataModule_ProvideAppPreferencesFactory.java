/*
 * Supplies AppPreferences by reading a Context from contextProvider on each get() and passing it
 * to DataModule.provideAppPreferences.
 */
package pro.talriro.cleaner.data.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.AppPreferences;

/**
 * Calls DataModule.provideAppPreferences on every get(); the factory itself keeps no instance.
 */
public final class DataModule_ProvideAppPreferencesFactory implements Factory<AppPreferences> {
  private final DataModule module;

  /**
   * Only stored by the constructor; the Context is fetched lazily, once per get().
   */
  private final Provider<Context> contextProvider;

  public DataModule_ProvideAppPreferencesFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    // Nothing is cached here, so each call reaches the module again.
    return provideAppPreferences(module, contextProvider.get());
  }

  public static DataModule_ProvideAppPreferencesFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideAppPreferencesFactory(module, contextProvider);
  }

  public static AppPreferences provideAppPreferences(DataModule instance,
      Context context) {
    // A null from DataModule ends in NullPointerException rather than a null AppPreferences.
    return Preconditions.checkNotNullFromProvides(instance.provideAppPreferences(context));
  }
}

/*
 * Supplies a WriteSdCardUri to the dependency graph by asking FilesModule to build one from an
 * AppPreferences taken from its provider.
 */
package pro.talriro.cleaner.files.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.AppPreferences;
import pro.talriro.cleaner.files.domain.interactor.WriteSdCardUri;

public final class FilesModule_ProvideWriteCardSdUriFactory implements Factory<WriteSdCardUri> {
  private final FilesModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  public FilesModule_ProvideWriteCardSdUriFactory(FilesModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public WriteSdCardUri get() {
    // Each call pulls an AppPreferences from the provider and hands it to the static helper, so
    // whether instances repeat depends on that provider.
    return provideWriteCardSdUri(module, appPreferencesProvider.get());
  }

  public static FilesModule_ProvideWriteCardSdUriFactory create(FilesModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    return new FilesModule_ProvideWriteCardSdUriFactory(module, appPreferencesProvider);
  }

  public static WriteSdCardUri provideWriteCardSdUri(FilesModule instance,
      AppPreferences appPreferences) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null WriteSdCardUri.
    return Preconditions.checkNotNullFromProvides(instance.provideWriteCardSdUri(appPreferences));
  }
}

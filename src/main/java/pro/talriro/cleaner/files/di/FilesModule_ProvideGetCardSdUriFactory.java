/*
 * Supplies GetSdCardUri by passing the AppPreferences from its provider to
 * FilesModule.provideGetCardSdUri and checking the result for non-null. The factory and method
 * names say CardSd while the returned type says SdCard, so code that refers to either must use the
 * spelling exactly as written.
 */
package pro.talriro.cleaner.files.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.AppPreferences;
import pro.talriro.cleaner.files.domain.interactor.GetSdCardUri;

public final class FilesModule_ProvideGetCardSdUriFactory implements Factory<GetSdCardUri> {
  private final FilesModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  public FilesModule_ProvideGetCardSdUriFactory(FilesModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public GetSdCardUri get() {
    // A fresh preferences lookup and module call happen on every get.
    return provideGetCardSdUri(module, appPreferencesProvider.get());
  }

  public static FilesModule_ProvideGetCardSdUriFactory create(FilesModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    return new FilesModule_ProvideGetCardSdUriFactory(module, appPreferencesProvider);
  }

  public static GetSdCardUri provideGetCardSdUri(FilesModule instance,
      AppPreferences appPreferences) {
    // This output type is the input that FilesModule_ProvideIsSdCardPathFactory takes.
    return Preconditions.checkNotNullFromProvides(instance.provideGetCardSdUri(appPreferences));
  }
}

/*
 * Supplies IsCdCardPath by passing the GetSdCardUri from its provider to
 * FilesModule.provideIsSdCardPath and checking the result for non-null. The returned type is
 * spelled CdCard while the factory and method say SdCard, so references must use each name exactly
 * as written. Its input is the type that FilesModule_ProvideGetCardSdUriFactory produces.
 */
package pro.talriro.cleaner.files.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.files.domain.interactor.GetSdCardUri;
import pro.talriro.cleaner.files.domain.interactor.IsCdCardPath;

public final class FilesModule_ProvideIsSdCardPathFactory implements Factory<IsCdCardPath> {
  private final FilesModule module;

  private final Provider<GetSdCardUri> getSdCardUriProvider;

  public FilesModule_ProvideIsSdCardPathFactory(FilesModule module,
      Provider<GetSdCardUri> getSdCardUriProvider) {
    this.module = module;
    this.getSdCardUriProvider = getSdCardUriProvider;
  }

  @Override
  public IsCdCardPath get() {
    // Resolves GetSdCardUri on each call, then delegates to the static method.
    return provideIsSdCardPath(module, getSdCardUriProvider.get());
  }

  public static FilesModule_ProvideIsSdCardPathFactory create(FilesModule module,
      Provider<GetSdCardUri> getSdCardUriProvider) {
    return new FilesModule_ProvideIsSdCardPathFactory(module, getSdCardUriProvider);
  }

  public static IsCdCardPath provideIsSdCardPath(FilesModule instance,
      GetSdCardUri getSdCardUri) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsSdCardPath(getSdCardUri));
  }
}

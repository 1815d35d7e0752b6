/*
 * Supplies GetDeviceHaveSDCard by fetching a GetExternalStoragePaths instance from its provider
 * and passing it to FilesModule.provideGetDeviceHaveSDCard. The result is built from that instance
 * alone. GetExternalStoragePaths is the type that
 * FilesModule_ProvideGetExternalStoragePathsFactory supplies from a Context and a
 * StorageRepository, so a request here can reach that far down the chain.
 */
package pro.talriro.cleaner.files.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.files.domain.interactor.GetDeviceHaveSDCard;
import pro.talriro.cleaner.files.domain.interactor.GetExternalStoragePaths;

public final class FilesModule_ProvideGetDeviceHaveSDCardFactory implements Factory<GetDeviceHaveSDCard> {
  private final FilesModule module;

  private final Provider<GetExternalStoragePaths> getExternalStoragePathsProvider;

  public FilesModule_ProvideGetDeviceHaveSDCardFactory(FilesModule module,
      Provider<GetExternalStoragePaths> getExternalStoragePathsProvider) {
    this.module = module;
    this.getExternalStoragePathsProvider = getExternalStoragePathsProvider;
  }

  @Override
  public GetDeviceHaveSDCard get() {
    // Resolves the paths provider on each call, then delegates to the static method.
    return provideGetDeviceHaveSDCard(module, getExternalStoragePathsProvider.get());
  }

  public static FilesModule_ProvideGetDeviceHaveSDCardFactory create(FilesModule module,
      Provider<GetExternalStoragePaths> getExternalStoragePathsProvider) {
    return new FilesModule_ProvideGetDeviceHaveSDCardFactory(module, getExternalStoragePathsProvider);
  }

  public static GetDeviceHaveSDCard provideGetDeviceHaveSDCard(FilesModule instance,
      GetExternalStoragePaths getExternalStoragePaths) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetDeviceHaveSDCard(getExternalStoragePaths));
  }
}

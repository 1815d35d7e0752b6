/*
 * Supplies LoadPhoto to the dependency graph. get() fetches an ImagesRepository from its provider
 * and passes it, with the module, to the static provideLoadPhoto. That method calls the module
 * method and turns a null result into an exception.
 */
package pro.talriro.cleaner.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.ImagesRepository;
import pro.talriro.cleaner.data.domain.interactor.LoadPhoto;

/**
 * Calls DataModule.provideLoadPhoto on every get(); the factory itself keeps no instance.
 */
public final class DataModule_ProvideLoadPhotoFactory implements Factory<LoadPhoto> {
  private final DataModule module;

  /**
   * Queried on every get(), so the factory sees whatever instance, shared or new, this provider's
   * scope yields.
   */
  private final Provider<ImagesRepository> imagesRepositoryProvider;

  public DataModule_ProvideLoadPhotoFactory(DataModule module,
      Provider<ImagesRepository> imagesRepositoryProvider) {
    this.module = module;
    this.imagesRepositoryProvider = imagesRepositoryProvider;
  }

  @Override
  public LoadPhoto get() {
    return provideLoadPhoto(module, imagesRepositoryProvider.get());
  }

  public static DataModule_ProvideLoadPhotoFactory create(DataModule module,
      Provider<ImagesRepository> imagesRepositoryProvider) {
    return new DataModule_ProvideLoadPhotoFactory(module, imagesRepositoryProvider);
  }

  public static LoadPhoto provideLoadPhoto(DataModule instance,
      ImagesRepository imagesRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, rather
    // than handing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadPhoto(imagesRepository));
  }
}

/*
 * Supplies LoadContactPhoto to the dependency graph. get() fetches an ImagesRepository from its
 * provider and hands it, with the module, to the static provideLoadContactPhoto. That method runs
 * the module's own method and rejects a null result.
 */
package pro.talriro.cleaner.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.ImagesRepository;
import pro.talriro.cleaner.data.domain.interactor.LoadContactPhoto;

/**
 * Calls DataModule.provideLoadContactPhoto on every get(); the factory itself keeps no instance.
 */
public final class DataModule_ProvideLoadContactPhotoFactory implements Factory<LoadContactPhoto> {
  private final DataModule module;

  /**
   * Asked on every get(), so whether the repository is shared or fresh depends on this provider's
   * scope, not on this factory.
   */
  private final Provider<ImagesRepository> imagesRepositoryProvider;

  public DataModule_ProvideLoadContactPhotoFactory(DataModule module,
      Provider<ImagesRepository> imagesRepositoryProvider) {
    this.module = module;
    this.imagesRepositoryProvider = imagesRepositoryProvider;
  }

  @Override
  public LoadContactPhoto get() {
    return provideLoadContactPhoto(module, imagesRepositoryProvider.get());
  }

  public static DataModule_ProvideLoadContactPhotoFactory create(DataModule module,
      Provider<ImagesRepository> imagesRepositoryProvider) {
    return new DataModule_ProvideLoadContactPhotoFactory(module, imagesRepositoryProvider);
  }

  public static LoadContactPhoto provideLoadContactPhoto(DataModule instance,
      ImagesRepository imagesRepository) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so null never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadContactPhoto(imagesRepository));
  }
}

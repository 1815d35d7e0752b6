/*
 * Supplies the DeleteAllImages interactor by handing an ImagesRepository, taken from
 * imagesRepositoryProvider on each get(), to DataModule.provideDeleteAllImages. The chain in this
 * module runs Context to ContentResolver to ImagesRepository to this interactor.
 */
package pro.talriro.cleaner.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.ImagesRepository;
import pro.talriro.cleaner.data.domain.interactor.DeleteAllImages;

/**
 * Calls DataModule.provideDeleteAllImages on every get(); the factory itself keeps no instance.
 */
public final class DataModule_ProvideDeleteAllImagesFactory implements Factory<DeleteAllImages> {
  private final DataModule module;

  /**
   * Asked on every get(), so which repository instance arrives depends on how the graph scopes
   * ImagesRepository.
   */
  private final Provider<ImagesRepository> imagesRepositoryProvider;

  public DataModule_ProvideDeleteAllImagesFactory(DataModule module,
      Provider<ImagesRepository> imagesRepositoryProvider) {
    this.module = module;
    this.imagesRepositoryProvider = imagesRepositoryProvider;
  }

  @Override
  public DeleteAllImages get() {
    return provideDeleteAllImages(module, imagesRepositoryProvider.get());
  }

  public static DataModule_ProvideDeleteAllImagesFactory create(DataModule module,
      Provider<ImagesRepository> imagesRepositoryProvider) {
    return new DataModule_ProvideDeleteAllImagesFactory(module, imagesRepositoryProvider);
  }

  public static DeleteAllImages provideDeleteAllImages(DataModule instance,
      ImagesRepository imagesRepository) {
    // A null interactor from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteAllImages(imagesRepository));
  }
}

/*
 * Supplies the GetAllImages interactor by passing an ImagesRepository from
 * imagesRepositoryProvider to DataModule.provideGetAllImages on each get(). It shares its input
 * type with DeleteAllImages, so reading and deleting images both start from ImagesRepository.
 */
package pro.talriro.cleaner.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.ImagesRepository;
import pro.talriro.cleaner.data.domain.interactor.GetAllImages;

/**
 * Calls DataModule.provideGetAllImages on every get(); the factory itself keeps no instance.
 */
public final class DataModule_ProvideGetAllImagesFactory implements Factory<GetAllImages> {
  private final DataModule module;

  private final Provider<ImagesRepository> imagesRepositoryProvider;

  public DataModule_ProvideGetAllImagesFactory(DataModule module,
      Provider<ImagesRepository> imagesRepositoryProvider) {
    this.module = module;
    this.imagesRepositoryProvider = imagesRepositoryProvider;
  }

  @Override
  public GetAllImages get() {
    // The repository is requested per call and not stored between calls.
    return provideGetAllImages(module, imagesRepositoryProvider.get());
  }

  public static DataModule_ProvideGetAllImagesFactory create(DataModule module,
      Provider<ImagesRepository> imagesRepositoryProvider) {
    return new DataModule_ProvideGetAllImagesFactory(module, imagesRepositoryProvider);
  }

  public static GetAllImages provideGetAllImages(DataModule instance,
      ImagesRepository imagesRepository) {
    // A null interactor from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAllImages(imagesRepository));
  }
}

/*
 * Supplies ImagesRepository by passing a ContentResolver to DataModule.provideImagesRepository on
 * each get(). The ContentResolver type is also bound by DataModule.provideContentResolver from a
 * Context, and both image interactors take this repository as their input.
 */
package pro.talriro.cleaner.data.di;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.ImagesRepository;

/**
 * Calls DataModule.provideImagesRepository on every get(); the factory itself keeps no instance.
 */
public final class DataModule_ProvideImagesRepositoryFactory implements Factory<ImagesRepository> {
  private final DataModule module;

  /**
   * Read only inside get(); the constructor just stores it.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  public DataModule_ProvideImagesRepositoryFactory(DataModule module,
      Provider<ContentResolver> contentResolverProvider) {
    this.module = module;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public ImagesRepository get() {
    return provideImagesRepository(module, contentResolverProvider.get());
  }

  public static DataModule_ProvideImagesRepositoryFactory create(DataModule module,
      Provider<ContentResolver> contentResolverProvider) {
    return new DataModule_ProvideImagesRepositoryFactory(module, contentResolverProvider);
  }

  public static ImagesRepository provideImagesRepository(DataModule instance,
      ContentResolver contentResolver) {
    // A null repository from the module ends in NullPointerException instead of reaching the image
    // interactors.
    return Preconditions.checkNotNullFromProvides(instance.provideImagesRepository(contentResolver));
  }
}

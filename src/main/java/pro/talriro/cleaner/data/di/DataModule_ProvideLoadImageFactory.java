/*
 * Supplies LoadImage to the dependency graph. get() takes a ContentResolver from its provider and
 * passes it, with the module, to the static provideLoadImage. That method calls the module method
 * and rejects a null result.
 */
package pro.talriro.cleaner.data.di;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.domain.interactor.LoadImage;

/**
 * Calls DataModule.provideLoadImage on every get(); the factory itself keeps no instance.
 */
public final class DataModule_ProvideLoadImageFactory implements Factory<LoadImage> {
  private final DataModule module;

  /**
   * Read afresh on each get(); the factory keeps no resolver between calls.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  public DataModule_ProvideLoadImageFactory(DataModule module,
      Provider<ContentResolver> contentResolverProvider) {
    this.module = module;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public LoadImage get() {
    return provideLoadImage(module, contentResolverProvider.get());
  }

  public static DataModule_ProvideLoadImageFactory create(DataModule module,
      Provider<ContentResolver> contentResolverProvider) {
    return new DataModule_ProvideLoadImageFactory(module, contentResolverProvider);
  }

  public static LoadImage provideLoadImage(DataModule instance,
      ContentResolver contentResolver) {
    // A null from DataModule.provideLoadImage ends here in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadImage(contentResolver));
  }
}

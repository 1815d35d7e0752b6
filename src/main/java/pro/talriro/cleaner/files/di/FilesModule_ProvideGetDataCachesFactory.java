/*
 * Supplies GetDataCaches by passing a CachesRepository from its provider to
 * FilesModule.provideGetDataCaches. It links two other factories in this package. It takes the
 * CachesRepository type that FilesModule_ProvideCachesRepositoryFactory produces, and its own
 * output is one of the inputs that FilesModule_ProvideFileRepositoryFactory takes.
 */
package pro.talriro.cleaner.files.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.files.data.repository.caches.CachesRepository;
import pro.talriro.cleaner.files.domain.interactor.GetDataCaches;

public final class FilesModule_ProvideGetDataCachesFactory implements Factory<GetDataCaches> {
  private final FilesModule module;

  private final Provider<CachesRepository> cachesRepositoryProvider;

  public FilesModule_ProvideGetDataCachesFactory(FilesModule module,
      Provider<CachesRepository> cachesRepositoryProvider) {
    this.module = module;
    this.cachesRepositoryProvider = cachesRepositoryProvider;
  }

  @Override
  public GetDataCaches get() {
    // Each call resolves the repository and invokes the module again; the factory holds no result.
    return provideGetDataCaches(module, cachesRepositoryProvider.get());
  }

  public static FilesModule_ProvideGetDataCachesFactory create(FilesModule module,
      Provider<CachesRepository> cachesRepositoryProvider) {
    return new FilesModule_ProvideGetDataCachesFactory(module, cachesRepositoryProvider);
  }

  public static GetDataCaches provideGetDataCaches(FilesModule instance,
      CachesRepository cachesRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetDataCaches(cachesRepository));
  }
}

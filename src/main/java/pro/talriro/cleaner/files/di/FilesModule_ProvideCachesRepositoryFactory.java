/*
 * Supplies a CachesRepository to the Dagger graph. On each get call it pulls a Context and a
 * PackageManager from their providers and hands them to FilesModule.provideCachesRepository. The
 * static create and provideCachesRepository methods let other code build the factory or run the
 * provision directly. If the module returns null, checkNotNullFromProvides throws, so callers
 * never receive null.
 */
package pro.talriro.cleaner.files.di;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.files.data.repository.caches.CachesRepository;

public final class FilesModule_ProvideCachesRepositoryFactory implements Factory<CachesRepository> {
  /**
   * The FilesModule instance whose provide method does the construction; this factory only gathers
   * its arguments.
   */
  private final FilesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PackageManager> packageManagerProvider;

  public FilesModule_ProvideCachesRepositoryFactory(FilesModule module,
      Provider<Context> contextProvider, Provider<PackageManager> packageManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public CachesRepository get() {
    // Every call asks both providers again and calls the module again, so this factory caches
    // nothing itself.
    return provideCachesRepository(module, contextProvider.get(), packageManagerProvider.get());
  }

  public static FilesModule_ProvideCachesRepositoryFactory create(FilesModule module,
      Provider<Context> contextProvider, Provider<PackageManager> packageManagerProvider) {
    return new FilesModule_ProvideCachesRepositoryFactory(module, contextProvider, packageManagerProvider);
  }

  public static CachesRepository provideCachesRepository(FilesModule instance, Context context,
      PackageManager packageManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideCachesRepository(context, packageManager));
  }
}

/*
 * Supplies a FileRepository built from six inputs: a Context, a ContentResolver, and the
 * GetNumberOfCores, GetExternalStoragePaths, ParseDocumentUri and GetDataCaches interactors. get
 * resolves every input from its provider and passes them in order to
 * FilesModule.provideFileRepository, whose result is checked for non-null. Three of these inputs
 * are the same types that other factories in this package supply. GetExternalStoragePaths,
 * ParseDocumentUri and GetDataCaches come from FilesModule_ProvideGetExternalStoragePathsFactory,
 * FilesModule_ProvideParseDocumentUriFactory and FilesModule_ProvideGetDataCachesFactory, so a
 * FileRepository sits above those in the dependency chain.
 */
package pro.talriro.cleaner.files.di;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.files.data.repository.FileRepository;
import pro.talriro.cleaner.files.domain.interactor.GetDataCaches;
import pro.talriro.cleaner.files.domain.interactor.GetExternalStoragePaths;
import pro.talriro.cleaner.files.domain.interactor.ParseDocumentUri;
import pro.talriro.cleaner.hardware.domain.interactor.GetNumberOfCores;

public final class FilesModule_ProvideFileRepositoryFactory implements Factory<FileRepository> {
  private final FilesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  /**
   * The only input imported from the hardware package; the rest come from Android or the files
   * package.
   */
  private final Provider<GetNumberOfCores> getNumberOfCoresProvider;

  private final Provider<GetExternalStoragePaths> getExternalStoragePathsProvider;

  private final Provider<ParseDocumentUri> parseDocumentUriProvider;

  private final Provider<GetDataCaches> getDataCachesProvider;

  public FilesModule_ProvideFileRepositoryFactory(FilesModule module,
      Provider<Context> contextProvider, Provider<ContentResolver> contentResolverProvider,
      Provider<GetNumberOfCores> getNumberOfCoresProvider,
      Provider<GetExternalStoragePaths> getExternalStoragePathsProvider,
      Provider<ParseDocumentUri> parseDocumentUriProvider,
      Provider<GetDataCaches> getDataCachesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.getNumberOfCoresProvider = getNumberOfCoresProvider;
    this.getExternalStoragePathsProvider = getExternalStoragePathsProvider;
    this.parseDocumentUriProvider = parseDocumentUriProvider;
    this.getDataCachesProvider = getDataCachesProvider;
  }

  @Override
  public FileRepository get() {
    // Providers are resolved left to right before the module method runs. If one of them throws,
    // the later providers and the module are never reached. The arguments are passed by position,
    // so their order must match provideFileRepository's parameter list.
    return provideFileRepository(module, contextProvider.get(), contentResolverProvider.get(), getNumberOfCoresProvider.get(), getExternalStoragePathsProvider.get(), parseDocumentUriProvider.get(), getDataCachesProvider.get());
  }

  public static FilesModule_ProvideFileRepositoryFactory create(FilesModule module,
      Provider<Context> contextProvider, Provider<ContentResolver> contentResolverProvider,
      Provider<GetNumberOfCores> getNumberOfCoresProvider,
      Provider<GetExternalStoragePaths> getExternalStoragePathsProvider,
      Provider<ParseDocumentUri> parseDocumentUriProvider,
      Provider<GetDataCaches> getDataCachesProvider) {
    return new FilesModule_ProvideFileRepositoryFactory(module, contextProvider, contentResolverProvider, getNumberOfCoresProvider, getExternalStoragePathsProvider, parseDocumentUriProvider, getDataCachesProvider);
  }

  /**
   * Takes values that are already resolved, so it can be called without any Provider objects.
   */
  public static FileRepository provideFileRepository(FilesModule instance, Context context,
      ContentResolver contentResolver, GetNumberOfCores getNumberOfCores,
      GetExternalStoragePaths getExternalStoragePaths, ParseDocumentUri parseDocumentUri,
      GetDataCaches getDataCaches) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileRepository(context, contentResolver, getNumberOfCores, getExternalStoragePaths, parseDocumentUri, getDataCaches));
  }
}

/*
 * Builds an AppodealProvider by pulling an AppodealSystem and an IsProVersion from their providers
 * and passing both to AdsModule.provideAppodealProvider. The factory keeps no cached instance, so
 * every get() asks both providers again and calls the module method anew.
 */
package pro.talriro.cleaner.ads.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.ads.domain.interactor.ads.IsProVersion;
import pro.talriro.cleaner.ads.domain.provider.AppodealProvider;
import pro.talriro.cleaner.ads.domain.system.AppodealSystem;

public final class AdsModule_ProvideAppodealProviderFactory implements Factory<AppodealProvider> {
  private final AdsModule module;

  private final Provider<AppodealSystem> appodealSystemProvider;

  private final Provider<IsProVersion> isProVersionProvider;

  /**
   * Only stores the module and providers; nothing is resolved until get() runs, so the providers
   * may be wired before their own dependencies exist.
   */
  public AdsModule_ProvideAppodealProviderFactory(AdsModule module,
      Provider<AppodealSystem> appodealSystemProvider,
      Provider<IsProVersion> isProVersionProvider) {
    this.module = module;
    this.appodealSystemProvider = appodealSystemProvider;
    this.isProVersionProvider = isProVersionProvider;
  }

  @Override
  public AppodealProvider get() {
    return provideAppodealProvider(module, appodealSystemProvider.get(), isProVersionProvider.get());
  }

  public static AdsModule_ProvideAppodealProviderFactory create(AdsModule module,
      Provider<AppodealSystem> appodealSystemProvider,
      Provider<IsProVersion> isProVersionProvider) {
    return new AdsModule_ProvideAppodealProviderFactory(module, appodealSystemProvider, isProVersionProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module method returns null, so
   * callers of get() never receive null.
   */
  public static AppodealProvider provideAppodealProvider(AdsModule instance,
      AppodealSystem appodealSystem, IsProVersion isProVersion) {
    return Preconditions.checkNotNull(instance.provideAppodealProvider(appodealSystem, isProVersion), "Cannot return null from a non-@Nullable @Provides method");
  }
}

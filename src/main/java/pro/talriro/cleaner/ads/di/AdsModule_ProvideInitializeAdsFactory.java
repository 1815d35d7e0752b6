/*
 * Produces InitializeAds by fetching an AppodealProvider from its provider and passing it to
 * AdsModule.provideInitializeAds. Nothing is cached, so each get() repeats the lookup and the
 * module call, and any exception raised while obtaining the AppodealProvider surfaces here.
 */
package pro.talriro.cleaner.ads.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.ads.domain.interactor.ads.InitializeAds;
import pro.talriro.cleaner.ads.domain.provider.AppodealProvider;

public final class AdsModule_ProvideInitializeAdsFactory implements Factory<InitializeAds> {
  private final AdsModule module;

  private final Provider<AppodealProvider> appodealProvider;

  public AdsModule_ProvideInitializeAdsFactory(AdsModule module,
      Provider<AppodealProvider> appodealProvider) {
    this.module = module;
    this.appodealProvider = appodealProvider;
  }

  @Override
  public InitializeAds get() {
    return provideInitializeAds(module, appodealProvider.get());
  }

  public static AdsModule_ProvideInitializeAdsFactory create(AdsModule module,
      Provider<AppodealProvider> appodealProvider) {
    return new AdsModule_ProvideInitializeAdsFactory(module, appodealProvider);
  }

  /**
   * Rejects a null module result with NullPointerException, keeping get() from ever returning
   * null.
   */
  public static InitializeAds provideInitializeAds(AdsModule instance,
      AppodealProvider appodealProvider) {
    return Preconditions.checkNotNull(instance.provideInitializeAds(appodealProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

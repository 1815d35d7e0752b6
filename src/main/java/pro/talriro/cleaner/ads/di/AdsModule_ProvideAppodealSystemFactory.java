/*
 * Supplies an AppodealSystem by reading an IsDebug and a ReplaceMrecWithNative from injected
 * providers and handing them to AdsModule.provideAppodealSystem. No instance is cached here, so
 * each get() repeats the provider lookups and the module call.
 */
package pro.talriro.cleaner.ads.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.ads.domain.interactor.ads.ReplaceMrecWithNative;
import pro.talriro.cleaner.ads.domain.system.AppodealSystem;
import pro.talriro.cleaner.core.domain.interactor.IsDebug;

public final class AdsModule_ProvideAppodealSystemFactory implements Factory<AppodealSystem> {
  private final AdsModule module;

  private final Provider<IsDebug> isDebugProvider;

  private final Provider<ReplaceMrecWithNative> replaceMrecWithNativeProvider;

  public AdsModule_ProvideAppodealSystemFactory(AdsModule module,
      Provider<IsDebug> isDebugProvider,
      Provider<ReplaceMrecWithNative> replaceMrecWithNativeProvider) {
    this.module = module;
    this.isDebugProvider = isDebugProvider;
    this.replaceMrecWithNativeProvider = replaceMrecWithNativeProvider;
  }

  @Override
  public AppodealSystem get() {
    // Both providers are read in argument order, IsDebug first, every time this runs, so any work
    // or side effects inside them happen on every request.
    return provideAppodealSystem(module, isDebugProvider.get(), replaceMrecWithNativeProvider.get());
  }

  public static AdsModule_ProvideAppodealSystemFactory create(AdsModule module,
      Provider<IsDebug> isDebugProvider,
      Provider<ReplaceMrecWithNative> replaceMrecWithNativeProvider) {
    return new AdsModule_ProvideAppodealSystemFactory(module, isDebugProvider, replaceMrecWithNativeProvider);
  }

  /**
   * A null result from the module becomes a NullPointerException carrying the message below
   * instead of a null return.
   */
  public static AppodealSystem provideAppodealSystem(AdsModule instance,
      IsDebug isDebug, ReplaceMrecWithNative replaceMrecWithNative) {
    return Preconditions.checkNotNull(instance.provideAppodealSystem(isDebug, replaceMrecWithNative), "Cannot return null from a non-@Nullable @Provides method");
  }
}

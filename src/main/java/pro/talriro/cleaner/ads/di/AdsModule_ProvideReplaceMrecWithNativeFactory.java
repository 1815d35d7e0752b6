/*
 * Supplies ReplaceMrecWithNative from AdsModule.provideReplaceMrecWithNative, which takes no
 * arguments, so the factory holds only the module. Every get() calls the module method again
 * rather than reusing a previous result.
 */
package pro.talriro.cleaner.ads.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pro.talriro.cleaner.ads.domain.interactor.ads.ReplaceMrecWithNative;

public final class AdsModule_ProvideReplaceMrecWithNativeFactory implements Factory<ReplaceMrecWithNative> {
  private final AdsModule module;

  public AdsModule_ProvideReplaceMrecWithNativeFactory(AdsModule module) {
    this.module = module;
  }

  @Override
  public ReplaceMrecWithNative get() {
    return provideReplaceMrecWithNative(module);
  }

  public static AdsModule_ProvideReplaceMrecWithNativeFactory create(AdsModule module) {
    return new AdsModule_ProvideReplaceMrecWithNativeFactory(module);
  }

  /**
   * A null from the module is turned into NullPointerException with the message below.
   */
  public static ReplaceMrecWithNative provideReplaceMrecWithNative(AdsModule instance) {
    return Preconditions.checkNotNull(instance.provideReplaceMrecWithNative(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

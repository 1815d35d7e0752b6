/*
 * Dagger factory for GetAppVersionName. The module method needs no dependencies, so get only
 * forwards the stored module to MainModule.provideGetAppVersionName.
 */
package pro.talriro.cleaner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pro.talriro.cleaner.domain.interactor.GetAppVersionName;

public final class MainModule_ProvideGetAppVersionNameFactory implements Factory<GetAppVersionName> {
  private final MainModule module;

  public MainModule_ProvideGetAppVersionNameFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public GetAppVersionName get() {
    return provideGetAppVersionName(module);
  }

  public static MainModule_ProvideGetAppVersionNameFactory create(MainModule module) {
    return new MainModule_ProvideGetAppVersionNameFactory(module);
  }

  public static GetAppVersionName provideGetAppVersionName(MainModule instance) {
    // Fails with NullPointerException if the module returns null instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAppVersionName());
  }
}

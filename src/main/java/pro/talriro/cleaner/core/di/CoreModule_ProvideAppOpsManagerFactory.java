/*
 * Supplies AppOpsManager by pulling a Context from contextProvider on each get() and handing it to
 * CoreModule.provideAppOpsManager.
 */
package pro.talriro.cleaner.core.di;

import android.app.AppOpsManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls CoreModule.provideAppOpsManager on every get(); the factory itself keeps no instance.
 */
public final class CoreModule_ProvideAppOpsManagerFactory implements Factory<AppOpsManager> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  /**
   * Only stores its arguments; no Context is read until get() runs.
   */
  public CoreModule_ProvideAppOpsManagerFactory(CoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppOpsManager get() {
    return provideAppOpsManager(module, contextProvider.get());
  }

  public static CoreModule_ProvideAppOpsManagerFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideAppOpsManagerFactory(module, contextProvider);
  }

  /**
   * Static route shared with get(), so both paths pass the same null check; a null from the module
   * ends in NullPointerException.
   */
  public static AppOpsManager provideAppOpsManager(CoreModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppOpsManager(context));
  }
}

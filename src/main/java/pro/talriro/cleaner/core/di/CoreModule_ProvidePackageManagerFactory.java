/*
 * Supplies PackageManager by passing the Context from contextProvider to
 * CoreModule.providePackageManager on each get().
 */
package pro.talriro.cleaner.core.di;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls CoreModule.providePackageManager on every get(); the factory itself keeps no instance.
 */
public final class CoreModule_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvidePackageManagerFactory(CoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    // Per CoreModule above, the result is read straight from the context's packageManager
    // property, with no service lookup or cast.
    return providePackageManager(module, contextProvider.get());
  }

  public static CoreModule_ProvidePackageManagerFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvidePackageManagerFactory(module, contextProvider);
  }

  public static PackageManager providePackageManager(CoreModule instance,
      Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePackageManager(context));
  }
}

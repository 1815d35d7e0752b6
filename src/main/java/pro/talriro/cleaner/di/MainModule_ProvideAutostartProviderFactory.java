/*
 * Dagger factory that produces an AutostartProvider. On each get call it pulls a Context and a
 * PackageManager from their providers and passes both to MainModule.provideAutostartProvider. The
 * factory keeps no cached instance of its own.
 */
package pro.talriro.cleaner.di;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.domain.autostart.AutostartProvider;

public final class MainModule_ProvideAutostartProviderFactory implements Factory<AutostartProvider> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PackageManager> packageManagerProvider;

  public MainModule_ProvideAutostartProviderFactory(MainModule module,
      Provider<Context> contextProvider, Provider<PackageManager> packageManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public AutostartProvider get() {
    // Both providers are queried on every call, context first, and the results are then handed to
    // the static helper.
    return provideAutostartProvider(module, contextProvider.get(), packageManagerProvider.get());
  }

  /**
   * Same result as calling the constructor; create only forwards to it.
   */
  public static MainModule_ProvideAutostartProviderFactory create(MainModule module,
      Provider<Context> contextProvider, Provider<PackageManager> packageManagerProvider) {
    return new MainModule_ProvideAutostartProviderFactory(module, contextProvider, packageManagerProvider);
  }

  public static AutostartProvider provideAutostartProvider(MainModule instance, Context context,
      PackageManager packageManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null can never leak out of get.
    return Preconditions.checkNotNullFromProvides(instance.provideAutostartProvider(context, packageManager));
  }
}

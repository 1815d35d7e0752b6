/*
 * Supplies PowerManager to the dependency graph. get() takes a Context from its provider and
 * passes it, with the module, to the static providePowerManager. That method calls the module
 * method and refuses a null result.
 */
package pro.talriro.cleaner.di;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls MainModule.providePowerManager on every get(); the factory itself keeps no instance.
 */
public final class MainModule_ProvidePowerManagerFactory implements Factory<PowerManager> {
  private final MainModule module;

  /**
   * Asked on every get(); the factory holds no Context between calls.
   */
  private final Provider<Context> contextProvider;

  public MainModule_ProvidePowerManagerFactory(MainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PowerManager get() {
    return providePowerManager(module, contextProvider.get());
  }

  public static MainModule_ProvidePowerManagerFactory create(MainModule module,
      Provider<Context> contextProvider) {
    return new MainModule_ProvidePowerManagerFactory(module, contextProvider);
  }

  public static PowerManager providePowerManager(MainModule instance,
      Context context) {
    // A null from MainModule.providePowerManager makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePowerManager(context));
  }
}

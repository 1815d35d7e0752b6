/*
 * Supplies ActivityManager to the graph by reading a Context from contextProvider on each get()
 * and passing it to CoreModule.provideActivityManager.
 */
package pro.talriro.cleaner.core.di;

import android.app.ActivityManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls CoreModule.provideActivityManager on every get(); the factory itself keeps no instance.
 */
public final class CoreModule_ProvideActivityManagerFactory implements Factory<ActivityManager> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvideActivityManagerFactory(CoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityManager get() {
    // The context is requested again on every call rather than stored, so the factory holds only
    // the provider.
    return provideActivityManager(module, contextProvider.get());
  }

  public static CoreModule_ProvideActivityManagerFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideActivityManagerFactory(module, contextProvider);
  }

  public static ActivityManager provideActivityManager(CoreModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no null
    // manager reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityManager(context));
  }
}

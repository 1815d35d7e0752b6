/*
 * Supplies NotificationManager by taking a Context from contextProvider on each get() and passing
 * it to CoreModule.provideNotificationManager.
 */
package pro.talriro.cleaner.core.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls CoreModule.provideNotificationManager on every get(); the factory itself keeps no instance.
 */
public final class CoreModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvideNotificationManagerFactory(CoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // Every call re-enters the module, which per CoreModule above looks the service up again from
    // the context and casts it.
    return provideNotificationManager(module, contextProvider.get());
  }

  public static CoreModule_ProvideNotificationManagerFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideNotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager provideNotificationManager(CoreModule instance,
      Context context) {
    // A null from the module is rejected with NullPointerException, so callers can rely on a
    // non-null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(context));
  }
}

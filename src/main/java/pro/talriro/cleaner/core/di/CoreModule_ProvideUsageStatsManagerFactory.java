/*
 * Supplies UsageStatsManager by reading a Context from contextProvider on each get() and passing
 * it to CoreModule.provideUsageStatsManager.
 */
package pro.talriro.cleaner.core.di;

import android.app.usage.UsageStatsManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls CoreModule.provideUsageStatsManager on every get(); the factory itself keeps no instance.
 */
public final class CoreModule_ProvideUsageStatsManagerFactory implements Factory<UsageStatsManager> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvideUsageStatsManagerFactory(CoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UsageStatsManager get() {
    // Per CoreModule above, the module looks up USAGE_STATS_SERVICE from this context and casts
    // the result.
    return provideUsageStatsManager(module, contextProvider.get());
  }

  public static CoreModule_ProvideUsageStatsManagerFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideUsageStatsManagerFactory(module, contextProvider);
  }

  public static UsageStatsManager provideUsageStatsManager(CoreModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no null
    // manager is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideUsageStatsManager(context));
  }
}

/*
 * Builds the usage-stats permission checker from two inputs, a Context and an AppOpsManager, each
 * taken from its own provider on every get(). CoreModule then pairs them in an
 * IsUsageStatsPermissionGrantedImpl.
 */
package pro.talriro.cleaner.core.di;

import android.app.AppOpsManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.core.domain.interactor.IsUsageStatsPermissionGranted;

/**
 * Calls CoreModule.provideIsUsageStatsPermissionGranted on every get(); the factory itself keeps no instance.
 */
public final class CoreModule_ProvideIsUsageStatsPermissionGrantedFactory implements Factory<IsUsageStatsPermissionGranted> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  /**
   * Read on each get() like contextProvider; nothing is cached between calls.
   */
  private final Provider<AppOpsManager> appOpsManagerProvider;

  public CoreModule_ProvideIsUsageStatsPermissionGrantedFactory(CoreModule module,
      Provider<Context> contextProvider,
      Provider<AppOpsManager> appOpsManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appOpsManagerProvider = appOpsManagerProvider;
  }

  @Override
  public IsUsageStatsPermissionGranted get() {
    // Java evaluates the arguments left to right, so contextProvider is asked before
    // appOpsManagerProvider; if either throws, the module is not called.
    return provideIsUsageStatsPermissionGranted(module, contextProvider.get(), appOpsManagerProvider.get());
  }

  public static CoreModule_ProvideIsUsageStatsPermissionGrantedFactory create(CoreModule module,
      Provider<Context> contextProvider,
      Provider<AppOpsManager> appOpsManagerProvider) {
    return new CoreModule_ProvideIsUsageStatsPermissionGrantedFactory(module, contextProvider, appOpsManagerProvider);
  }

  public static IsUsageStatsPermissionGranted provideIsUsageStatsPermissionGranted(CoreModule instance,
      Context context,
      AppOpsManager appOpsManager) {
    // checkNotNullFromProvides turns a null checker from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIsUsageStatsPermissionGranted(context, appOpsManager));
  }
}

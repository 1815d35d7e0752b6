/*
 * Builds KillApps through the module's provideKillApps, which needs both an ActivityManager and a
 * GetAllInstalledApps. get() reads the two providers, ActivityManager first, then hands both
 * values and the module to the static provideKillApps helper. That helper calls the module and
 * throws if it returns null. Nothing is cached, so each get() reads both providers afresh.
 */
package pro.talriro.cleaner.process_manager.di;

import android.app.ActivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.process_manager.domain.interactor.GetAllInstalledApps;
import pro.talriro.cleaner.process_manager.domain.interactor.KillApps;

public final class ProcessManagerModule_ProvideKillAppsFactory implements Factory<KillApps> {
  private final ProcessManagerModule module;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<GetAllInstalledApps> getAllInstalledAppsProvider;

  public ProcessManagerModule_ProvideKillAppsFactory(ProcessManagerModule module,
      Provider<ActivityManager> activityManagerProvider,
      Provider<GetAllInstalledApps> getAllInstalledAppsProvider) {
    this.module = module;
    this.activityManagerProvider = activityManagerProvider;
    this.getAllInstalledAppsProvider = getAllInstalledAppsProvider;
  }

  @Override
  public KillApps get() {
    return provideKillApps(module, activityManagerProvider.get(), getAllInstalledAppsProvider.get());
  }

  public static ProcessManagerModule_ProvideKillAppsFactory create(ProcessManagerModule module,
      Provider<ActivityManager> activityManagerProvider,
      Provider<GetAllInstalledApps> getAllInstalledAppsProvider) {
    return new ProcessManagerModule_ProvideKillAppsFactory(module, activityManagerProvider, getAllInstalledAppsProvider);
  }

  /**
   * This can be used without a factory instance when both dependencies are already at hand. A null
   * from the module method raises an exception here instead of being passed on.
   */
  public static KillApps provideKillApps(ProcessManagerModule instance,
      ActivityManager activityManager, GetAllInstalledApps getAllInstalledApps) {
    return Preconditions.checkNotNullFromProvides(instance.provideKillApps(activityManager, getAllInstalledApps));
  }
}

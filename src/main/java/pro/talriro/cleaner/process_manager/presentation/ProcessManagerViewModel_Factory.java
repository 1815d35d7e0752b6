/*
 * Creates ProcessManagerViewModel instances from a KillApps and an ActivityManager. get() reads
 * both providers each time and calls newInstance, which invokes the constructor directly. Unlike
 * the module factories there is no null check, since a constructor cannot yield null.
 */
package pro.talriro.cleaner.process_manager.presentation;

import android.app.ActivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.talriro.cleaner.process_manager.domain.interactor.KillApps;

public final class ProcessManagerViewModel_Factory implements Factory<ProcessManagerViewModel> {
  private final Provider<KillApps> killAppsProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  public ProcessManagerViewModel_Factory(Provider<KillApps> killAppsProvider,
      Provider<ActivityManager> activityManagerProvider) {
    this.killAppsProvider = killAppsProvider;
    this.activityManagerProvider = activityManagerProvider;
  }

  @Override
  public ProcessManagerViewModel get() {
    // A fresh view model is built on every call, because this factory holds no instance of its
    // own.
    return newInstance(killAppsProvider.get(), activityManagerProvider.get());
  }

  public static ProcessManagerViewModel_Factory create(Provider<KillApps> killAppsProvider,
      Provider<ActivityManager> activityManagerProvider) {
    return new ProcessManagerViewModel_Factory(killAppsProvider, activityManagerProvider);
  }

  public static ProcessManagerViewModel newInstance(KillApps killApps,
      ActivityManager activityManager) {
    return new ProcessManagerViewModel(killApps, activityManager);
  }
}

/*
 * Turns the module's provideGetAllInstalledApps method into a Factory of GetAllInstalledApps.
 * get() takes a PackageManager from the supplied provider and passes it, with the held module
 * instance, to the static helper. That helper calls the module and throws if the module returns
 * null. No result is stored, so every get() call goes through the module again.
 */
package pro.talriro.cleaner.process_manager.di;

import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.process_manager.domain.interactor.GetAllInstalledApps;

public final class ProcessManagerModule_ProvideGetAllInstalledAppsFactory implements Factory<GetAllInstalledApps> {
  private final ProcessManagerModule module;

  private final Provider<PackageManager> packageManagerProvider;

  public ProcessManagerModule_ProvideGetAllInstalledAppsFactory(ProcessManagerModule module,
      Provider<PackageManager> packageManagerProvider) {
    this.module = module;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public GetAllInstalledApps get() {
    // The PackageManager is fetched at call time rather than in the constructor, so the dependency
    // is resolved only when a GetAllInstalledApps is requested.
    return provideGetAllInstalledApps(module, packageManagerProvider.get());
  }

  public static ProcessManagerModule_ProvideGetAllInstalledAppsFactory create(
      ProcessManagerModule module, Provider<PackageManager> packageManagerProvider) {
    return new ProcessManagerModule_ProvideGetAllInstalledAppsFactory(module, packageManagerProvider);
  }

  public static GetAllInstalledApps provideGetAllInstalledApps(ProcessManagerModule instance,
      PackageManager packageManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetAllInstalledApps(packageManager));
  }
}

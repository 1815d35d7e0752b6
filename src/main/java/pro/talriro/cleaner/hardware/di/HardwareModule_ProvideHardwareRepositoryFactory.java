/*
 * Supplies HardwareRepository by reading an ActivityManager from its provider on each get(). It
 * passes that manager to HardwareModule.provideHardwareRepository through the static helper, which
 * rejects a null result. The GetNumberOfCores and GetTechReport factories take a provider of
 * HardwareRepository, which is the type this factory produces.
 */
package pro.talriro.cleaner.hardware.di;

import android.app.ActivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.hardware.data.repository.HardwareRepository;

public final class HardwareModule_ProvideHardwareRepositoryFactory implements Factory<HardwareRepository> {
  private final HardwareModule module;

  private final Provider<ActivityManager> activityManagerProvider;

  public HardwareModule_ProvideHardwareRepositoryFactory(HardwareModule module,
      Provider<ActivityManager> activityManagerProvider) {
    this.module = module;
    this.activityManagerProvider = activityManagerProvider;
  }

  @Override
  public HardwareRepository get() {
    return provideHardwareRepository(module, activityManagerProvider.get());
  }

  public static HardwareModule_ProvideHardwareRepositoryFactory create(HardwareModule module,
      Provider<ActivityManager> activityManagerProvider) {
    return new HardwareModule_ProvideHardwareRepositoryFactory(module, activityManagerProvider);
  }

  public static HardwareRepository provideHardwareRepository(HardwareModule instance,
      ActivityManager activityManager) {
    // Throws if the module returns null, so dependents never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideHardwareRepository(activityManager));
  }
}

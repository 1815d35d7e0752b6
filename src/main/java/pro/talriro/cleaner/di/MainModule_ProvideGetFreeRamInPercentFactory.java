/*
 * Dagger factory for GetFreeRamInPercent. Each get call pulls an ActivityManager from its provider
 * and forwards it to MainModule.provideGetFreeRamInPercent.
 */
package pro.talriro.cleaner.di;

import android.app.ActivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.domain.interactor.GetFreeRamInPercent;

public final class MainModule_ProvideGetFreeRamInPercentFactory implements Factory<GetFreeRamInPercent> {
  private final MainModule module;

  private final Provider<ActivityManager> activityManagerProvider;

  public MainModule_ProvideGetFreeRamInPercentFactory(MainModule module,
      Provider<ActivityManager> activityManagerProvider) {
    this.module = module;
    this.activityManagerProvider = activityManagerProvider;
  }

  @Override
  public GetFreeRamInPercent get() {
    // The ActivityManager is resolved per call and not stored between calls.
    return provideGetFreeRamInPercent(module, activityManagerProvider.get());
  }

  public static MainModule_ProvideGetFreeRamInPercentFactory create(MainModule module,
      Provider<ActivityManager> activityManagerProvider) {
    return new MainModule_ProvideGetFreeRamInPercentFactory(module, activityManagerProvider);
  }

  public static GetFreeRamInPercent provideGetFreeRamInPercent(MainModule instance,
      ActivityManager activityManager) {
    // A null from the module method is turned into a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGetFreeRamInPercent(activityManager));
  }
}

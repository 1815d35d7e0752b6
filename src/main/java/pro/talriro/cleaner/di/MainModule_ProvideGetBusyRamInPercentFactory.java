/*
 * Dagger factory for GetBusyRamInPercent. On each get call it takes an ActivityManager from its
 * provider and passes it to MainModule.provideGetBusyRamInPercent.
 */
package pro.talriro.cleaner.di;

import android.app.ActivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.domain.interactor.GetBusyRamInPercent;

public final class MainModule_ProvideGetBusyRamInPercentFactory implements Factory<GetBusyRamInPercent> {
  private final MainModule module;

  private final Provider<ActivityManager> activityManagerProvider;

  public MainModule_ProvideGetBusyRamInPercentFactory(MainModule module,
      Provider<ActivityManager> activityManagerProvider) {
    this.module = module;
    this.activityManagerProvider = activityManagerProvider;
  }

  @Override
  public GetBusyRamInPercent get() {
    // The ActivityManager is fetched at call time, so the factory itself holds no reference to one
    // between calls.
    return provideGetBusyRamInPercent(module, activityManagerProvider.get());
  }

  public static MainModule_ProvideGetBusyRamInPercentFactory create(MainModule module,
      Provider<ActivityManager> activityManagerProvider) {
    return new MainModule_ProvideGetBusyRamInPercentFactory(module, activityManagerProvider);
  }

  public static GetBusyRamInPercent provideGetBusyRamInPercent(MainModule instance,
      ActivityManager activityManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetBusyRamInPercent(activityManager));
  }
}

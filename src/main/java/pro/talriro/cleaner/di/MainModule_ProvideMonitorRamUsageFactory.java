/*
 * Dagger factory for MonitorRamUsage, which is built on a GetFreeRamInPercent. Each get call
 * resolves that dependency through its provider and passes it to
 * MainModule.provideMonitorRamUsage.
 */
package pro.talriro.cleaner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.domain.interactor.GetFreeRamInPercent;
import pro.talriro.cleaner.domain.interactor.MonitorRamUsage;

public final class MainModule_ProvideMonitorRamUsageFactory implements Factory<MonitorRamUsage> {
  private final MainModule module;

  private final Provider<GetFreeRamInPercent> getFreeRamInPercentProvider;

  public MainModule_ProvideMonitorRamUsageFactory(MainModule module,
      Provider<GetFreeRamInPercent> getFreeRamInPercentProvider) {
    this.module = module;
    this.getFreeRamInPercentProvider = getFreeRamInPercentProvider;
  }

  @Override
  public MonitorRamUsage get() {
    // Resolving GetFreeRamInPercent may in turn pull an ActivityManager, depending on how its
    // provider is wired.
    return provideMonitorRamUsage(module, getFreeRamInPercentProvider.get());
  }

  public static MainModule_ProvideMonitorRamUsageFactory create(MainModule module,
      Provider<GetFreeRamInPercent> getFreeRamInPercentProvider) {
    // Same result as the constructor; create only forwards its arguments.
    return new MainModule_ProvideMonitorRamUsageFactory(module, getFreeRamInPercentProvider);
  }

  public static MonitorRamUsage provideMonitorRamUsage(MainModule instance,
      GetFreeRamInPercent getFreeRamInPercent) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMonitorRamUsage(getFreeRamInPercent));
  }
}

/*
 * Fills the dependency fields of an already-constructed StatusService rather than creating one.
 * injectMembers reads each provider once and hands the value to a static setter that assigns the
 * matching field directly. For that to compile, those fields must be non-private and visible
 * within this package. The injector itself keeps only providers, so it can be reused across
 * instances.
 */
package pro.talriro.cleaner.service;

import android.app.NotificationManager;
import android.os.PowerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.talriro.cleaner.data.data.repository.AppPreferences;
import pro.talriro.cleaner.domain.interactor.GetFreeRamInPercent;
import pro.talriro.cleaner.domain.interactor.MonitorRamUsage;

public final class StatusService_MembersInjector implements MembersInjector<StatusService> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<PowerManager> powerManagerProvider;

  private final Provider<GetFreeRamInPercent> getFreeRamInPercentProvider;

  private final Provider<MonitorRamUsage> monitorRamUsageProvider;

  /**
   * The providers are stored, not queried, so nothing is resolved until injectMembers runs.
   */
  public StatusService_MembersInjector(Provider<AppPreferences> appPreferencesProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PowerManager> powerManagerProvider,
      Provider<GetFreeRamInPercent> getFreeRamInPercentProvider,
      Provider<MonitorRamUsage> monitorRamUsageProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.powerManagerProvider = powerManagerProvider;
    this.getFreeRamInPercentProvider = getFreeRamInPercentProvider;
    this.monitorRamUsageProvider = monitorRamUsageProvider;
  }

  /**
   * This returns the interface type, so callers depend only on MembersInjector of StatusService.
   */
  public static MembersInjector<StatusService> create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PowerManager> powerManagerProvider,
      Provider<GetFreeRamInPercent> getFreeRamInPercentProvider,
      Provider<MonitorRamUsage> monitorRamUsageProvider) {
    return new StatusService_MembersInjector(appPreferencesProvider, notificationManagerProvider, powerManagerProvider, getFreeRamInPercentProvider, monitorRamUsageProvider);
  }

  /**
   * Fields are assigned in declaration order. If a provider throws, fields set earlier stay set
   * and later ones remain untouched. Calling this twice on the same instance replaces every field
   * with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(StatusService instance) {
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectPowerManager(instance, powerManagerProvider.get());
    injectGetFreeRamInPercent(instance, getFreeRamInPercentProvider.get());
    injectMonitorRamUsage(instance, monitorRamUsageProvider.get());
  }

  /**
   * Each static setter works on its own, for example to set one field on a StatusService without
   * building the whole injector.
   */
  public static void injectAppPreferences(StatusService instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectNotificationManager(StatusService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectPowerManager(StatusService instance, PowerManager powerManager) {
    instance.powerManager = powerManager;
  }

  public static void injectGetFreeRamInPercent(StatusService instance,
      GetFreeRamInPercent getFreeRamInPercent) {
    instance.getFreeRamInPercent = getFreeRamInPercent;
  }

  public static void injectMonitorRamUsage(StatusService instance,
      MonitorRamUsage monitorRamUsage) {
    instance.monitorRamUsage = monitorRamUsage;
  }
}

/*
 * Fills four fields of a MainActivity. injectMembers asks each provider for a value and writes it
 * through one static setter per field, in the order in-app messaging, link manager, ads, smart
 * rate. The static setters assign the fields directly, so those fields on MainActivity must stay
 * visible to this package, and renaming one requires changing its setter.
 */
package pro.talriro.cleaner.presentation.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.talriro.cleaner.ads.domain.interactor.ads.InitializeAds;
import pro.talriro.cleaner.domain.interactor.InitInAppMessaging;
import pro.talriro.cleaner.domain.navigator.LinkManager;
import pro.talriro.cleaner.domain.smart_rate.SmartRate;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each provider is held rather than its value, so every injection gets whatever the provider
   * returns at that time.
   */
  private final Provider<InitInAppMessaging> initInAppMessagingProvider;

  private final Provider<LinkManager> linkManagerProvider;

  private final Provider<InitializeAds> initializeAdsProvider;

  private final Provider<SmartRate> smartRateProvider;

  public MainActivity_MembersInjector(Provider<InitInAppMessaging> initInAppMessagingProvider,
      Provider<LinkManager> linkManagerProvider, Provider<InitializeAds> initializeAdsProvider,
      Provider<SmartRate> smartRateProvider) {
    this.initInAppMessagingProvider = initInAppMessagingProvider;
    this.linkManagerProvider = linkManagerProvider;
    this.initializeAdsProvider = initializeAdsProvider;
    this.smartRateProvider = smartRateProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<InitInAppMessaging> initInAppMessagingProvider,
      Provider<LinkManager> linkManagerProvider, Provider<InitializeAds> initializeAdsProvider,
      Provider<SmartRate> smartRateProvider) {
    return new MainActivity_MembersInjector(initInAppMessagingProvider, linkManagerProvider, initializeAdsProvider, smartRateProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each provider is queried once per injection; if one throws, injection stops and the later
    // fields stay unset.
    injectInitInAppMessaging(instance, initInAppMessagingProvider.get());
    injectLinkManager(instance, linkManagerProvider.get());
    injectInitializeAds(instance, initializeAdsProvider.get());
    injectSmartRate(instance, smartRateProvider.get());
  }

  /**
   * Static so a caller can set this one field without building the whole injector.
   */
  public static void injectInitInAppMessaging(MainActivity instance,
      InitInAppMessaging initInAppMessaging) {
    instance.initInAppMessaging = initInAppMessaging;
  }

  public static void injectLinkManager(MainActivity instance, LinkManager linkManager) {
    instance.linkManager = linkManager;
  }

  public static void injectInitializeAds(MainActivity instance, InitializeAds initializeAds) {
    instance.initializeAds = initializeAds;
  }

  public static void injectSmartRate(MainActivity instance, SmartRate smartRate) {
    instance.smartRate = smartRate;
  }
}

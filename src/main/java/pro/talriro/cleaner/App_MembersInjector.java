/*
 * Fills the five dependency fields of an App. It holds one provider per field, and injectMembers
 * pulls a value from each provider and assigns it through the static setters in a fixed order.
 * Those setters write fields directly, so App's fields cannot be private.
 */
package pro.talriro.cleaner;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.talriro.cleaner.analytics.domain.interactor.analytics.InitializeAnalytics;
import pro.talriro.cleaner.hardware.domain.interactor.GetTechReport;
import pro.talriro.cleaner.hardware.domain.interactor.GetTemperature;
import pro.talriro.cleaner.pro.domain.interactor.IsProSubscriber;

import timber.log.Timber;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<Timber.Tree> timberTreeProvider;

  private final Provider<GetTechReport> getTechReportProvider;

  private final Provider<GetTemperature> getTemperatureProvider;

  private final Provider<InitializeAnalytics> initializeAnalyticsProvider;

  private final Provider<IsProSubscriber> isProSubscriberProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs, so building the
   * injector never creates dependencies.
   */
  public App_MembersInjector(Provider<Timber.Tree> timberTreeProvider,
      Provider<GetTechReport> getTechReportProvider,
      Provider<GetTemperature> getTemperatureProvider,
      Provider<InitializeAnalytics> initializeAnalyticsProvider,
      Provider<IsProSubscriber> isProSubscriberProvider) {
    this.timberTreeProvider = timberTreeProvider;
    this.getTechReportProvider = getTechReportProvider;
    this.getTemperatureProvider = getTemperatureProvider;
    this.initializeAnalyticsProvider = initializeAnalyticsProvider;
    this.isProSubscriberProvider = isProSubscriberProvider;
  }

  /**
   * Static factory returning the same injector the constructor builds; the arguments keep the
   * constructor's order.
   */
  public static MembersInjector<App> create(Provider<Timber.Tree> timberTreeProvider,
      Provider<GetTechReport> getTechReportProvider,
      Provider<GetTemperature> getTemperatureProvider,
      Provider<InitializeAnalytics> initializeAnalyticsProvider,
      Provider<IsProSubscriber> isProSubscriberProvider) {
    return new App_MembersInjector(timberTreeProvider, getTechReportProvider, getTemperatureProvider, initializeAnalyticsProvider, isProSubscriberProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // get() runs on every injection, so each call receives whatever instance the provider's scope
    // yields; the timber tree is set first and the subscriber check last.
    injectTimberTree(instance, timberTreeProvider.get());
    injectGetTechReport(instance, getTechReportProvider.get());
    injectGetTemperature(instance, getTemperatureProvider.get());
    injectInitializeAnalytics(instance, initializeAnalyticsProvider.get());
    injectIsProSubscriber(instance, isProSubscriberProvider.get());
  }

  /**
   * Static so a caller that already holds a value can set the field without an injector; there is
   * no null check, and a null argument is stored as is.
   */
  public static void injectTimberTree(App instance, Timber.Tree timberTree) {
    instance.timberTree = timberTree;
  }

  public static void injectGetTechReport(App instance, GetTechReport getTechReport) {
    instance.getTechReport = getTechReport;
  }

  public static void injectGetTemperature(App instance, GetTemperature getTemperature) {
    instance.getTemperature = getTemperature;
  }

  public static void injectInitializeAnalytics(App instance,
      InitializeAnalytics initializeAnalytics) {
    instance.initializeAnalytics = initializeAnalytics;
  }

  public static void injectIsProSubscriber(App instance, IsProSubscriber isProSubscriber) {
    instance.isProSubscriber = isProSubscriber;
  }
}

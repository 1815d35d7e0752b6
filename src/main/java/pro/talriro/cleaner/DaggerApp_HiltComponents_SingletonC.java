/*
 * Builds the application-wide object graph for the cleaner app with Dagger and Hilt, and hands out
 * child components for retained activity state, activities, fragments, views, view models and
 * services. Builder collects the module instances, the constructor stores them, and initialize
 * wires one caching provider per binding; each is a SwitchingProvider whose integer id picks which
 * module factory method runs on the first get(). Child components keep references to their parents
 * and read the parents' provider fields directly, so an object cached here is shared by every
 * screen and service. Injection methods call get() on providers in a fixed order and pass the
 * results to the matching MembersInjector helpers. Every provider field must be assigned by
 * initialize before any get() runs, because SwitchingProvider reads those fields lazily.
 */
package pro.talriro.cleaner;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.app.Service;
import android.app.usage.UsageStatsManager;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.PowerManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import data.repository.CardContactsDeletionRoomRepository;

import di.CardContactDeletionModule;
import di.CardContactDeletionModule_ProvideCardContactDeletionDAOFactory;
import di.CardContactDeletionModule_ProvideCardContactDeletionDatabaseFactory;
import di.CardContactDeletionModule_ProvideCardContactDeletionRoomRepositoryFactory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import presentation.CardContactDeleteFragment;
import presentation.CardContactsSortFragment;
import presentation.CardContactsViewModel;
import presentation.CardContactsViewModel_HiltModules_KeyModule_ProvideFactory;
import presentation.CardSortContactsWarningFragment;
import presentation.CardSortDeleteAllContactsFragment;

import pro.talriro.cleaner.ads.di.AdsModule;
import pro.talriro.cleaner.ads.di.AdsModule_ProvideAppodealProviderFactory;
import pro.talriro.cleaner.ads.di.AdsModule_ProvideAppodealSystemFactory;
import pro.talriro.cleaner.ads.di.AdsModule_ProvideInitializeAdsFactory;
import pro.talriro.cleaner.ads.di.AdsModule_ProvideIsProVersionFactory;
import pro.talriro.cleaner.ads.di.AdsModule_ProvideReplaceMrecWithNativeFactory;
import pro.talriro.cleaner.ads.domain.interactor.ads.InitializeAds;
import pro.talriro.cleaner.ads.domain.interactor.ads.IsProVersion;
import pro.talriro.cleaner.ads.domain.interactor.ads.ReplaceMrecWithNative;
import pro.talriro.cleaner.ads.domain.provider.AppodealProvider;
import pro.talriro.cleaner.ads.domain.system.AppodealSystem;
import pro.talriro.cleaner.analytics.di.AnalyticsModule;
import pro.talriro.cleaner.analytics.di.AnalyticsModule_ProvideAnalyticsProxyFactory;
import pro.talriro.cleaner.analytics.di.AnalyticsModule_ProvideFirebaseAnalyticsSystemFactory;
import pro.talriro.cleaner.analytics.di.AnalyticsModule_ProvideHsAnalyticsSystemFactory;
import pro.talriro.cleaner.analytics.di.AnalyticsModule_ProvideInitializeAnalyticsFactory;
import pro.talriro.cleaner.analytics.di.AnalyticsModule_ProvideIsExperimentalOnboardingPermissionsActiveFactory;
import pro.talriro.cleaner.analytics.di.AnalyticsModule_ProvideIsExperimentalOnboardingProActiveFactory;
import pro.talriro.cleaner.analytics.di.AnalyticsModule_ProvideIsExperimentalOnboardingSkipActiveFactory;
import pro.talriro.cleaner.analytics.di.AnalyticsModule_ProvideMixpanelAnalyticsSystemFactory;
import pro.talriro.cleaner.analytics.di.AnalyticsModule_ProvideMyTrackerAnalyticsSystemFactory;
import pro.talriro.cleaner.analytics.di.AnalyticsModule_ProvideUxCamAnalyticsSystemFactory;
import pro.talriro.cleaner.analytics.domain.AnalyticsProxy;
import pro.talriro.cleaner.analytics.domain.interactor.analytics.InitializeAnalytics;
import pro.talriro.cleaner.analytics.domain.interactor.analytics.IsExperimentalOnboardingCleanupActive;
import pro.talriro.cleaner.analytics.domain.interactor.analytics.IsExperimentalOnboardingPermissionsActive;
import pro.talriro.cleaner.analytics.domain.interactor.analytics.IsExperimentalOnboardingProActive;
import pro.talriro.cleaner.analytics.domain.system.FirebaseAnalyticsSystem;
import pro.talriro.cleaner.analytics.domain.system.HsAnalyticsSystem;
import pro.talriro.cleaner.analytics.domain.system.MixpanelAnalyticsSystem;
import pro.talriro.cleaner.analytics.domain.system.MyTrackerAnalyticsSystem;
import pro.talriro.cleaner.analytics.domain.system.UxCamAnalyticsSystem;
import pro.talriro.cleaner.apps_manager.data.repository.AppsRepository;
import pro.talriro.cleaner.apps_manager.di.AppsManagerModule;
import pro.talriro.cleaner.apps_manager.di.AppsManagerModule_ProvideAppsRepositoryFactory;
import pro.talriro.cleaner.apps_manager.di.AppsManagerModule_ProvideGetAppsFactory;
import pro.talriro.cleaner.apps_manager.di.AppsManagerModule_ProvideGetAppsSizeFactory;
import pro.talriro.cleaner.apps_manager.di.AppsManagerModule_ProvideInstalledAppsComparatorFactory;
import pro.talriro.cleaner.apps_manager.domain.interactor.GetApps;
import pro.talriro.cleaner.apps_manager.domain.interactor.GetAppsSize;
import pro.talriro.cleaner.apps_manager.domain.interactor.comparators.InstalledAppsComparator;
import pro.talriro.cleaner.apps_manager.presentation.AppsManagerFragment;
import pro.talriro.cleaner.apps_manager.presentation.AppsManagerViewModel;
import pro.talriro.cleaner.apps_manager.presentation.AppsManagerViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.talriro.cleaner.card_photo_deletion.data.repository.CardPhotoDeletionRoomRepository;
import pro.talriro.cleaner.card_photo_deletion.di.CardPhotoDeletionModule;
import pro.talriro.cleaner.card_photo_deletion.di.CardPhotoDeletionModule_ProvideCardPhotoDeletionDAOFactory;
import pro.talriro.cleaner.card_photo_deletion.di.CardPhotoDeletionModule_ProvideCardPhotoDeletionDatabaseFactory;
import pro.talriro.cleaner.card_photo_deletion.di.CardPhotoDeletionModule_ProvideCardPhotoDeletionRoomRepositoryFactory;
import pro.talriro.cleaner.card_photo_deletion.presentation.CardPhotoDeleteFragment;
import pro.talriro.cleaner.card_photo_deletion.presentation.CardPhotoDeleteViewModel;
import pro.talriro.cleaner.card_photo_deletion.presentation.CardPhotoDeleteViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.talriro.cleaner.card_photo_deletion.presentation.CardPhotosSortFragment;
import pro.talriro.cleaner.card_photo_deletion.presentation.CardSortDeleteAllPhotosFragment;
import pro.talriro.cleaner.card_photo_deletion.presentation.CardSortPhotosWarningFragment;
import pro.talriro.cleaner.core.di.CoreModule;
import pro.talriro.cleaner.core.di.CoreModule_ProvideActivityManagerFactory;
import pro.talriro.cleaner.core.di.CoreModule_ProvideAppOpsManagerFactory;
import pro.talriro.cleaner.core.di.CoreModule_ProvideIsContactsPermissionGrantedFactory;
import pro.talriro.cleaner.core.di.CoreModule_ProvideIsDebugFactory;
import pro.talriro.cleaner.core.di.CoreModule_ProvideIsFilesPermissionGrantedFactory;
import pro.talriro.cleaner.core.di.CoreModule_ProvideIsUsageStatsPermissionGrantedFactory;
import pro.talriro.cleaner.core.di.CoreModule_ProvideNotificationManagerFactory;
import pro.talriro.cleaner.core.di.CoreModule_ProvidePackageManagerFactory;
import pro.talriro.cleaner.core.di.CoreModule_ProvideResourcesFactory;
import pro.talriro.cleaner.core.di.CoreModule_ProvideTimberTreeFactory;
import pro.talriro.cleaner.core.di.CoreModule_ProvideUsageStatsManagerFactory;
import pro.talriro.cleaner.core.domain.interactor.IsContactsPermissionGranted;
import pro.talriro.cleaner.core.domain.interactor.IsDebug;
import pro.talriro.cleaner.core.domain.interactor.IsFilesPermissionGranted;
import pro.talriro.cleaner.core.domain.interactor.IsUsageStatsPermissionGranted;
import pro.talriro.cleaner.data.data.repository.AppPreferences;
import pro.talriro.cleaner.data.data.repository.ContactsRepository;
import pro.talriro.cleaner.data.data.repository.ImagesRepository;
import pro.talriro.cleaner.data.di.DataModule;
import pro.talriro.cleaner.data.di.DataModule_ProvideAppPreferencesFactory;
import pro.talriro.cleaner.data.di.DataModule_ProvideContactsRepositoryFactory;
import pro.talriro.cleaner.data.di.DataModule_ProvideContentResolverFactory;
import pro.talriro.cleaner.data.di.DataModule_ProvideDeleteAllContactsFactory;
import pro.talriro.cleaner.data.di.DataModule_ProvideDeleteAllImagesFactory;
import pro.talriro.cleaner.data.di.DataModule_ProvideGetAllContactsFactory;
import pro.talriro.cleaner.data.di.DataModule_ProvideGetAllImagesFactory;
import pro.talriro.cleaner.data.di.DataModule_ProvideImagesRepositoryFactory;
import pro.talriro.cleaner.data.di.DataModule_ProvideLoadContactPhotoFactory;
import pro.talriro.cleaner.data.di.DataModule_ProvideLoadImageFactory;
import pro.talriro.cleaner.data.di.DataModule_ProvideLoadPhotoFactory;
import pro.talriro.cleaner.data.di.DataModule_ProvideMergeContactsFactory;
import pro.talriro.cleaner.data.domain.interactor.DeleteAllContacts;
import pro.talriro.cleaner.data.domain.interactor.DeleteAllImages;
import pro.talriro.cleaner.data.domain.interactor.GetAllContacts;
import pro.talriro.cleaner.data.domain.interactor.GetAllImages;
import pro.talriro.cleaner.data.domain.interactor.LoadContactPhoto;
import pro.talriro.cleaner.data.domain.interactor.LoadImage;
import pro.talriro.cleaner.data.domain.interactor.LoadPhoto;
import pro.talriro.cleaner.data.domain.interactor.MergeContacts;
import pro.talriro.cleaner.data.domain.interactor.room.dao.CardContactDeletionDao;
import pro.talriro.cleaner.data.domain.interactor.room.dao.CardPhotoDeletionDao;
import pro.talriro.cleaner.data.domain.interactor.room.database.CardContactDeletionDb;
import pro.talriro.cleaner.data.domain.interactor.room.database.CardPhotoDeletionDb;
import pro.talriro.cleaner.di.MainModule;
import pro.talriro.cleaner.di.MainModule_ProvideAutostartProviderFactory;
import pro.talriro.cleaner.di.MainModule_ProvideGetAppVersionNameFactory;
import pro.talriro.cleaner.di.MainModule_ProvideGetAutostartIntentFactory;
import pro.talriro.cleaner.di.MainModule_ProvideGetBusyInternalMemorySizeInGbFactory;
import pro.talriro.cleaner.di.MainModule_ProvideGetBusyRamInPercentFactory;
import pro.talriro.cleaner.di.MainModule_ProvideGetFreeRamInPercentFactory;
import pro.talriro.cleaner.di.MainModule_ProvideGetInternalMemorySizeInPercentFactory;
import pro.talriro.cleaner.di.MainModule_ProvideGetReadCloseOnboardingFactory;
import pro.talriro.cleaner.di.MainModule_ProvideGetSmartRateSessionsCountFactory;
import pro.talriro.cleaner.di.MainModule_ProvideGetTotalInternalMemorySizeInGbFactory;
import pro.talriro.cleaner.di.MainModule_ProvideInitInAppMessagingFactory;
import pro.talriro.cleaner.di.MainModule_ProvideIsAutostartAvailableFactory;
import pro.talriro.cleaner.di.MainModule_ProvideLinkManagerFactory;
import pro.talriro.cleaner.di.MainModule_ProvideMonitorRamUsageFactory;
import pro.talriro.cleaner.di.MainModule_ProvidePowerManagerFactory;
import pro.talriro.cleaner.di.MainModule_ProvideShouldShowSmartRateFactory;
import pro.talriro.cleaner.di.MainModule_ProvideSmartRateFactory;
import pro.talriro.cleaner.di.MainModule_ProvideSmartRateShowFactory;
import pro.talriro.cleaner.di.MainModule_ProvideUpdateSmartRateSessionsCountFactory;
import pro.talriro.cleaner.di.MainModule_ProvideUpdateSmartRateShowFactory;
import pro.talriro.cleaner.domain.autostart.AutostartProvider;
import pro.talriro.cleaner.domain.interactor.GetAppVersionName;
import pro.talriro.cleaner.domain.interactor.GetAutostartIntent;
import pro.talriro.cleaner.domain.interactor.GetBusyInternalMemorySizeInGb;
import pro.talriro.cleaner.domain.interactor.GetBusyRamInPercent;
import pro.talriro.cleaner.domain.interactor.GetFreeRamInPercent;
import pro.talriro.cleaner.domain.interactor.GetInternalMemorySizeInPercent;
import pro.talriro.cleaner.domain.interactor.GetSmartRateSessionsCount;
import pro.talriro.cleaner.domain.interactor.GetSmartRateShow;
import pro.talriro.cleaner.domain.interactor.GetTotalInternalMemorySizeInGb;
import pro.talriro.cleaner.domain.interactor.InitInAppMessaging;
import pro.talriro.cleaner.domain.interactor.IsAutostartAvailable;
import pro.talriro.cleaner.domain.interactor.MonitorRamUsage;
import pro.talriro.cleaner.domain.interactor.ReadCloseOnboarding;
import pro.talriro.cleaner.domain.interactor.ShouldShowSmartRate;
import pro.talriro.cleaner.domain.interactor.UpdateSmartRateSessionsCount;
import pro.talriro.cleaner.domain.interactor.UpdateSmartRateShow;
import pro.talriro.cleaner.domain.navigator.LinkManager;
import pro.talriro.cleaner.domain.receivers.BootReceiver;
import pro.talriro.cleaner.domain.smart_rate.SmartRate;
import pro.talriro.cleaner.duplicates_manager.di.DuplicatesModule;
import pro.talriro.cleaner.duplicates_manager.di.DuplicatesModule_ProvideProcessRepositoryFactory;
import pro.talriro.cleaner.duplicates_manager.domain.calculator.ContactsCalculator;
import pro.talriro.cleaner.duplicates_manager.presentation.DuplicatesFragment;
import pro.talriro.cleaner.duplicates_manager.presentation.contacts.DuplicateContactsFragment;
import pro.talriro.cleaner.duplicates_manager.presentation.contacts.DuplicateContactsViewModel;
import pro.talriro.cleaner.duplicates_manager.presentation.contacts.DuplicateContactsViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.talriro.cleaner.duplicates_manager.presentation.contacts.access.ContactsAccessFragment;
import pro.talriro.cleaner.duplicates_manager.presentation.contacts.access.ContactsAccessFragment_MembersInjector;
import pro.talriro.cleaner.duplicates_manager.presentation.photos.DuplicateImagesFragment;
import pro.talriro.cleaner.duplicates_manager.presentation.photos.DuplicateImagesViewModel;
import pro.talriro.cleaner.duplicates_manager.presentation.photos.DuplicateImagesViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.talriro.cleaner.duplicates_manager.presentation.photos.access.FilesAccessFragment;
import pro.talriro.cleaner.duplicates_manager.presentation.photos.access.FilesAccessFragment_MembersInjector;
import pro.talriro.cleaner.files.data.repository.FileRepository;
import pro.talriro.cleaner.files.data.repository.StorageRepository;
import pro.talriro.cleaner.files.data.repository.caches.CachesRepository;
import pro.talriro.cleaner.files.di.FilesModule;
import pro.talriro.cleaner.files.di.FilesModule_ProvideCachesRepositoryFactory;
import pro.talriro.cleaner.files.di.FilesModule_ProvideDeleteFilesFactory;
import pro.talriro.cleaner.files.di.FilesModule_ProvideFileRepositoryFactory;
import pro.talriro.cleaner.files.di.FilesModule_ProvideGetCardSdUriFactory;
import pro.talriro.cleaner.files.di.FilesModule_ProvideGetDataCachesFactory;
import pro.talriro.cleaner.files.di.FilesModule_ProvideGetExternalStoragePathsFactory;
import pro.talriro.cleaner.files.di.FilesModule_ProvideGetFilesFactory;
import pro.talriro.cleaner.files.di.FilesModule_ProvideParseDocumentUriFactory;
import pro.talriro.cleaner.files.di.FilesModule_ProvideSortFilesFactory;
import pro.talriro.cleaner.files.di.FilesModule_ProvideStorageRepositoryFactory;
import pro.talriro.cleaner.files.di.FilesModule_ProvideWriteCardSdUriFactory;
import pro.talriro.cleaner.files.domain.interactor.DeleteFiles;
import pro.talriro.cleaner.files.domain.interactor.GetDataCaches;
import pro.talriro.cleaner.files.domain.interactor.GetExternalStoragePaths;
import pro.talriro.cleaner.files.domain.interactor.GetFiles;
import pro.talriro.cleaner.files.domain.interactor.GetSdCardUri;
import pro.talriro.cleaner.files.domain.interactor.ParseDocumentUri;
import pro.talriro.cleaner.files.domain.interactor.SortFiles;
import pro.talriro.cleaner.files.domain.interactor.WriteSdCardUri;
import pro.talriro.cleaner.files.presentation.deep_cleanup.DeepCleanupFragment;
import pro.talriro.cleaner.files.presentation.deep_cleanup.DeepCleanupViewModel;
import pro.talriro.cleaner.files.presentation.deep_cleanup.DeepCleanupViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.talriro.cleaner.files.presentation.files_cleanup.FilesCleanupFragment;
import pro.talriro.cleaner.files.presentation.files_cleanup.FilesCleanupViewModel;
import pro.talriro.cleaner.files.presentation.files_cleanup.FilesCleanupViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.talriro.cleaner.files.presentation.notification.ScCardNotificationActivity;
import pro.talriro.cleaner.hardware.data.repository.HardwareRepository;
import pro.talriro.cleaner.hardware.data.repository.TemperatureRepository;
import pro.talriro.cleaner.hardware.di.HardwareModule;
import pro.talriro.cleaner.hardware.di.HardwareModule_ProvideGetNumberOfCoresFactory;
import pro.talriro.cleaner.hardware.di.HardwareModule_ProvideGetTechReportFactory;
import pro.talriro.cleaner.hardware.di.HardwareModule_ProvideGetTemperatureFactory;
import pro.talriro.cleaner.hardware.di.HardwareModule_ProvideHardwareRepositoryFactory;
import pro.talriro.cleaner.hardware.di.HardwareModule_ProvideTemperatureRepositoryFactory;
import pro.talriro.cleaner.hardware.domain.interactor.GetNumberOfCores;
import pro.talriro.cleaner.hardware.domain.interactor.GetTechReport;
import pro.talriro.cleaner.hardware.domain.interactor.GetTemperature;
import pro.talriro.cleaner.presentation.main.MainActivity;
import pro.talriro.cleaner.presentation.main.MainActivity_MembersInjector;
import pro.talriro.cleaner.presentation.main.MainFragment;
import pro.talriro.cleaner.presentation.main.MainViewModel;
import pro.talriro.cleaner.presentation.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.talriro.cleaner.presentation.onboarding.FirstStepFragment;
import pro.talriro.cleaner.presentation.onboarding.OnboardingViewModel;
import pro.talriro.cleaner.presentation.onboarding.OnboardingViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.talriro.cleaner.presentation.onboarding.PermissionsFragment;
import pro.talriro.cleaner.presentation.onboarding.PermissionsFragment_MembersInjector;
import pro.talriro.cleaner.presentation.onboarding.SecondStepFragment;
import pro.talriro.cleaner.presentation.onboarding.SecondStepFragment_MembersInjector;
import pro.talriro.cleaner.presentation.onboarding.StartFragment;
import pro.talriro.cleaner.presentation.onboarding.notification.OnboardingActivity;
import pro.talriro.cleaner.presentation.settings.SettingsFragment;
import pro.talriro.cleaner.presentation.settings.SettingsFragment_MembersInjector;
import pro.talriro.cleaner.presentation.settings.SettingsViewModel;
import pro.talriro.cleaner.presentation.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.talriro.cleaner.presentation.settings.about_app.AboutAppFragment;
import pro.talriro.cleaner.presentation.settings.change_sd_card.ChangeSdCardPathFragment;
import pro.talriro.cleaner.presentation.smart_rate.SmartRateDialogFragment;
import pro.talriro.cleaner.presentation.smart_rate.SmartRateDialogFragment_MembersInjector;
import pro.talriro.cleaner.presentation.success_screen.SuccessOperationFragment;
import pro.talriro.cleaner.presentation.success_screen.SuccessOperationFragment_MembersInjector;
import pro.talriro.cleaner.presentation.success_screen.SuccessViewModel;
import pro.talriro.cleaner.presentation.success_screen.SuccessViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.talriro.cleaner.presentation.trampoline.TrampolineFragment;
import pro.talriro.cleaner.pro.data.repository.GpBillingRepository;
import pro.talriro.cleaner.pro.di.ProModule;
import pro.talriro.cleaner.pro.di.ProModule_ProvideBuyPurchaseFactory;
import pro.talriro.cleaner.pro.di.ProModule_ProvideGetCurrentSubscriptionTypeFactory;
import pro.talriro.cleaner.pro.di.ProModule_ProvideGetSubscriptionTypesFactory;
import pro.talriro.cleaner.pro.di.ProModule_ProvideGpBillingProviderFactory;
import pro.talriro.cleaner.pro.di.ProModule_ProvideGpBillingRepositoryFactory;
import pro.talriro.cleaner.pro.di.ProModule_ProvideGpBillingSystemFactory;
import pro.talriro.cleaner.pro.di.ProModule_ProvideIsProSubscriberFactory;
import pro.talriro.cleaner.pro.di.ProModule_ProvideRestorePurchasesFactory;
import pro.talriro.cleaner.pro.di.ProModule_ProvideUpdatePurchasesFactory;
import pro.talriro.cleaner.pro.domain.interactor.BuyPurchase;
import pro.talriro.cleaner.pro.domain.interactor.GetCurrentSubscriptionType;
import pro.talriro.cleaner.pro.domain.interactor.GetSubscriptionTypes;
import pro.talriro.cleaner.pro.domain.interactor.IsProSubscriber;
import pro.talriro.cleaner.pro.domain.interactor.RestorePurchases;
import pro.talriro.cleaner.pro.domain.interactor.UpdatePurchases;
import pro.talriro.cleaner.pro.domain.provider.GpBillingProvider;
import pro.talriro.cleaner.pro.domain.system.GpBillingSystem;
import pro.talriro.cleaner.pro.presentation.ProFragment;
import pro.talriro.cleaner.pro.presentation.ProStatusFragment;
import pro.talriro.cleaner.pro.presentation.ProTrampolineFragment;
import pro.talriro.cleaner.pro.presentation.ProViewModel;
import pro.talriro.cleaner.pro.presentation.ProViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.talriro.cleaner.process_manager.data.repository.ProcessRepository;
import pro.talriro.cleaner.process_manager.di.ProcessManagerModule;
import pro.talriro.cleaner.process_manager.di.ProcessManagerModule_ProvideGetAllInstalledAppsFactory;
import pro.talriro.cleaner.process_manager.di.ProcessManagerModule_ProvideKillAppsFactory;
import pro.talriro.cleaner.process_manager.di.ProcessManagerModule_ProvideProcessRepositoryFactory;
import pro.talriro.cleaner.process_manager.domain.interactor.GetAllInstalledApps;
import pro.talriro.cleaner.process_manager.domain.interactor.KillApps;
import pro.talriro.cleaner.process_manager.presentation.ProcessManagerFragment;
import pro.talriro.cleaner.process_manager.presentation.ProcessManagerViewModel;
import pro.talriro.cleaner.process_manager.presentation.ProcessManagerViewModel_HiltModules_KeyModule_ProvideFactory;
import pro.talriro.cleaner.service.StatusService;
import pro.talriro.cleaner.service.StatusService_MembersInjector;
import pro.talriro.dct.di.DctModule;
import pro.talriro.dct.di.DctModule_ProvideDctAlgorithm2DFactory;
import pro.talriro.dct.domain.DctAlgorithm2D;
import pro.talriro.perceptual_hash.di.ImageDiffModule;
import pro.talriro.perceptual_hash.di.ImageDiffModule_ProvideImageDiffCalculatorFactory;
import pro.talriro.perceptual_hash.di.PerceptualHashModule;
import pro.talriro.perceptual_hash.di.PerceptualHashModule_ProvidePerceptualImageHashFactory;
import pro.talriro.perceptual_hash.domain.calculator.ImageDiffCalculator;
import pro.talriro.perceptual_hash.domain.hash.PerceptualImageHash;

import timber.log.Timber;

public final class DaggerApp_HiltComponents_SingletonC extends App_HiltComponents.SingletonC {
  /**
   * Module instances are kept for the component's whole lifetime because SwitchingProvider cases
   * pass the relevant module as the first argument to its static factory method each time a
   * binding is first built.
   */
  private final CoreModule coreModule;

  private final HardwareModule hardwareModule;

  private final ApplicationContextModule applicationContextModule;

  private final AnalyticsModule analyticsModule;

  private final ProModule proModule;

  private final DataModule dataModule;

  private final MainModule mainModule;

  private final AdsModule adsModule;

  private final AppsManagerModule appsManagerModule;

  private final ProcessManagerModule processManagerModule;

  private final CardContactDeletionModule cardContactDeletionModule;

  private final FilesModule filesModule;

  private final CardPhotoDeletionModule cardPhotoDeletionModule;

  private final DuplicatesModule duplicatesModule;

  private final ImageDiffModule imageDiffModule;

  private final PerceptualHashModule perceptualHashModule;

  private final DctModule dctModule;

  /**
   * Self-reference handed to every builder and SwitchingProvider so the nested static classes can
   * reach the provider and module fields; it is the same object as this, kept under the name that
   * the child components also use for their singleton link.
   */
  private final DaggerApp_HiltComponents_SingletonC singletonC = this;

  /**
   * Each Provider field from here on is assigned once by initialize with a DoubleCheck or
   * SingleCheck wrapper around a SwitchingProvider. Callers only call get(): the first call builds
   * the object and the wrapper stores it for every later call. The fields are null until
   * initialize has run.
   */
  private Provider<Timber.Tree> provideTimberTreeProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<HardwareRepository> provideHardwareRepositoryProvider;

  private Provider<GetTechReport> provideGetTechReportProvider;

  private Provider<TemperatureRepository> provideTemperatureRepositoryProvider;

  private Provider<GetTemperature> provideGetTemperatureProvider;

  private Provider<FirebaseAnalyticsSystem> provideFirebaseAnalyticsSystemProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<IsDebug> provideIsDebugProvider;

  private Provider<MyTrackerAnalyticsSystem> provideMyTrackerAnalyticsSystemProvider;

  private Provider<MixpanelAnalyticsSystem> provideMixpanelAnalyticsSystemProvider;

  private Provider<UxCamAnalyticsSystem> provideUxCamAnalyticsSystemProvider;

  private Provider<HsAnalyticsSystem> provideHsAnalyticsSystemProvider;

  private Provider<AnalyticsProxy> provideAnalyticsProxyProvider;

  private Provider<InitializeAnalytics> provideInitializeAnalyticsProvider;

  private Provider<AppPreferences> provideAppPreferencesProvider;

  private Provider<IsProSubscriber> provideIsProSubscriberProvider;

  private Provider<LinkManager> provideLinkManagerProvider;

  private Provider<InitInAppMessaging> provideInitInAppMessagingProvider;

  private Provider<ReplaceMrecWithNative> provideReplaceMrecWithNativeProvider;

  private Provider<AppodealSystem> provideAppodealSystemProvider;

  private Provider<IsProVersion> provideIsProVersionProvider;

  private Provider<AppodealProvider> provideAppodealProvider;

  private Provider<InitializeAds> provideInitializeAdsProvider;

  private Provider<UpdateSmartRateShow> provideUpdateSmartRateShowProvider;

  private Provider<UpdateSmartRateSessionsCount> provideUpdateSmartRateSessionsCountProvider;

  private Provider<IsContactsPermissionGranted> provideIsContactsPermissionGrantedProvider;

  private Provider<IsFilesPermissionGranted> provideIsFilesPermissionGrantedProvider;

  /**
   * Declared as IsExperimentalOnboardingCleanupActive and filled from id 28, which calls
   * provideIsExperimentalOnboardingSkipActive; PermissionsFragment receives this value through its
   * injectIsExperimentalOnboardingCleanupActive method.
   */
  private Provider<IsExperimentalOnboardingCleanupActive> provideIsExperimentalOnboardingSkipActiveProvider;

  private Provider<IsExperimentalOnboardingProActive> provideIsExperimentalOnboardingProActiveProvider;

  private Provider<IsExperimentalOnboardingPermissionsActive> provideIsExperimentalOnboardingPermissionsActiveProvider;

  private Provider<PackageManager> providePackageManagerProvider;

  private Provider<UsageStatsManager> provideUsageStatsManagerProvider;

  private Provider<ProcessRepository> provideProcessRepositoryProvider;

  private Provider<GetNumberOfCores> provideGetNumberOfCoresProvider;

  private Provider<AppsRepository> provideAppsRepositoryProvider;

  private Provider<GetApps> provideGetAppsProvider;

  private Provider<GetAppsSize> provideGetAppsSizeProvider;

  private Provider<InstalledAppsComparator> provideInstalledAppsComparatorProvider;

  private Provider<AppOpsManager> provideAppOpsManagerProvider;

  private Provider<IsUsageStatsPermissionGranted> provideIsUsageStatsPermissionGrantedProvider;

  private Provider<ContentResolver> provideContentResolverProvider;

  private Provider<ContactsRepository> provideContactsRepositoryProvider;

  private Provider<GetAllContacts> provideGetAllContactsProvider;

  private Provider<DeleteAllContacts> provideDeleteAllContactsProvider;

  private Provider<ImagesRepository> provideImagesRepositoryProvider;

  private Provider<LoadContactPhoto> provideLoadContactPhotoProvider;

  private Provider<CardContactDeletionDb> provideCardContactDeletionDatabaseProvider;

  private Provider<CardContactDeletionDao> provideCardContactDeletionDAOProvider;

  private Provider<CardContactsDeletionRoomRepository> provideCardContactDeletionRoomRepositoryProvider;

  private Provider<GetAllImages> provideGetAllImagesProvider;

  private Provider<DeleteAllImages> provideDeleteAllImagesProvider;

  private Provider<LoadPhoto> provideLoadPhotoProvider;

  private Provider<GetSdCardUri> provideGetCardSdUriProvider;

  private Provider<CardPhotoDeletionDb> provideCardPhotoDeletionDatabaseProvider;

  private Provider<CardPhotoDeletionDao> provideCardPhotoDeletionDAOProvider;

  private Provider<CardPhotoDeletionRoomRepository> provideCardPhotoDeletionRoomRepositoryProvider;

  private Provider<WriteSdCardUri> provideWriteCardSdUriProvider;

  private Provider<StorageRepository> provideStorageRepositoryProvider;

  private Provider<GetExternalStoragePaths> provideGetExternalStoragePathsProvider;

  private Provider<ParseDocumentUri> provideParseDocumentUriProvider;

  private Provider<CachesRepository> provideCachesRepositoryProvider;

  private Provider<GetDataCaches> provideGetDataCachesProvider;

  private Provider<FileRepository> provideFileRepositoryProvider;

  private Provider<GetFiles> provideGetFilesProvider;

  private Provider<DeleteFiles> provideDeleteFilesProvider;

  /**
   * Filled from id 66, which calls the duplicates module's provideProcessRepository factory; the
   * result is handed to DuplicateContactsViewModel as its ContactsCalculator.
   */
  private Provider<ContactsCalculator> provideContactsCalculatorProvider;

  private Provider<MergeContacts> provideMergeContactsProvider;

  private Provider<LoadImage> provideLoadImageProvider;

  private Provider<DctAlgorithm2D> provideDctAlgorithm2DProvider;

  private Provider<PerceptualImageHash> providePerceptualImageHashProvider;

  private Provider<ImageDiffCalculator> provideImageDiffCalculatorProvider;

  private Provider<SortFiles> provideSortFilesProvider;

  private Provider<GetTotalInternalMemorySizeInGb> provideGetTotalInternalMemorySizeInGbProvider;

  private Provider<GetBusyInternalMemorySizeInGb> provideGetBusyInternalMemorySizeInGbProvider;

  private Provider<GpBillingSystem> provideGpBillingSystemProvider;

  private Provider<GpBillingRepository> provideGpBillingRepositoryProvider;

  private Provider<GpBillingProvider> provideGpBillingProvider;

  private Provider<GetSubscriptionTypes> provideGetSubscriptionTypesProvider;

  private Provider<UpdatePurchases> provideUpdatePurchasesProvider;

  private Provider<GetCurrentSubscriptionType> provideGetCurrentSubscriptionTypeProvider;

  private Provider<BuyPurchase> provideBuyPurchaseProvider;

  private Provider<RestorePurchases> provideRestorePurchasesProvider;

  private Provider<GetAllInstalledApps> provideGetAllInstalledAppsProvider;

  private Provider<KillApps> provideKillAppsProvider;

  /**
   * Private, so the only way in is Builder.build, which ensures no argument is null:
   * ApplicationContextModule must have been set and the other sixteen modules are defaulted. The
   * modules are stored before initialize runs because the providers created there read these
   * fields when they are first asked for a value.
   */
  private DaggerApp_HiltComponents_SingletonC(CoreModule coreModuleParam,
      HardwareModule hardwareModuleParam, ApplicationContextModule applicationContextModuleParam,
      AnalyticsModule analyticsModuleParam, ProModule proModuleParam, DataModule dataModuleParam,
      MainModule mainModuleParam, AdsModule adsModuleParam, AppsManagerModule appsManagerModuleParam,
      ProcessManagerModule processManagerModuleParam,
      CardContactDeletionModule cardContactDeletionModuleParam, FilesModule filesModuleParam,
      CardPhotoDeletionModule cardPhotoDeletionModuleParam, DuplicatesModule duplicatesModuleParam,
      ImageDiffModule imageDiffModuleParam, PerceptualHashModule perceptualHashModuleParam,
      DctModule dctModuleParam) {
    this.coreModule = coreModuleParam;
    this.hardwareModule = hardwareModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.analyticsModule = analyticsModuleParam;
    this.proModule = proModuleParam;
    this.dataModule = dataModuleParam;
    this.mainModule = mainModuleParam;
    this.adsModule = adsModuleParam;
    this.appsManagerModule = appsManagerModuleParam;
    this.processManagerModule = processManagerModuleParam;
    this.cardContactDeletionModule = cardContactDeletionModuleParam;
    this.filesModule = filesModuleParam;
    this.cardPhotoDeletionModule = cardPhotoDeletionModuleParam;
    this.duplicatesModule = duplicatesModuleParam;
    this.imageDiffModule = imageDiffModuleParam;
    this.perceptualHashModule = perceptualHashModuleParam;
    this.dctModule = dctModuleParam;
    // Runs last so every module field is already set; the providers built there read the stored
    // fields through singletonC, not these parameters.
    initialize(coreModuleParam, hardwareModuleParam, applicationContextModuleParam, analyticsModuleParam, proModuleParam, dataModuleParam, mainModuleParam, adsModuleParam, appsManagerModuleParam, processManagerModuleParam, cardContactDeletionModuleParam, filesModuleParam, cardPhotoDeletionModuleParam, duplicatesModuleParam, imageDiffModuleParam, perceptualHashModuleParam, dctModuleParam);

  }

  /**
   * Callers obtain a Builder here, may supply any module, and must supply an
   * ApplicationContextModule before calling build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns one cached provider per singleton binding, ids 0 through 84. Nothing is built here:
   * each SwitchingProvider only records its id, and the object is created on the first get().
   * Because a case reads other fields only when it runs, the order of these assignments does not
   * have to follow dependencies, but all of them must be done before the first get() anywhere in
   * the graph.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final CoreModule coreModuleParam,
      final HardwareModule hardwareModuleParam,
      final ApplicationContextModule applicationContextModuleParam,
      final AnalyticsModule analyticsModuleParam, final ProModule proModuleParam,
      final DataModule dataModuleParam, final MainModule mainModuleParam,
      final AdsModule adsModuleParam, final AppsManagerModule appsManagerModuleParam,
      final ProcessManagerModule processManagerModuleParam,
      final CardContactDeletionModule cardContactDeletionModuleParam,
      final FilesModule filesModuleParam,
      final CardPhotoDeletionModule cardPhotoDeletionModuleParam,
      final DuplicatesModule duplicatesModuleParam, final ImageDiffModule imageDiffModuleParam,
      final PerceptualHashModule perceptualHashModuleParam, final DctModule dctModuleParam) {
    // Each field is paired with the id whose switch case returns that field's type, and the
    // unchecked cast in SwitchingProvider.get relies on this pairing. Giving a field the wrong id
    // would hand out an object of another class, which fails with ClassCastException where the
    // caller uses it as the declared type.
    this.provideTimberTreeProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 0));
    // Trace for App injection: provideGetTechReportProvider.get() runs id 1, which asks
    // provideHardwareRepositoryProvider (id 2), which asks provideActivityManagerProvider (id 3),
    // which reads the application context. The cached ActivityManager is reused later by ids 83
    // here, 2 in the service switch, and 10 and 17 in the view model switch.
    this.provideActivityManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 3));
    this.provideHardwareRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 2));
    this.provideGetTechReportProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 1));
    this.provideTemperatureRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 5));
    this.provideGetTemperatureProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 4));
    // The analytics systems are built when id 7 creates AnalyticsProxy. Id 9 also needs Resources
    // (10) and IsDebug (11), so one InitializeAnalytics request during App injection constructs
    // and caches nine objects: ids 6 through 14.
    this.provideFirebaseAnalyticsSystemProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 8));
    this.provideResourcesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 10));
    this.provideIsDebugProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 11));
    this.provideMyTrackerAnalyticsSystemProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 9));
    this.provideMixpanelAnalyticsSystemProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 12));
    this.provideUxCamAnalyticsSystemProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 13));
    this.provideHsAnalyticsSystemProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 14));
    this.provideAnalyticsProxyProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 7));
    this.provideInitializeAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 6));
    // AppPreferences (16) feeds many bindings: pro status, the smart-rate counters, the SD-card
    // URI reader and writer, storage, billing, StatusService and several screens all receive this
    // one cached instance.
    this.provideAppPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 16));
    this.provideIsProSubscriberProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 15));
    this.provideLinkManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 18));
    this.provideInitInAppMessagingProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 17));
    // Ads chain, first requested by MainActivity injection: id 19 needs AppodealProvider (20),
    // which needs AppodealSystem (21, itself needing IsDebug 11 and ReplaceMrecWithNative 22) and
    // IsProVersion (23), which reads IsProSubscriber (15) and so AppPreferences (16). If App
    // injection has already built 15 and 16, those cached instances are reused here.
    this.provideReplaceMrecWithNativeProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 22));
    this.provideAppodealSystemProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 21));
    this.provideIsProVersionProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 23));
    this.provideAppodealProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 20));
    this.provideInitializeAdsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 19));
    this.provideUpdateSmartRateShowProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 24));
    this.provideUpdateSmartRateSessionsCountProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 25));
    // Permission checkers, experiment flags and PackageManager take only the core or analytics
    // module plus, for some, the application context; each is built once and then shared by every
    // fragment and view model that asks for it.
    this.provideIsContactsPermissionGrantedProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 26));
    this.provideIsFilesPermissionGrantedProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 27));
    this.provideIsExperimentalOnboardingSkipActiveProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 28));
    this.provideIsExperimentalOnboardingProActiveProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 29));
    this.provideIsExperimentalOnboardingPermissionsActiveProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 30));
    this.providePackageManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 31));
    // ProcessRepository (34) needs UsageStatsManager (35), and AppsRepository (33) needs
    // ProcessRepository, PackageManager (31) and GetNumberOfCores (36), which shares
    // HardwareRepository (2) with GetTechReport.
    this.provideUsageStatsManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 35));
    this.provideProcessRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 34));
    this.provideGetNumberOfCoresProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 36));
    this.provideAppsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 33));
    this.provideGetAppsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 32));
    this.provideGetAppsSizeProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 37));
    this.provideInstalledAppsComparatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 38));
    // IsUsageStatsPermissionGranted (39) reads AppOpsManager (40); both come from the application
    // context.
    this.provideAppOpsManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 40));
    this.provideIsUsageStatsPermissionGrantedProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 39));
    // ContentResolver (43) is the common source for the contacts repository (42), the images
    // repository (46), FileRepository (59) and LoadImage (69).
    this.provideContentResolverProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 43));
    this.provideContactsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 42));
    this.provideGetAllContactsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 41));
    this.provideDeleteAllContactsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 44));
    this.provideImagesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 46));
    this.provideLoadContactPhotoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 45));
    // Room chain for card contact deletion: repository 47 needs DAO 48, which needs database 49
    // built from the application context. DoubleCheck keeps a single database object per component
    // even if two threads make the first request at the same time.
    this.provideCardContactDeletionDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 49));
    this.provideCardContactDeletionDAOProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 48));
    this.provideCardContactDeletionRoomRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 47));
    this.provideGetAllImagesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 50));
    this.provideDeleteAllImagesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 51));
    this.provideLoadPhotoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 52));
    this.provideGetCardSdUriProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 53));
    // Same three-step Room chain for card photo deletion: repository 54, DAO 55, database 56.
    this.provideCardPhotoDeletionDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 56));
    this.provideCardPhotoDeletionDAOProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 55));
    this.provideCardPhotoDeletionRoomRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 54));
    this.provideWriteCardSdUriProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 57));
    // FileRepository (59) gathers ContentResolver (43), the core count (36), external storage
    // paths (60, through StorageRepository 61), document URI parsing (62, also through 61) and
    // data caches (63, through CachesRepository 64). GetFiles, DeleteFiles and SortFiles (58, 65,
    // 72) all wrap that one repository.
    this.provideStorageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 61));
    this.provideGetExternalStoragePathsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 60));
    this.provideParseDocumentUriProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 62));
    this.provideCachesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 64));
    this.provideGetDataCachesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 63));
    this.provideFileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 59));
    this.provideGetFilesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 58));
    this.provideDeleteFilesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 65));
    this.provideContactsCalculatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 66));
    this.provideMergeContactsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 67));
    this.provideLoadImageProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 69));
    // Perceptual-hash chain: ImageDiffCalculator (68) needs LoadImage (69), PerceptualImageHash
    // (70, built on DctAlgorithm2D 71) and the core count (36).
    this.provideDctAlgorithm2DProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 71));
    this.providePerceptualImageHashProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 70));
    this.provideImageDiffCalculatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 68));
    this.provideSortFilesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 72));
    // The only singleton binding wrapped in SingleCheck instead of DoubleCheck. SingleCheck caches
    // the first result without locking, so if two threads make the first call at the same time
    // each may build its own GetTotalInternalMemorySizeInGb; after that one value is returned.
    this.provideGetTotalInternalMemorySizeInGbProvider = SingleCheck.provider(new SwitchingProvider<>(singletonC, 74));
    // GetBusyInternalMemorySizeInGb (73) is built from the total-size binding (74), so it receives
    // whichever instance that provider has cached when 73 is first requested.
    this.provideGetBusyInternalMemorySizeInGbProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 73));
    // Billing chain: GetSubscriptionTypes (75) needs GpBillingProvider (76), which needs
    // GpBillingSystem (77), built from the context, GpBillingRepository (78) and AppPreferences.
    // UpdatePurchases, GetCurrentSubscriptionType and BuyPurchase (79 to 81) reuse the same
    // billing provider, and RestorePurchases (82) wraps UpdatePurchases.
    this.provideGpBillingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 78));
    this.provideGpBillingSystemProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 77));
    this.provideGpBillingProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 76));
    this.provideGetSubscriptionTypesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 75));
    this.provideUpdatePurchasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 79));
    this.provideGetCurrentSubscriptionTypeProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 80));
    this.provideBuyPurchaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 81));
    this.provideRestorePurchasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 82));
    // KillApps (83) needs the cached ActivityManager and GetAllInstalledApps (84), which reads
    // PackageManager (31).
    this.provideGetAllInstalledAppsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 84));
    this.provideKillAppsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, 83));
  }

  /**
   * Returns an empty set, so no binding in this graph contributes a value for the fragment
   * getContext fix flag.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }

  /**
   * Each call returns a new builder, and each build() on it gives a new ActivityRetainedCImpl; the
   * singleton is the only state those retained components share.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * Each service gets its own ServiceCImpl through this builder; service-scoped providers live in
   * that child, while AppPreferences and ActivityManager still come from this component.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Public entry used when the application object is injected; it delegates to a private helper
   * that sets the fields.
   */
  @Override
  public void injectApp(App app) {
    injectApp2(app);
  }

  /**
   * Fields are set in this order, and each get() may build a whole chain on first use, so this is
   * where the hardware, temperature, analytics and preferences objects are first constructed
   * unless something asked for them earlier. A second call reuses the cached objects instead of
   * building new ones.
   */
  private App injectApp2(App instance) {
    App_MembersInjector.injectTimberTree(instance, provideTimberTreeProvider.get());
    App_MembersInjector.injectGetTechReport(instance, provideGetTechReportProvider.get());
    App_MembersInjector.injectGetTemperature(instance, provideGetTemperatureProvider.get());
    App_MembersInjector.injectInitializeAnalytics(instance, provideInitializeAnalyticsProvider.get());
    App_MembersInjector.injectIsProSubscriber(instance, provideIsProSubscriberProvider.get());
    return instance;
  }

  /**
   * The body is empty, so a BootReceiver passed here receives no values from this component.
   */
  @Override
  public void injectBootReceiver(BootReceiver bootReceiver) {
  }

  /**
   * Collects modules through fluent setters. Each setter rejects null with
   * Preconditions.checkNotNull, setting the same module twice keeps the last value, and any module
   * left unset other than ApplicationContextModule is created with its no-argument constructor in
   * build().
   */
  public static final class Builder {
    private AdsModule adsModule;

    private AnalyticsModule analyticsModule;

    private ApplicationContextModule applicationContextModule;

    private AppsManagerModule appsManagerModule;

    private CardContactDeletionModule cardContactDeletionModule;

    private CardPhotoDeletionModule cardPhotoDeletionModule;

    private CoreModule coreModule;

    private DataModule dataModule;

    private DctModule dctModule;

    private DuplicatesModule duplicatesModule;

    private FilesModule filesModule;

    private HardwareModule hardwareModule;

    private ImageDiffModule imageDiffModule;

    private MainModule mainModule;

    private PerceptualHashModule perceptualHashModule;

    private ProModule proModule;

    private ProcessManagerModule processManagerModule;

    /**
     * Private so that instances are obtained only through builder().
     */
    private Builder() {
    }

    public Builder adsModule(AdsModule adsModule) {
      this.adsModule = Preconditions.checkNotNull(adsModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder appsManagerModule(AppsManagerModule appsManagerModule) {
      this.appsManagerModule = Preconditions.checkNotNull(appsManagerModule);
      return this;
    }

    public Builder cardContactDeletionModule(CardContactDeletionModule cardContactDeletionModule) {
      this.cardContactDeletionModule = Preconditions.checkNotNull(cardContactDeletionModule);
      return this;
    }

    public Builder cardPhotoDeletionModule(CardPhotoDeletionModule cardPhotoDeletionModule) {
      this.cardPhotoDeletionModule = Preconditions.checkNotNull(cardPhotoDeletionModule);
      return this;
    }

    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder dctModule(DctModule dctModule) {
      this.dctModule = Preconditions.checkNotNull(dctModule);
      return this;
    }

    public Builder duplicatesModule(DuplicatesModule duplicatesModule) {
      this.duplicatesModule = Preconditions.checkNotNull(duplicatesModule);
      return this;
    }

    public Builder filesModule(FilesModule filesModule) {
      this.filesModule = Preconditions.checkNotNull(filesModule);
      return this;
    }

    public Builder hardwareModule(HardwareModule hardwareModule) {
      this.hardwareModule = Preconditions.checkNotNull(hardwareModule);
      return this;
    }

    /**
     * The argument is checked for null and then dropped: no field stores it and no provider in
     * this graph reads it.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public Builder imageDiffModule(ImageDiffModule imageDiffModule) {
      this.imageDiffModule = Preconditions.checkNotNull(imageDiffModule);
      return this;
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder perceptualHashModule(PerceptualHashModule perceptualHashModule) {
      this.perceptualHashModule = Preconditions.checkNotNull(perceptualHashModule);
      return this;
    }

    public Builder proModule(ProModule proModule) {
      this.proModule = Preconditions.checkNotNull(proModule);
      return this;
    }

    public Builder processManagerModule(ProcessManagerModule processManagerModule) {
      this.processManagerModule = Preconditions.checkNotNull(processManagerModule);
      return this;
    }

    /**
     * Fills in defaults before constructing so the component constructor never receives a null
     * module. ApplicationContextModule has no default because it carries the application's
     * context; if it was never supplied, build() throws IllegalStateException.
     */
    public App_HiltComponents.SingletonC build() {
      if (adsModule == null) {
        this.adsModule = new AdsModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (appsManagerModule == null) {
        this.appsManagerModule = new AppsManagerModule();
      }
      if (cardContactDeletionModule == null) {
        this.cardContactDeletionModule = new CardContactDeletionModule();
      }
      if (cardPhotoDeletionModule == null) {
        this.cardPhotoDeletionModule = new CardPhotoDeletionModule();
      }
      if (coreModule == null) {
        this.coreModule = new CoreModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (dctModule == null) {
        this.dctModule = new DctModule();
      }
      if (duplicatesModule == null) {
        this.duplicatesModule = new DuplicatesModule();
      }
      if (filesModule == null) {
        this.filesModule = new FilesModule();
      }
      if (hardwareModule == null) {
        this.hardwareModule = new HardwareModule();
      }
      if (imageDiffModule == null) {
        this.imageDiffModule = new ImageDiffModule();
      }
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      if (perceptualHashModule == null) {
        this.perceptualHashModule = new PerceptualHashModule();
      }
      if (proModule == null) {
        this.proModule = new ProModule();
      }
      if (processManagerModule == null) {
        this.processManagerModule = new ProcessManagerModule();
      }
      // build() can run more than once; each call creates a separate component with its own cached
      // providers, while the module objects held by the builder are shared between those
      // components.
      return new DaggerApp_HiltComponents_SingletonC(coreModule, hardwareModule, applicationContextModule, analyticsModule, proModule, dataModule, mainModule, adsModule, appsManagerModule, processManagerModule, cardContactDeletionModule, filesModule, cardPhotoDeletionModule, duplicatesModule, imageDiffModule, perceptualHashModule, dctModule);
    }
  }

  /**
   * Builder for a view that lives inside a fragment; it carries the whole parent chain so the
   * resulting component can reach singleton, retained, activity and fragment state. Only the view
   * is supplied by the caller.
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects null immediately with NullPointerException instead of waiting for build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException when view() was never called on this builder.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder with the activity and its retained parent
   * already fixed, so each fragment component is the child of exactly one activity component.
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // The fragment is required here but the resulting FragmentCImpl does not keep it; it is only
      // passed on to initialize.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for a view whose parent is an activity rather than a fragment; it has no fragment
   * link, so a component built here cannot reach the fragment's autostart providers.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Obtained from ActivityRetainedCImpl.activityComponentBuilder, so every activity component is
   * nested under a retained component and can pass that parent on to view model builders.
   */
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Needs only the singleton and the retained component; a view model component has no activity
   * link, so it cannot reach activity- or fragment-scoped objects. A SavedStateHandle must be set
   * before build().
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException when savedStateHandle() was never called.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Builder for one service component; the service instance is required before build().
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Takes no seed instance, so build() can be called repeatedly and returns a new retained
   * component each time.
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Child component for a service. Its four providers are cached per instance by SingleCheck, so
   * one StatusService injection gets one NotificationManager, PowerManager, GetFreeRamInPercent
   * and MonitorRamUsage, while AppPreferences and ActivityManager come from the singleton and are
   * shared with the rest of the app.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    /**
     * Self-reference passed to this component's SwitchingProviders so case 3 can read the cached
     * GetFreeRamInPercent of this same service component.
     */
    private final ServiceCImpl serviceCImpl = this;

    private Provider<NotificationManager> provideNotificationManagerProvider;

    private Provider<PowerManager> providePowerManagerProvider;

    private Provider<GetFreeRamInPercent> provideGetFreeRamInPercentProvider;

    private Provider<MonitorRamUsage> provideMonitorRamUsageProvider;

    private ServiceCImpl(DaggerApp_HiltComponents_SingletonC singletonC, Service serviceParam) {
      this.singletonC = singletonC;

      // Providers are created after singletonC is stored because their cases read singletonC
      // fields; serviceParam is only passed through.
      initialize(serviceParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Service serviceParam) {
      // SingleCheck caches without locking; for a single service injected on one thread this gives
      // one instance per binding for the service's component.
      this.provideNotificationManagerProvider = SingleCheck.provider(new SwitchingProvider<>(singletonC, serviceCImpl, 0));
      this.providePowerManagerProvider = SingleCheck.provider(new SwitchingProvider<>(singletonC, serviceCImpl, 1));
      this.provideGetFreeRamInPercentProvider = SingleCheck.provider(new SwitchingProvider<>(singletonC, serviceCImpl, 2));
      this.provideMonitorRamUsageProvider = SingleCheck.provider(new SwitchingProvider<>(singletonC, serviceCImpl, 3));
    }

    @Override
    public void injectStatusService(StatusService statusService) {
      injectStatusService2(statusService);
    }

    /**
     * Each injector call receives a value built on first get(). MonitorRamUsage (id 3) pulls
     * GetFreeRamInPercent from the same cache, so the free-RAM reader given to the service and the
     * one inside the monitor are one object.
     */
    private StatusService injectStatusService2(StatusService instance) {
      StatusService_MembersInjector.injectAppPreferences(instance, singletonC.provideAppPreferencesProvider.get());
      StatusService_MembersInjector.injectNotificationManager(instance, provideNotificationManagerProvider.get());
      StatusService_MembersInjector.injectPowerManager(instance, providePowerManagerProvider.get());
      StatusService_MembersInjector.injectGetFreeRamInPercent(instance, provideGetFreeRamInPercentProvider.get());
      StatusService_MembersInjector.injectMonitorRamUsage(instance, provideMonitorRamUsageProvider.get());
      return instance;
    }

    /**
     * Maps an id of this service component to the factory call that builds it. Ids here are local:
     * case 0 in this switch is unrelated to case 0 in the singleton switch.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ServiceCImpl serviceCImpl;

      private final int id;

      SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC, ServiceCImpl serviceCImpl,
          int id) {
        this.singletonC = singletonC;
        this.serviceCImpl = serviceCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // NotificationManager and PowerManager (cases 0 and 1) are both obtained from the
          // application context held by applicationContextModule, not from the service itself.
          return (T) CoreModule_ProvideNotificationManagerFactory.provideNotificationManager(singletonC.coreModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

          case 1:
          return (T) MainModule_ProvidePowerManagerFactory.providePowerManager(singletonC.mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

          case 2:
          // Reads the singleton's ActivityManager, so this service-scoped object shares the system
          // service handle with the rest of the graph.
          return (T) MainModule_ProvideGetFreeRamInPercentFactory.provideGetFreeRamInPercent(singletonC.mainModule, singletonC.provideActivityManagerProvider.get());

          case 3:
          // Reads through serviceCImpl rather than building a new GetFreeRamInPercent, which keeps
          // the monitor and the service on the same cached instance.
          return (T) MainModule_ProvideMonitorRamUsageFactory.provideMonitorRamUsage(singletonC.mainModule, serviceCImpl.provideGetFreeRamInPercentProvider.get());

          // Reached only for an id outside 0 to 3; initialize uses exactly those four ids.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Holds only its parent links: it declares no providers and no injection methods, and the view
   * argument is not stored.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference kept in the same shape as the other components; nothing in this class reads
     * it.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Child component for one fragment. It owns two fragment-scoped providers for autostart support
   * and has one inject method per fragment type it serves; most of those bodies are empty, and
   * seven fragment types receive fields here.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * This AutostartProvider is separate from the one in ViewModelCImpl; each component builds its
     * own, so a fragment and a view model never share an instance.
     */
    private Provider<AutostartProvider> provideAutostartProvider;

    private Provider<IsAutostartAvailable> provideIsAutostartAvailableProvider;

    private FragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


      initialize(fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Fragment fragmentParam) {
      // IsAutostartAvailable (id 0) reads provideAutostartProvider only when its own get() runs,
      // so both fields need only be set before PermissionsFragment injection asks for them.
      this.provideAutostartProvider = SingleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      this.provideIsAutostartAvailableProvider = SingleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
    }

    /**
     * Delegates to the host activity so fragments use the same view model key set and the same
     * retained component as that activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component along so views inside the fragment become its children and
     * can reach its providers.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * The body is empty, so AboutAppFragment receives nothing from this component; the same holds
     * for every other inject method in this class whose body is empty.
     */
    @Override
    public void injectAboutAppFragment(AboutAppFragment aboutAppFragment) {
    }

    @Override
    public void injectAppsManagerFragment(AppsManagerFragment appsManagerFragment) {
    }

    @Override
    public void injectCardContactDeleteFragment(CardContactDeleteFragment cardContactDeleteFragment) {
    }

    @Override
    public void injectCardContactsSortFragment(CardContactsSortFragment cardContactsSortFragment) {
    }

    @Override
    public void injectCardPhotoDeleteFragment(CardPhotoDeleteFragment cardPhotoDeleteFragment) {
    }

    @Override
    public void injectCardPhotosSortFragment(CardPhotosSortFragment cardPhotosSortFragment) {
    }

    @Override
    public void injectCardSortContactsWarningFragment(CardSortContactsWarningFragment cardSortContactsWarningFragment) {
    }

    @Override
    public void injectCardSortDeleteAllContactsFragment(
        CardSortDeleteAllContactsFragment cardSortDeleteAllContactsFragment) {
    }

    @Override
    public void injectCardSortDeleteAllPhotosFragment(
        CardSortDeleteAllPhotosFragment cardSortDeleteAllPhotosFragment) {
    }

    @Override
    public void injectCardSortPhotosWarningFragment(
        CardSortPhotosWarningFragment cardSortPhotosWarningFragment) {
    }

    @Override
    public void injectChangeSdCardPathFragment(ChangeSdCardPathFragment changeSdCardPathFragment) {
    }

    @Override
    public void injectDeepCleanupFragment(DeepCleanupFragment deepCleanupFragment) {
    }

    @Override
    public void injectDuplicateContactsFragment(DuplicateContactsFragment duplicateContactsFragment) {
    }

    @Override
    public void injectDuplicateImagesFragment(DuplicateImagesFragment duplicateImagesFragment) {
    }

    @Override
    public void injectDuplicatesFragment(DuplicatesFragment duplicatesFragment) {
    }

    @Override
    public void injectFilesCleanupFragment(FilesCleanupFragment filesCleanupFragment) {
    }

    /**
     * Delegates to a private helper that sets the field and returns the same instance.
     */
    @Override
    public void injectContactsAccessFragment(ContactsAccessFragment contactsAccessFragment) {
      injectContactsAccessFragment2(contactsAccessFragment);
    }

    @Override
    public void injectFilesAccessFragment(FilesAccessFragment filesAccessFragment) {
      injectFilesAccessFragment2(filesAccessFragment);
    }

    @Override
    public void injectPermissionsFragment(PermissionsFragment permissionsFragment) {
      injectPermissionsFragment2(permissionsFragment);
    }

    @Override
    public void injectStartFragment(StartFragment startFragment) {
    }

    @Override
    public void injectFirstStepFragment(FirstStepFragment firstStepFragment) {
    }

    @Override
    public void injectSecondStepFragment(SecondStepFragment secondStepFragment) {
      injectSecondStepFragment2(secondStepFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectSmartRateDialogFragment(SmartRateDialogFragment smartRateDialogFragment) {
      injectSmartRateDialogFragment2(smartRateDialogFragment);
    }

    @Override
    public void injectSuccessOperationFragment(
        SuccessOperationFragment successOperationFragment) {
      injectSuccessOperationFragment2(successOperationFragment);
    }

    @Override
    public void injectMainFragment(MainFragment mainFragment) {
    }

    @Override
    public void injectProFragment(ProFragment proFragment) {
    }

    @Override
    public void injectProStatusFragment(ProStatusFragment proStatusFragment) {
    }

    @Override
    public void injectProTrampolineFragment(ProTrampolineFragment proTrampolineFragment) {
    }

    @Override
    public void injectProcessManagerFragment(ProcessManagerFragment processManagerFragment) {
    }

    @Override
    public void injectTrampolineFragment(TrampolineFragment trampolineFragment) {
    }

    /**
     * The permission checker comes from the singleton, so every ContactsAccessFragment shares one
     * IsContactsPermissionGranted with CardContactsViewModel and DuplicateContactsViewModel.
     */
    private ContactsAccessFragment injectContactsAccessFragment2(ContactsAccessFragment instance) {
      ContactsAccessFragment_MembersInjector.injectIsContactsPermissionGranted(instance, singletonC.provideIsContactsPermissionGrantedProvider.get());
      return instance;
    }

    /**
     * Same pattern for files: the singleton IsFilesPermissionGranted (id 27) is also given to the
     * photo, deep cleanup, duplicate images, files cleanup and onboarding view models.
     */
    private FilesAccessFragment injectFilesAccessFragment2(FilesAccessFragment instance) {
      FilesAccessFragment_MembersInjector.injectIsFilesPermissionGranted(instance, singletonC.provideIsFilesPermissionGrantedProvider.get());
      return instance;
    }

    /**
     * The three experiment flags come from the singleton and are cached for the app's lifetime.
     * The autostart check is cached per FragmentCImpl, so each fragment component builds its own
     * AutostartProvider and IsAutostartAvailable the first time PermissionsFragment is injected
     * through it.
     */
    private PermissionsFragment injectPermissionsFragment2(PermissionsFragment instance) {
      PermissionsFragment_MembersInjector.injectIsExperimentalOnboardingCleanupActive(instance, singletonC.provideIsExperimentalOnboardingSkipActiveProvider.get());
      PermissionsFragment_MembersInjector.injectIsExperimentalOnboardingProActive(instance, singletonC.provideIsExperimentalOnboardingProActiveProvider.get());
      PermissionsFragment_MembersInjector.injectIsExperimentalOnboardingPermissionsActive(instance, singletonC.provideIsExperimentalOnboardingPermissionsActiveProvider.get());
      PermissionsFragment_MembersInjector.injectIsAutostartAvailable(instance, provideIsAutostartAvailableProvider.get());
      return instance;
    }

    /**
     * Receives the same cached IsExperimentalOnboardingProActive (id 29) that PermissionsFragment
     * gets.
     */
    private SecondStepFragment injectSecondStepFragment2(SecondStepFragment instance) {
      SecondStepFragment_MembersInjector.injectIsExperimentalOnboardingProActive(instance, singletonC.provideIsExperimentalOnboardingProActiveProvider.get());
      return instance;
    }

    /**
     * Settings and the smart-rate dialog receive the same singleton AppPreferences object that
     * StatusService and the view models use.
     */
    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectAppPreferences(instance, singletonC.provideAppPreferencesProvider.get());
      return instance;
    }

    private SmartRateDialogFragment injectSmartRateDialogFragment2(SmartRateDialogFragment instance) {
      SmartRateDialogFragment_MembersInjector.injectAppPreferences(instance, singletonC.provideAppPreferencesProvider.get());
      return instance;
    }

    /**
     * IsProVersion wraps IsProSubscriber (id 23 reads id 15), so this fragment's pro check goes
     * through the same cached objects that the ads provider uses.
     */
    private SuccessOperationFragment injectSuccessOperationFragment2(
        SuccessOperationFragment instance) {
      SuccessOperationFragment_MembersInjector.injectIsProVersion(instance, singletonC.provideIsProVersionProvider.get());
      return instance;
    }

    /**
     * Ids are local to this fragment component: 0 builds IsAutostartAvailable and 1 builds
     * AutostartProvider, unrelated to ids 0 and 1 in the singleton switch.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private final int id;

      SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Reads this fragment's cached AutostartProvider, so IsAutostartAvailable and any other
          // user of provideAutostartProvider in the same fragment component see one instance.
          return (T) MainModule_ProvideIsAutostartAvailableFactory.provideIsAutostartAvailable(singletonC.mainModule, fragmentCImpl.provideAutostartProvider.get());

          case 1:
          // Built from the application context and the singleton PackageManager (id 31), so the
          // result does not receive the fragment itself.
          return (T) MainModule_ProvideAutostartProviderFactory.provideAutostartProvider(singletonC.mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.providePackageManagerProvider.get());

          // Reached only for an id other than 0 or 1; initialize uses exactly those two.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Child component for one activity. It owns the smart-rate objects, cached per activity
   * component by SingleCheck, assembles the view model factory inputs, and creates fragment and
   * view builders that carry it as parent. MainActivity is the only activity type that receives
   * fields here.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private Provider<GetSmartRateSessionsCount> provideGetSmartRateSessionsCountProvider;

    private Provider<ShouldShowSmartRate> provideShouldShowSmartRateProvider;

    private Provider<GetSmartRateShow> provideSmartRateShowProvider;

    private Provider<SmartRate> provideSmartRateProvider;

    private ActivityCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


      initialize(activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      // The four fields may be assigned in any order because each SwitchingProvider reads the
      // others only on get(); they must all be set before MainActivity injection calls
      // provideSmartRateProvider.get().
      this.provideGetSmartRateSessionsCountProvider = SingleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 2));
      this.provideSmartRateShowProvider = SingleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 3));
      this.provideShouldShowSmartRateProvider = SingleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 1));
      this.provideSmartRateProvider = SingleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 0));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new InternalFactoryFactory on each call from the Application, the key set and a
      // fresh ViewModelCBuilder. That builder is bound to this activity's retained component, so
      // view models created through it belong to the retained scope rather than to this activity.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Lists the same thirteen view model classes whose names key
      // ViewModelCImpl.getHiltViewModelMap; each KeyModule factory supplies one of those names,
      // and a new set is built on every call.
      return ImmutableSet.of(AppsManagerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CardContactsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CardPhotoDeleteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DeepCleanupViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DuplicateContactsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DuplicateImagesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FilesCleanupViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnboardingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProcessManagerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SuccessViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Also bound to the retained parent, matching the builder passed into the factory above.
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call yields a builder for a new fragment component whose parents are this activity
      // and its retained component.
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Delegates to a private helper that sets MainActivity's four fields.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * The body is empty, so OnboardingActivity receives nothing from this component; the same is
     * true of ScCardNotificationActivity below.
     */
    @Override
    public void injectOnboardingActivity(OnboardingActivity onboardingActivity) {
    }

    @Override
    public void injectScCardNotificationActivity(
        ScCardNotificationActivity scCardNotificationActivity) {
    }

    /**
     * SmartRate is cached per activity component, so a new MainActivity instance, which gets a new
     * activity component, gets a new SmartRate; the in-app messaging, link manager and ads
     * initializer are singletons and are reused.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectInitInAppMessaging(instance, singletonC.provideInitInAppMessagingProvider.get());
      MainActivity_MembersInjector.injectLinkManager(instance, singletonC.provideLinkManagerProvider.get());
      MainActivity_MembersInjector.injectInitializeAds(instance, singletonC.provideInitializeAdsProvider.get());
      MainActivity_MembersInjector.injectSmartRate(instance, provideSmartRateProvider.get());
      return instance;
    }

    /**
     * Ids are local to this activity component and only reach 0 to 3; each case reads its
     * activity-scoped inputs through activityCImpl so they come from this component's caches.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // SmartRate takes five collaborators: three activity-scoped ones read through
          // activityCImpl and two update interactors from the singleton. Because
          // GetSmartRateSessionsCount and GetSmartRateShow are cached per activity component,
          // SmartRate and ShouldShowSmartRate (case 1) receive the same two instances.
          return (T) MainModule_ProvideSmartRateFactory.provideSmartRate(singletonC.mainModule, activityCImpl.provideShouldShowSmartRateProvider.get(), activityCImpl.provideGetSmartRateSessionsCountProvider.get(), singletonC.provideUpdateSmartRateShowProvider.get(), singletonC.provideUpdateSmartRateSessionsCountProvider.get(), activityCImpl.provideSmartRateShowProvider.get());

          case 1:
          return (T) MainModule_ProvideShouldShowSmartRateFactory.provideShouldShowSmartRate(singletonC.mainModule, activityCImpl.provideGetSmartRateSessionsCountProvider.get(), activityCImpl.provideSmartRateShowProvider.get());

          case 2:
          // The two getters (cases 2 and 3) wrap the singleton AppPreferences, as do the matching
          // update interactors in the singleton switch (ids 24 and 25), so reads and writes of the
          // smart-rate state go through one preferences object.
          return (T) MainModule_ProvideGetSmartRateSessionsCountFactory.provideGetSmartRateSessionsCount(singletonC.mainModule, singletonC.provideAppPreferencesProvider.get());

          case 3:
          return (T) MainModule_ProvideSmartRateShowFactory.provideSmartRateShow(singletonC.mainModule, singletonC.provideAppPreferencesProvider.get());

          // Reached only for an id outside 0 to 3; initialize uses exactly those four.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that sits between the singleton and activities; it holds only the lifecycle object
   * and serves as parent for activity and view model components.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Raw Provider holding the lifecycle as Object; getActivityRetainedLifecycle casts it on each
     * read, which works because case 0 is the only id this component uses.
     */
    private Provider lifecycleProvider;

    private ActivityRetainedCImpl(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;


      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the lifecycle a single object per retained component, so every caller of
      // getActivityRetainedLifecycle on it sees the same instance.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder; activities built through it share this retained component
      // and therefore its lifecycle object.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast cannot fail as long as lifecycleProvider is only ever assigned the id 0 provider.
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.get()
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Reached only for an id other than 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Child component for a view hosted directly by an activity; it holds only its parent links,
   * declares no providers, and does not store the view argument.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Child component created for a view model request. Its thirteen view model providers are
   * unscoped SwitchingProviders, so each get() constructs a new view model; the helper interactors
   * used by MainViewModel and OnboardingViewModel are cached per component by SingleCheck, and
   * everything else comes from the singleton.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed to this component's SwitchingProviders so cases 7, 12, 13 and 15 can
     * read the component-local cached helpers.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AppsManagerViewModel> appsManagerViewModelProvider;

    private Provider<CardContactsViewModel> cardContactsViewModelProvider;

    private Provider<CardPhotoDeleteViewModel> cardPhotoDeleteViewModelProvider;

    private Provider<DeepCleanupViewModel> deepCleanupViewModelProvider;

    private Provider<DuplicateContactsViewModel> duplicateContactsViewModelProvider;

    private Provider<DuplicateImagesViewModel> duplicateImagesViewModelProvider;

    private Provider<FilesCleanupViewModel> filesCleanupViewModelProvider;

    /**
     * These interactors exist only in this component and not in the singleton, so each
     * ViewModelCImpl creates its own copies on first use.
     */
    private Provider<ReadCloseOnboarding> provideGetReadCloseOnboardingProvider;

    private Provider<GetAppVersionName> provideGetAppVersionNameProvider;

    private Provider<GetBusyRamInPercent> provideGetBusyRamInPercentProvider;

    private Provider<GetInternalMemorySizeInPercent> provideGetInternalMemorySizeInPercentProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    /**
     * IsAutostartAvailable and AutostartProvider here are separate from the fragment component's
     * pair of the same types.
     */
    private Provider<IsAutostartAvailable> provideIsAutostartAvailableProvider;

    private Provider<AutostartProvider> provideAutostartProvider;

    private Provider<GetAutostartIntent> provideGetAutostartIntentProvider;

    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private Provider<ProViewModel> proViewModelProvider;

    private Provider<ProcessManagerViewModel> processManagerViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SuccessViewModel> successViewModelProvider;

    private ViewModelCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


      initialize(savedStateHandleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // View model providers are stored bare, without a caching wrapper, so repeated get() calls
      // on one of them return distinct objects.
      this.appsManagerViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.cardContactsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.cardPhotoDeleteViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.deepCleanupViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.duplicateContactsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.duplicateImagesViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.filesCleanupViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      // Ids 8 to 11 and 13 to 15 are wrapped in SingleCheck; the view model ids 0 to 7, 12 and 16
      // to 19 are not.
      this.provideGetReadCloseOnboardingProvider = SingleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8));
      this.provideGetAppVersionNameProvider = SingleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9));
      this.provideGetBusyRamInPercentProvider = SingleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10));
      this.provideGetInternalMemorySizeInPercentProvider = SingleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11));
      this.mainViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      // AutostartProvider (14) is shared within this component by IsAutostartAvailable (13) and
      // GetAutostartIntent (15), so OnboardingViewModel's two autostart collaborators wrap the
      // same provider object.
      this.provideAutostartProvider = SingleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14));
      this.provideIsAutostartAvailableProvider = SingleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13));
      this.provideGetAutostartIntentProvider = SingleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 15));
      this.onboardingViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.proViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.processManagerViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      this.successViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are the fully qualified class names of the view models, matching
      // ActivityCImpl.getViewModelKeys; CardContactsViewModel's key is
      // presentation.CardContactsViewModel because that class is in package presentation. Each
      // value is cast to a raw Provider so the differently typed fields fit Provider<ViewModel>.
      // The builder is sized for thirteen entries, and a duplicate key would make build() throw
      // IllegalArgumentException.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(13).put("pro.talriro.cleaner.apps_manager.presentation.AppsManagerViewModel", ((Provider) appsManagerViewModelProvider)).put("presentation.CardContactsViewModel", ((Provider) cardContactsViewModelProvider)).put("pro.talriro.cleaner.card_photo_deletion.presentation.CardPhotoDeleteViewModel", ((Provider) cardPhotoDeleteViewModelProvider)).put("pro.talriro.cleaner.files.presentation.deep_cleanup.DeepCleanupViewModel", ((Provider) deepCleanupViewModelProvider)).put("pro.talriro.cleaner.duplicates_manager.presentation.contacts.DuplicateContactsViewModel", ((Provider) duplicateContactsViewModelProvider)).put("pro.talriro.cleaner.duplicates_manager.presentation.photos.DuplicateImagesViewModel", ((Provider) duplicateImagesViewModelProvider)).put("pro.talriro.cleaner.files.presentation.files_cleanup.FilesCleanupViewModel", ((Provider) filesCleanupViewModelProvider)).put("pro.talriro.cleaner.presentation.main.MainViewModel", ((Provider) mainViewModelProvider)).put("pro.talriro.cleaner.presentation.onboarding.OnboardingViewModel", ((Provider) onboardingViewModelProvider)).put("pro.talriro.cleaner.pro.presentation.ProViewModel", ((Provider) proViewModelProvider)).put("pro.talriro.cleaner.process_manager.presentation.ProcessManagerViewModel", ((Provider) processManagerViewModelProvider)).put("pro.talriro.cleaner.presentation.settings.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("pro.talriro.cleaner.presentation.success_screen.SuccessViewModel", ((Provider) successViewModelProvider)).build();
    }

    /**
     * Ids 0 to 7, 12 and 16 to 19 construct view models with new; the other ids call MainModule
     * factories for helpers owned by this component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Every constructor argument comes from a singleton-cached provider, so two
          // AppsManagerViewModel instances still share one GetApps, GetAppsSize, comparator and
          // permission checker.
          return (T) new AppsManagerViewModel(singletonC.provideGetAppsProvider.get(), singletonC.provideGetAppsSizeProvider.get(), singletonC.provideInstalledAppsComparatorProvider.get(), singletonC.provideIsUsageStatsPermissionGrantedProvider.get());

          case 1: // presentation.CardContactsViewModel
          // Besides the contacts reader, deleter and photo loader, this view model receives the
          // Room repository from ids 47 to 49, so all card contact screens go through one database
          // object.
          return (T) new CardContactsViewModel(singletonC.provideGetAllContactsProvider.get(), singletonC.provideDeleteAllContactsProvider.get(), singletonC.provideLoadContactPhotoProvider.get(), singletonC.provideIsContactsPermissionGrantedProvider.get(), singletonC.provideCardContactDeletionRoomRepositoryProvider.get());

          case 2:
          // Receives both the SD-card URI reader (53) and writer (57), each built from the same
          // AppPreferences, plus the Room repository from ids 54 to 56.
          return (T) new CardPhotoDeleteViewModel(singletonC.provideGetAllImagesProvider.get(), singletonC.provideDeleteAllImagesProvider.get(), singletonC.provideLoadPhotoProvider.get(), singletonC.provideGetCardSdUriProvider.get(), singletonC.provideCardPhotoDeletionRoomRepositoryProvider.get(), singletonC.provideWriteCardSdUriProvider.get(), singletonC.provideIsFilesPermissionGrantedProvider.get());

          case 3:
          // Deep cleanup and files cleanup (case 6) share the singleton GetFiles and DeleteFiles,
          // both of which wrap the single FileRepository (59).
          return (T) new DeepCleanupViewModel(singletonC.provideGetFilesProvider.get(), singletonC.provideDeleteFilesProvider.get(), singletonC.provideGetCardSdUriProvider.get(), singletonC.provideWriteCardSdUriProvider.get(), singletonC.provideIsFilesPermissionGrantedProvider.get(), singletonC.provideParseDocumentUriProvider.get());

          case 4:
          // Uses the same GetAllContacts and LoadContactPhoto instances as CardContactsViewModel,
          // plus MergeContacts (67), which wraps the shared contacts repository.
          return (T) new DuplicateContactsViewModel(singletonC.provideGetAllContactsProvider.get(), singletonC.provideContactsCalculatorProvider.get(), singletonC.provideLoadContactPhotoProvider.get(), singletonC.provideIsContactsPermissionGrantedProvider.get(), singletonC.provideMergeContactsProvider.get());

          case 5:
          // ImageDiffCalculator (68) brings in the whole perceptual-hash chain, ids 69 to 71, on
          // the first duplicate-images request.
          return (T) new DuplicateImagesViewModel(singletonC.provideGetAllImagesProvider.get(), singletonC.provideDeleteAllImagesProvider.get(), singletonC.provideGetCardSdUriProvider.get(), singletonC.provideImageDiffCalculatorProvider.get(), singletonC.provideWriteCardSdUriProvider.get(), singletonC.provideIsFilesPermissionGrantedProvider.get());

          case 6:
          return (T) new FilesCleanupViewModel(singletonC.provideGetFilesProvider.get(), singletonC.provideDeleteFilesProvider.get(), singletonC.provideSortFilesProvider.get(), singletonC.provideGetCardSdUriProvider.get(), singletonC.provideIsFilesPermissionGrantedProvider.get(), singletonC.provideWriteCardSdUriProvider.get());

          case 7:
          // MainViewModel mixes component-local helpers read through viewModelCImpl with singleton
          // ones. GetInternalMemorySizeInPercent (case 11) is built from the singleton total and
          // busy memory bindings, so the percentage and the two sizes this view model also
          // receives come from the same sources.
          return (T) new MainViewModel(viewModelCImpl.provideGetReadCloseOnboardingProvider.get(), viewModelCImpl.provideGetAppVersionNameProvider.get(), viewModelCImpl.provideGetBusyRamInPercentProvider.get(), singletonC.provideGetBusyInternalMemorySizeInGbProvider.get(), singletonC.provideGetTotalInternalMemorySizeInGbProvider.get(), viewModelCImpl.provideGetInternalMemorySizeInPercentProvider.get(), singletonC.provideGetSubscriptionTypesProvider.get(), singletonC.provideUpdatePurchasesProvider.get());

          case 8:
          return (T) MainModule_ProvideGetReadCloseOnboardingFactory.provideGetReadCloseOnboarding(singletonC.mainModule, singletonC.provideAppPreferencesProvider.get());

          case 9:
          // GetAppVersionName takes only the main module and no other dependency.
          return (T) MainModule_ProvideGetAppVersionNameFactory.provideGetAppVersionName(singletonC.mainModule);

          case 10:
          // Built from the singleton ActivityManager, the same one StatusService's free-RAM reader
          // uses.
          return (T) MainModule_ProvideGetBusyRamInPercentFactory.provideGetBusyRamInPercent(singletonC.mainModule, singletonC.provideActivityManagerProvider.get());

          case 11:
          return (T) MainModule_ProvideGetInternalMemorySizeInPercentFactory.provideGetInternalMemorySizeInPercent(singletonC.mainModule, singletonC.provideGetTotalInternalMemorySizeInGbProvider.get(), singletonC.provideGetBusyInternalMemorySizeInGbProvider.get());

          case 12:
          // OnboardingViewModel takes the component-local autostart pair from cases 13 and 15 and
          // the rest from the singleton, including IsDebug (id 11), which the MyTracker and
          // Appodeal systems also receive.
          return (T) new OnboardingViewModel(singletonC.provideAppPreferencesProvider.get(), singletonC.provideIsUsageStatsPermissionGrantedProvider.get(), singletonC.provideIsFilesPermissionGrantedProvider.get(), viewModelCImpl.provideIsAutostartAvailableProvider.get(), viewModelCImpl.provideGetAutostartIntentProvider.get(), singletonC.provideIsDebugProvider.get());

          case 13:
          // Reads this component's cached AutostartProvider rather than building another.
          return (T) MainModule_ProvideIsAutostartAvailableFactory.provideIsAutostartAvailable(singletonC.mainModule, viewModelCImpl.provideAutostartProvider.get());

          case 14:
          // Built from the application context and the singleton PackageManager (id 31), the same
          // inputs the fragment component uses for its own copy.
          return (T) MainModule_ProvideAutostartProviderFactory.provideAutostartProvider(singletonC.mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.providePackageManagerProvider.get());

          case 15:
          return (T) MainModule_ProvideGetAutostartIntentFactory.provideGetAutostartIntent(singletonC.mainModule, viewModelCImpl.provideAutostartProvider.get());

          case 16:
          // Billing view model: subscription types, current type, purchase and restore all sit on
          // the one GpBillingProvider chain, while IsProSubscriber reads AppPreferences.
          return (T) new ProViewModel(singletonC.provideGetSubscriptionTypesProvider.get(), singletonC.provideGetCurrentSubscriptionTypeProvider.get(), singletonC.provideBuyPurchaseProvider.get(), singletonC.provideIsProSubscriberProvider.get(), singletonC.provideRestorePurchasesProvider.get());

          case 17:
          // Receives the singleton ActivityManager directly in addition to KillApps, which was
          // built from that same ActivityManager.
          return (T) new ProcessManagerViewModel(singletonC.provideKillAppsProvider.get(), singletonC.provideActivityManagerProvider.get());

          case 18:
          // Settings receives the SD-card URI writer and the AppPreferences that writer was built
          // from.
          return (T) new SettingsViewModel(singletonC.provideWriteCardSdUriProvider.get(), singletonC.provideAppPreferencesProvider.get());

          case 19:
          // No dependencies; a new instance on every get().
          return (T) new SuccessViewModel();

          // Reached only for an id outside 0 to 19; initialize assigns exactly those ids.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One class serves all 85 singleton bindings: the id chosen in initialize selects the case, and
   * each case reads its dependencies through singletonC's cached fields, so the get() of one
   * binding can trigger the construction of others. The caching lives in the DoubleCheck or
   * SingleCheck wrapper, not here, so calling this get() directly would build a new object each
   * time.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final int id;

    SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // A case that depended, directly or through other ids, on its own binding would make get()
      // recurse without end, so each chain must stay free of loops.
      switch (id) {
        case 0:
        return (T) CoreModule_ProvideTimberTreeFactory.provideTimberTree(singletonC.coreModule);

        case 1:
        // GetTechReport (1) and GetNumberOfCores (36) both wrap HardwareRepository (2), so the
        // first of them to be requested builds the repository for both.
        return (T) HardwareModule_ProvideGetTechReportFactory.provideGetTechReport(singletonC.hardwareModule, singletonC.provideHardwareRepositoryProvider.get());

        case 2:
        return (T) HardwareModule_ProvideHardwareRepositoryFactory.provideHardwareRepository(singletonC.hardwareModule, singletonC.provideActivityManagerProvider.get());

        case 3:
        // Reads the application context held by applicationContextModule; the wrapper ensures this
        // case runs once, so all users share one ActivityManager.
        return (T) CoreModule_ProvideActivityManagerFactory.provideActivityManager(singletonC.coreModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 4:
        return (T) HardwareModule_ProvideGetTemperatureFactory.provideGetTemperature(singletonC.hardwareModule, singletonC.provideTemperatureRepositoryProvider.get());

        case 5:
        // TemperatureRepository needs only the application context; GetTemperature (4) is its one
        // user in this switch.
        return (T) HardwareModule_ProvideTemperatureRepositoryFactory.provideTemperatureRepository(singletonC.hardwareModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 6:
        return (T) AnalyticsModule_ProvideInitializeAnalyticsFactory.provideInitializeAnalytics(singletonC.analyticsModule, singletonC.provideAnalyticsProxyProvider.get());

        case 7:
        // Collects the five analytics systems, ids 8, 9, 12, 13 and 14, into one proxy; requesting
        // the proxy builds any of them that are not yet cached.
        return (T) AnalyticsModule_ProvideAnalyticsProxyFactory.provideAnalyticsProxy(singletonC.analyticsModule, singletonC.provideFirebaseAnalyticsSystemProvider.get(), singletonC.provideMyTrackerAnalyticsSystemProvider.get(), singletonC.provideMixpanelAnalyticsSystemProvider.get(), singletonC.provideUxCamAnalyticsSystemProvider.get(), singletonC.provideHsAnalyticsSystemProvider.get());

        case 8:
        return (T) AnalyticsModule_ProvideFirebaseAnalyticsSystemFactory.provideFirebaseAnalyticsSystem(singletonC.analyticsModule);

        case 9:
        // The only analytics system that also takes Resources (10) and the debug flag (11).
        return (T) AnalyticsModule_ProvideMyTrackerAnalyticsSystemFactory.provideMyTrackerAnalyticsSystem(singletonC.analyticsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.provideResourcesProvider.get(), singletonC.provideIsDebugProvider.get());

        case 10:
        return (T) CoreModule_ProvideResourcesFactory.provideResources(singletonC.coreModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 11:
        return (T) CoreModule_ProvideIsDebugFactory.provideIsDebug(singletonC.coreModule);

        case 12:
        return (T) AnalyticsModule_ProvideMixpanelAnalyticsSystemFactory.provideMixpanelAnalyticsSystem(singletonC.analyticsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 13:
        return (T) AnalyticsModule_ProvideUxCamAnalyticsSystemFactory.provideUxCamAnalyticsSystem(singletonC.analyticsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 14:
        return (T) AnalyticsModule_ProvideHsAnalyticsSystemFactory.provideHsAnalyticsSystem(singletonC.analyticsModule);

        case 15:
        // Pro status takes only AppPreferences (16) as input here, so IsProVersion (23) and
        // ProViewModel depend on stored preferences rather than on the billing chain.
        return (T) ProModule_ProvideIsProSubscriberFactory.provideIsProSubscriber(singletonC.proModule, singletonC.provideAppPreferencesProvider.get());

        case 16:
        return (T) DataModule_ProvideAppPreferencesFactory.provideAppPreferences(singletonC.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 17:
        // InitInAppMessaging wraps the cached LinkManager (18), which MainActivity also receives
        // directly.
        return (T) MainModule_ProvideInitInAppMessagingFactory.provideInitInAppMessaging(singletonC.mainModule, singletonC.provideLinkManagerProvider.get());

        case 18:
        return (T) MainModule_ProvideLinkManagerFactory.provideLinkManager(singletonC.mainModule);

        case 19:
        return (T) AdsModule_ProvideInitializeAdsFactory.provideInitializeAds(singletonC.adsModule, singletonC.provideAppodealProvider.get());

        case 20:
        // AppodealProvider combines the ads system with IsProVersion, so the ads path reads the
        // same pro status as SuccessOperationFragment.
        return (T) AdsModule_ProvideAppodealProviderFactory.provideAppodealProvider(singletonC.adsModule, singletonC.provideAppodealSystemProvider.get(), singletonC.provideIsProVersionProvider.get());

        case 21:
        // Takes the debug flag shared with MyTracker and OnboardingViewModel, plus
        // ReplaceMrecWithNative (22), which takes only the ads module.
        return (T) AdsModule_ProvideAppodealSystemFactory.provideAppodealSystem(singletonC.adsModule, singletonC.provideIsDebugProvider.get(), singletonC.provideReplaceMrecWithNativeProvider.get());

        case 22:
        return (T) AdsModule_ProvideReplaceMrecWithNativeFactory.provideReplaceMrecWithNative(singletonC.adsModule);

        case 23:
        return (T) AdsModule_ProvideIsProVersionFactory.provideIsProVersion(singletonC.adsModule, singletonC.provideIsProSubscriberProvider.get());

        case 24:
        return (T) MainModule_ProvideUpdateSmartRateShowFactory.provideUpdateSmartRateShow(singletonC.mainModule, singletonC.provideAppPreferencesProvider.get());

        case 25:
        return (T) MainModule_ProvideUpdateSmartRateSessionsCountFactory.provideUpdateSmartRateSessionsCount(singletonC.mainModule, singletonC.provideAppPreferencesProvider.get());

        case 26:
        // Both permission checkers (26 and 27) take only the application context and are shared by
        // every fragment and view model that asks for them.
        return (T) CoreModule_ProvideIsContactsPermissionGrantedFactory.provideIsContactsPermissionGranted(singletonC.coreModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 27:
        return (T) CoreModule_ProvideIsFilesPermissionGrantedFactory.provideIsFilesPermissionGranted(singletonC.coreModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 28:
        // The three experiment flags (28 to 30) take only the analytics module.
        return (T) AnalyticsModule_ProvideIsExperimentalOnboardingSkipActiveFactory.provideIsExperimentalOnboardingSkipActive(singletonC.analyticsModule);

        case 29:
        return (T) AnalyticsModule_ProvideIsExperimentalOnboardingProActiveFactory.provideIsExperimentalOnboardingProActive(singletonC.analyticsModule);

        case 30:
        return (T) AnalyticsModule_ProvideIsExperimentalOnboardingPermissionsActiveFactory.provideIsExperimentalOnboardingPermissionsActive(singletonC.analyticsModule);

        case 31:
        return (T) CoreModule_ProvidePackageManagerFactory.providePackageManager(singletonC.coreModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 32:
        return (T) AppsManagerModule_ProvideGetAppsFactory.provideGetApps(singletonC.appsManagerModule, singletonC.provideAppsRepositoryProvider.get());

        case 33:
        // AppsRepository has four inputs besides the context; building it the first time also
        // builds PackageManager, ProcessRepository, UsageStatsManager, GetNumberOfCores and
        // HardwareRepository if they are not yet cached.
        return (T) AppsManagerModule_ProvideAppsRepositoryFactory.provideAppsRepository(singletonC.appsManagerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.providePackageManagerProvider.get(), singletonC.provideProcessRepositoryProvider.get(), singletonC.provideGetNumberOfCoresProvider.get());

        case 34:
        return (T) ProcessManagerModule_ProvideProcessRepositoryFactory.provideProcessRepository(singletonC.processManagerModule, singletonC.provideUsageStatsManagerProvider.get());

        case 35:
        return (T) CoreModule_ProvideUsageStatsManagerFactory.provideUsageStatsManager(singletonC.coreModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 36:
        return (T) HardwareModule_ProvideGetNumberOfCoresFactory.provideGetNumberOfCores(singletonC.hardwareModule, singletonC.provideHardwareRepositoryProvider.get());

        case 37:
        return (T) AppsManagerModule_ProvideGetAppsSizeFactory.provideGetAppsSize(singletonC.appsManagerModule, singletonC.provideAppsRepositoryProvider.get());

        case 38:
        return (T) AppsManagerModule_ProvideInstalledAppsComparatorFactory.provideInstalledAppsComparator(singletonC.appsManagerModule);

        case 39:
        // Takes the application context and the cached AppOpsManager (40).
        return (T) CoreModule_ProvideIsUsageStatsPermissionGrantedFactory.provideIsUsageStatsPermissionGranted(singletonC.coreModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.provideAppOpsManagerProvider.get());

        case 40:
        return (T) CoreModule_ProvideAppOpsManagerFactory.provideAppOpsManager(singletonC.coreModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 41:
        return (T) DataModule_ProvideGetAllContactsFactory.provideGetAllContacts(singletonC.dataModule, singletonC.provideContactsRepositoryProvider.get());

        case 42:
        // The contacts repository (42) and images repository (46) share the ContentResolver from
        // id 43.
        return (T) DataModule_ProvideContactsRepositoryFactory.provideContactsRepository(singletonC.dataModule, singletonC.provideContentResolverProvider.get());

        case 43:
        return (T) DataModule_ProvideContentResolverFactory.provideContentResolver(singletonC.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 44:
        return (T) DataModule_ProvideDeleteAllContactsFactory.provideDeleteAllContacts(singletonC.dataModule, singletonC.provideContactsRepositoryProvider.get());

        case 45:
        // Contact photos are loaded through the images repository, not the contacts repository.
        return (T) DataModule_ProvideLoadContactPhotoFactory.provideLoadContactPhoto(singletonC.dataModule, singletonC.provideImagesRepositoryProvider.get());

        case 46:
        return (T) DataModule_ProvideImagesRepositoryFactory.provideImagesRepository(singletonC.dataModule, singletonC.provideContentResolverProvider.get());

        case 47:
        return (T) CardContactDeletionModule_ProvideCardContactDeletionRoomRepositoryFactory.provideCardContactDeletionRoomRepository(singletonC.cardContactDeletionModule, singletonC.provideCardContactDeletionDAOProvider.get());

        case 48:
        return (T) CardContactDeletionModule_ProvideCardContactDeletionDAOFactory.provideCardContactDeletionDAO(singletonC.cardContactDeletionModule, singletonC.provideCardContactDeletionDatabaseProvider.get());

        case 49:
        // Database built from the application context; DoubleCheck keeps one per singleton
        // component, which the DAO (48) and then repository (47) wrap.
        return (T) CardContactDeletionModule_ProvideCardContactDeletionDatabaseFactory.provideCardContactDeletionDatabase(singletonC.cardContactDeletionModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 50:
        // GetAllImages, DeleteAllImages and LoadPhoto (50 to 52) all wrap the one images
        // repository (46).
        return (T) DataModule_ProvideGetAllImagesFactory.provideGetAllImages(singletonC.dataModule, singletonC.provideImagesRepositoryProvider.get());

        case 51:
        return (T) DataModule_ProvideDeleteAllImagesFactory.provideDeleteAllImages(singletonC.dataModule, singletonC.provideImagesRepositoryProvider.get());

        case 52:
        return (T) DataModule_ProvideLoadPhotoFactory.provideLoadPhoto(singletonC.dataModule, singletonC.provideImagesRepositoryProvider.get());

        case 53:
        // The SD-card URI reader (53) and writer (57) take only AppPreferences as input here.
        return (T) FilesModule_ProvideGetCardSdUriFactory.provideGetCardSdUri(singletonC.filesModule, singletonC.provideAppPreferencesProvider.get());

        case 54:
        return (T) CardPhotoDeletionModule_ProvideCardPhotoDeletionRoomRepositoryFactory.provideCardPhotoDeletionRoomRepository(singletonC.cardPhotoDeletionModule, singletonC.provideCardPhotoDeletionDAOProvider.get());

        case 55:
        return (T) CardPhotoDeletionModule_ProvideCardPhotoDeletionDAOFactory.provideCardPhotoDeletionDAO(singletonC.cardPhotoDeletionModule, singletonC.provideCardPhotoDeletionDatabaseProvider.get());

        case 56:
        return (T) CardPhotoDeletionModule_ProvideCardPhotoDeletionDatabaseFactory.provideCardPhotoDeletionDatabase(singletonC.cardPhotoDeletionModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 57:
        return (T) FilesModule_ProvideWriteCardSdUriFactory.provideWriteCardSdUri(singletonC.filesModule, singletonC.provideAppPreferencesProvider.get());

        case 58:
        return (T) FilesModule_ProvideGetFilesFactory.provideGetFiles(singletonC.filesModule, singletonC.provideFileRepositoryProvider.get());

        case 59:
        // FileRepository has six inputs, and its first build pulls in storage (60 to 62), caches
        // (63, 64), the core count (36) and ContentResolver (43); GetFiles, DeleteFiles and
        // SortFiles then share it.
        return (T) FilesModule_ProvideFileRepositoryFactory.provideFileRepository(singletonC.filesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.provideContentResolverProvider.get(), singletonC.provideGetNumberOfCoresProvider.get(), singletonC.provideGetExternalStoragePathsProvider.get(), singletonC.provideParseDocumentUriProvider.get(), singletonC.provideGetDataCachesProvider.get());

        case 60:
        return (T) FilesModule_ProvideGetExternalStoragePathsFactory.provideGetExternalStoragePaths(singletonC.filesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.provideStorageRepositoryProvider.get());

        case 61:
        // StorageRepository (61) takes the context and AppPreferences; both
        // GetExternalStoragePaths (60) and ParseDocumentUri (62) are built on it.
        return (T) FilesModule_ProvideStorageRepositoryFactory.provideStorageRepository(singletonC.filesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.provideAppPreferencesProvider.get());

        case 62:
        return (T) FilesModule_ProvideParseDocumentUriFactory.provideParseDocumentUri(singletonC.filesModule, singletonC.provideStorageRepositoryProvider.get());

        case 63:
        return (T) FilesModule_ProvideGetDataCachesFactory.provideGetDataCaches(singletonC.filesModule, singletonC.provideCachesRepositoryProvider.get());

        case 64:
        // CachesRepository takes the context and the shared PackageManager (31).
        return (T) FilesModule_ProvideCachesRepositoryFactory.provideCachesRepository(singletonC.filesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.providePackageManagerProvider.get());

        case 65:
        return (T) FilesModule_ProvideDeleteFilesFactory.provideDeleteFiles(singletonC.filesModule, singletonC.provideFileRepositoryProvider.get());

        case 66:
        // Produces the ContactsCalculator stored in provideContactsCalculatorProvider from the
        // duplicates module alone.
        return (T) DuplicatesModule_ProvideProcessRepositoryFactory.provideProcessRepository(singletonC.duplicatesModule);

        case 67:
        // MergeContacts wraps the same contacts repository (42) as GetAllContacts and
        // DeleteAllContacts.
        return (T) DataModule_ProvideMergeContactsFactory.provideMergeContacts(singletonC.dataModule, singletonC.provideContactsRepositoryProvider.get());

        case 68:
        // Image comparison takes the core count from id 36, the same GetNumberOfCores that
        // FileRepository and AppsRepository receive.
        return (T) ImageDiffModule_ProvideImageDiffCalculatorFactory.provideImageDiffCalculator(singletonC.imageDiffModule, singletonC.provideLoadImageProvider.get(), singletonC.providePerceptualImageHashProvider.get(), singletonC.provideGetNumberOfCoresProvider.get());

        case 69:
        return (T) DataModule_ProvideLoadImageFactory.provideLoadImage(singletonC.dataModule, singletonC.provideContentResolverProvider.get());

        case 70:
        return (T) PerceptualHashModule_ProvidePerceptualImageHashFactory.providePerceptualImageHash(singletonC.perceptualHashModule, singletonC.provideDctAlgorithm2DProvider.get());

        case 71:
        return (T) DctModule_ProvideDctAlgorithm2DFactory.provideDctAlgorithm2D(singletonC.dctModule);

        case 72:
        return (T) FilesModule_ProvideSortFilesFactory.provideSortFiles(singletonC.filesModule, singletonC.provideFileRepositoryProvider.get());

        case 73:
        // Busy memory depends on the total memory binding (74), which is cached by SingleCheck
        // rather than DoubleCheck.
        return (T) MainModule_ProvideGetBusyInternalMemorySizeInGbFactory.provideGetBusyInternalMemorySizeInGb(singletonC.mainModule, singletonC.provideGetTotalInternalMemorySizeInGbProvider.get());

        case 74:
        return (T) MainModule_ProvideGetTotalInternalMemorySizeInGbFactory.provideGetTotalInternalMemorySizeInGb(singletonC.mainModule);

        case 75:
        // GetSubscriptionTypes (75) and GetCurrentSubscriptionType (80) both combine the billing
        // provider with AppPreferences.
        return (T) ProModule_ProvideGetSubscriptionTypesFactory.provideGetSubscriptionTypes(singletonC.proModule, singletonC.provideGpBillingProvider.get(), singletonC.provideAppPreferencesProvider.get());

        case 76:
        return (T) ProModule_ProvideGpBillingProviderFactory.provideGpBillingProvider(singletonC.proModule, singletonC.provideGpBillingSystemProvider.get());

        case 77:
        // GpBillingSystem needs the context, the repository (78) and AppPreferences; it is reached
        // only through GpBillingProvider (76).
        return (T) ProModule_ProvideGpBillingSystemFactory.provideGpBillingSystem(singletonC.proModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.provideGpBillingRepositoryProvider.get(), singletonC.provideAppPreferencesProvider.get());

        case 78:
        return (T) ProModule_ProvideGpBillingRepositoryFactory.provideGpBillingRepository(singletonC.proModule);

        case 79:
        return (T) ProModule_ProvideUpdatePurchasesFactory.provideUpdatePurchases(singletonC.proModule, singletonC.provideGpBillingProvider.get());

        case 80:
        return (T) ProModule_ProvideGetCurrentSubscriptionTypeFactory.provideGetCurrentSubscriptionType(singletonC.proModule, singletonC.provideGpBillingProvider.get(), singletonC.provideAppPreferencesProvider.get());

        case 81:
        return (T) ProModule_ProvideBuyPurchaseFactory.provideBuyPurchase(singletonC.proModule, singletonC.provideGpBillingProvider.get());

        case 82:
        // RestorePurchases depends on UpdatePurchases (79), not on the billing provider directly,
        // so it reaches GpBillingProvider through that one cached UpdatePurchases.
        return (T) ProModule_ProvideRestorePurchasesFactory.provideRestorePurchases(singletonC.proModule, singletonC.provideUpdatePurchasesProvider.get());

        case 83:
        // KillApps takes the cached ActivityManager and GetAllInstalledApps (84).
        return (T) ProcessManagerModule_ProvideKillAppsFactory.provideKillApps(singletonC.processManagerModule, singletonC.provideActivityManagerProvider.get(), singletonC.provideGetAllInstalledAppsProvider.get());

        case 84:
        return (T) ProcessManagerModule_ProvideGetAllInstalledAppsFactory.provideGetAllInstalledApps(singletonC.processManagerModule, singletonC.providePackageManagerProvider.get());

        // Reached only for an id outside 0 to 84; initialize assigns exactly those ids.
        default: throw new AssertionError(id);
      }
    }
  }
}

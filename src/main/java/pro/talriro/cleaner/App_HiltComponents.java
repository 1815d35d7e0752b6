/*
 * Declares the Dagger component tree behind Hilt: one root component and seven child scopes, each
 * an abstract class that Dagger implements. A module that lists a subcomponent makes it a child of
 * whichever component installs that module. That module's @Binds then exposes the child's builder
 * under the matching Hilt builder type. Hilt's component managers reach those builders through the
 * entry-point interfaces each parent implements. So a child can only be built once its parent
 * exists: singleton, then activity-retained, then activity or view model, then fragment or view,
 * then view-with-fragment, with services directly under the singleton. The injector interfaces on
 * each component decide which Android classes that scope can inject.
 */
package pro.talriro.cleaner;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import di.CardContactDeletionModule;

import javax.inject.Singleton;

import presentation.CardContactDeleteFragment_GeneratedInjector;
import presentation.CardContactsSortFragment_GeneratedInjector;
import presentation.CardContactsViewModel_HiltModules;
import presentation.CardSortContactsWarningFragment_GeneratedInjector;
import presentation.CardSortDeleteAllContactsFragment_GeneratedInjector;

import pro.talriro.cleaner.ads.di.AdsModule;
import pro.talriro.cleaner.analytics.di.AnalyticsModule;
import pro.talriro.cleaner.apps_manager.di.AppsManagerModule;
import pro.talriro.cleaner.apps_manager.presentation.AppsManagerFragment_GeneratedInjector;
import pro.talriro.cleaner.apps_manager.presentation.AppsManagerViewModel_HiltModules;
import pro.talriro.cleaner.card_photo_deletion.di.CardPhotoDeletionModule;
import pro.talriro.cleaner.card_photo_deletion.presentation.CardPhotoDeleteFragment_GeneratedInjector;
import pro.talriro.cleaner.card_photo_deletion.presentation.CardPhotoDeleteViewModel_HiltModules;
import pro.talriro.cleaner.card_photo_deletion.presentation.CardPhotosSortFragment_GeneratedInjector;
import pro.talriro.cleaner.card_photo_deletion.presentation.CardSortDeleteAllPhotosFragment_GeneratedInjector;
import pro.talriro.cleaner.card_photo_deletion.presentation.CardSortPhotosWarningFragment_GeneratedInjector;
import pro.talriro.cleaner.core.di.CoreModule;
import pro.talriro.cleaner.data.di.DataModule;
import pro.talriro.cleaner.di.MainModule;
import pro.talriro.cleaner.domain.receivers.BootReceiver_GeneratedInjector;
import pro.talriro.cleaner.duplicates_manager.di.DuplicatesModule;
import pro.talriro.cleaner.duplicates_manager.presentation.DuplicatesFragment_GeneratedInjector;
import pro.talriro.cleaner.duplicates_manager.presentation.contacts.DuplicateContactsFragment_GeneratedInjector;
import pro.talriro.cleaner.duplicates_manager.presentation.contacts.DuplicateContactsViewModel_HiltModules;
import pro.talriro.cleaner.duplicates_manager.presentation.contacts.access.ContactsAccessFragment_GeneratedInjector;
import pro.talriro.cleaner.duplicates_manager.presentation.photos.DuplicateImagesFragment_GeneratedInjector;
import pro.talriro.cleaner.duplicates_manager.presentation.photos.DuplicateImagesViewModel_HiltModules;
import pro.talriro.cleaner.duplicates_manager.presentation.photos.access.FilesAccessFragment_GeneratedInjector;
import pro.talriro.cleaner.files.di.FilesModule;
import pro.talriro.cleaner.files.presentation.deep_cleanup.DeepCleanupFragment_GeneratedInjector;
import pro.talriro.cleaner.files.presentation.deep_cleanup.DeepCleanupViewModel_HiltModules;
import pro.talriro.cleaner.files.presentation.files_cleanup.FilesCleanupFragment_GeneratedInjector;
import pro.talriro.cleaner.files.presentation.files_cleanup.FilesCleanupViewModel_HiltModules;
import pro.talriro.cleaner.files.presentation.notification.ScCardNotificationActivity_GeneratedInjector;
import pro.talriro.cleaner.hardware.di.HardwareModule;
import pro.talriro.cleaner.presentation.main.MainActivity_GeneratedInjector;
import pro.talriro.cleaner.presentation.main.MainFragment_GeneratedInjector;
import pro.talriro.cleaner.presentation.main.MainViewModel_HiltModules;
import pro.talriro.cleaner.presentation.onboarding.FirstStepFragment_GeneratedInjector;
import pro.talriro.cleaner.presentation.onboarding.OnboardingViewModel_HiltModules;
import pro.talriro.cleaner.presentation.onboarding.PermissionsFragment_GeneratedInjector;
import pro.talriro.cleaner.presentation.onboarding.SecondStepFragment_GeneratedInjector;
import pro.talriro.cleaner.presentation.onboarding.StartFragment_GeneratedInjector;
import pro.talriro.cleaner.presentation.onboarding.notification.OnboardingActivity_GeneratedInjector;
import pro.talriro.cleaner.presentation.settings.SettingsFragment_GeneratedInjector;
import pro.talriro.cleaner.presentation.settings.SettingsViewModel_HiltModules;
import pro.talriro.cleaner.presentation.settings.about_app.AboutAppFragment_GeneratedInjector;
import pro.talriro.cleaner.presentation.settings.change_sd_card.ChangeSdCardPathFragment_GeneratedInjector;
import pro.talriro.cleaner.presentation.smart_rate.SmartRateDialogFragment_GeneratedInjector;
import pro.talriro.cleaner.presentation.success_screen.SuccessOperationFragment_GeneratedInjector;
import pro.talriro.cleaner.presentation.success_screen.SuccessViewModel_HiltModules;
import pro.talriro.cleaner.presentation.trampoline.TrampolineFragment_GeneratedInjector;
import pro.talriro.cleaner.pro.di.ProModule;
import pro.talriro.cleaner.pro.presentation.ProFragment_GeneratedInjector;
import pro.talriro.cleaner.pro.presentation.ProStatusFragment_GeneratedInjector;
import pro.talriro.cleaner.pro.presentation.ProTrampolineFragment_GeneratedInjector;
import pro.talriro.cleaner.pro.presentation.ProViewModel_HiltModules;
import pro.talriro.cleaner.process_manager.di.ProcessManagerModule;
import pro.talriro.cleaner.process_manager.presentation.ProcessManagerFragment_GeneratedInjector;
import pro.talriro.cleaner.process_manager.presentation.ProcessManagerViewModel_HiltModules;
import pro.talriro.cleaner.service.StatusService_GeneratedInjector;
import pro.talriro.dct.di.DctModule;
import pro.talriro.perceptual_hash.di.ImageDiffModule;
import pro.talriro.perceptual_hash.di.PerceptualHashModule;

/**
 * Serves only as a namespace for the nested types, and every component below also implements
 * GeneratedComponent.
 */
public final class App_HiltComponents {
  /**
   * Private so the holder itself is never instantiated; only its nested types are used.
   */
  private App_HiltComponents() {
  }

  @Component(
      modules = {
          AdsModule.class,
          AnalyticsModule.class,
          ApplicationContextModule.class,
          AppsManagerModule.class,
          CardContactDeletionModule.class,
          CardPhotoDeletionModule.class,
          CoreModule.class,
          DataModule.class,
          DctModule.class,
          DuplicatesModule.class,
          FilesModule.class,
          HardwareModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ImageDiffModule.class,
          MainModule.class,
          PerceptualHashModule.class,
          ProModule.class,
          ProcessManagerModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      BootReceiver_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installed in SingletonC, so ServiceC becomes its child; ServiceComponentManager gets the
   * builder through SingletonC's service builder entry point.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Aliases Dagger's builder to the Hilt builder type without a provider method; without it the
     * entry point's return type has no binding and the graph does not resolve.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Attaches ActivityRetainedC under SingletonC, so retained scopes are created from the singleton
   * component.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Same aliasing: SingletonC's retained-builder entry point returns
     * ActivityRetainedComponentBuilder, which this supplies.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only in ActivityRetainedC, so every ActivityC is built from a retained component and
   * sees its bindings and view model keys.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Gives the activity manager the builder as ActivityComponentBuilder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than
   * its child, so view model bindings cannot depend on activity-scoped ones.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * ActivityC inherits this binding from its parent, so entry points on ActivityC can reach the
     * view model builder too.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC instances hang off an activity and see activity bindings but
   * no fragment bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Exposes ViewC's builder as ViewComponentBuilder for ViewComponentManager.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Links FragmentC under ActivityC; the fragment manager fetches the builder through the
   * FragmentComponentBuilderEntryPoint that ActivityC implements.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Aliases FragmentC's builder to FragmentComponentBuilder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so views created inside a fragment get a ViewWithFragmentC that can
   * reach fragment, activity, retained and singleton bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes ViewWithFragmentC's builder under the Hilt type the view manager asks for.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Scope shared by an activity's successive instances across configuration changes; it owns the
   * ActivityC and ViewModelC builders and the KeyModule of each Hilt view model, whose key lets
   * the factory tell Hilt-built view models from others. Each KeyModule here has a BindsModule in
   * ViewModelC's list, and the two lists name the same thirteen view models; adding a view model
   * means adding both entries.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AppsManagerViewModel_HiltModules.KeyModule.class,
          CardContactsViewModel_HiltModules.KeyModule.class,
          CardPhotoDeleteViewModel_HiltModules.KeyModule.class,
          DeepCleanupViewModel_HiltModules.KeyModule.class,
          DuplicateContactsViewModel_HiltModules.KeyModule.class,
          DuplicateImagesViewModel_HiltModules.KeyModule.class,
          FilesCleanupViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          ProViewModel_HiltModules.KeyModule.class,
          ProcessManagerViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SuccessViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Adds nothing to the Hilt builder contract; Dagger implements it, and SingletonC hands it out
    // as ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component: it injects the three activity types listed and installs the builder
   * modules that make FragmentC and ViewC its children. It carries the default view model factory
   * modules from both Hilt and androidx.hilt.lifecycle. Because its parent is ActivityRetainedC,
   * activity bindings can use retained and singleton ones, but not the reverse.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      ScCardNotificationActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      OnboardingActivity_GeneratedInjector,
      GeneratedComponent {
    // Built by the activity manager from the retained component through
    // ActivityComponentBuilderEntryPoint; the interface declares nothing beyond the Hilt builder.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-view-model scope whose BindsModules put each Hilt view model into the map read through
   * ViewModelFactoriesEntryPoint. Its parent is ActivityRetainedC, so a view model can use only
   * retained and singleton bindings. Keep this list in step with the key list in
   * ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          AppsManagerViewModel_HiltModules.BindsModule.class,
          CardContactsViewModel_HiltModules.BindsModule.class,
          CardPhotoDeleteViewModel_HiltModules.BindsModule.class,
          DeepCleanupViewModel_HiltModules.BindsModule.class,
          DuplicateContactsViewModel_HiltModules.BindsModule.class,
          DuplicateImagesViewModel_HiltModules.BindsModule.class,
          FilesCleanupViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          ProViewModel_HiltModules.BindsModule.class,
          ProcessManagerViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SuccessViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Reached through the ViewModelComponentBuilder alias; each build call yields a new
    // ViewModelC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * No modules and no injectors: it adds no bindings of its own and only passes on ActivityC's to
   * views attached directly to an activity.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Exposed as ViewComponentBuilder through ActivityC's view builder entry point.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One instance per fragment, under its activity's ActivityC, so fragments see activity, retained
   * and singleton bindings. Every injected fragment needs its injector interface in this list.
   * That includes those outside the pro.talriro.cleaner package.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      CardContactDeleteFragment_GeneratedInjector,
      CardContactsSortFragment_GeneratedInjector,
      CardSortContactsWarningFragment_GeneratedInjector,
      CardSortDeleteAllContactsFragment_GeneratedInjector,
      AppsManagerFragment_GeneratedInjector,
      CardPhotoDeleteFragment_GeneratedInjector,
      CardPhotosSortFragment_GeneratedInjector,
      CardSortDeleteAllPhotosFragment_GeneratedInjector,
      CardSortPhotosWarningFragment_GeneratedInjector,
      DuplicatesFragment_GeneratedInjector,
      DuplicateContactsFragment_GeneratedInjector,
      ContactsAccessFragment_GeneratedInjector,
      DuplicateImagesFragment_GeneratedInjector,
      FilesAccessFragment_GeneratedInjector,
      DeepCleanupFragment_GeneratedInjector,
      FilesCleanupFragment_GeneratedInjector,
      MainFragment_GeneratedInjector,
      FirstStepFragment_GeneratedInjector,
      PermissionsFragment_GeneratedInjector,
      SecondStepFragment_GeneratedInjector,
      StartFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      AboutAppFragment_GeneratedInjector,
      ChangeSdCardPathFragment_GeneratedInjector,
      SmartRateDialogFragment_GeneratedInjector,
      SuccessOperationFragment_GeneratedInjector,
      TrampolineFragment_GeneratedInjector,
      ProFragment_GeneratedInjector,
      ProStatusFragment_GeneratedInjector,
      ProTrampolineFragment_GeneratedInjector,
      ProcessManagerFragment_GeneratedInjector {
    // Reached as FragmentComponentBuilder through ActivityC's builder entry point, so a fragment's
    // component can be built only after its activity's component exists.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Like ViewC it declares no modules or injectors; its value is the parent link to FragmentC,
   * which gives views inside fragments the fragment's bindings as well.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Exposed through FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Direct child of SingletonC with no activity scope in between, so services see only singleton
   * bindings; its only injector is StatusService's.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      StatusService_GeneratedInjector {
    /**
     * Reached through the ServiceComponentBuilder alias from SingletonC's service builder entry
     * point.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}

/*
 * Fills four dependency fields of a PermissionsFragment that already exists. The injector keeps
 * one provider per field. injectMembers asks each provider for a value and hands it to the
 * matching static setter, which writes straight into the fragment's field. The setters are public
 * and static, so a single field can be set with any value without a provider or an injector
 * instance.
 */
package pro.talriro.cleaner.presentation.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.talriro.cleaner.analytics.domain.interactor.analytics.IsExperimentalOnboardingCleanupActive;
import pro.talriro.cleaner.analytics.domain.interactor.analytics.IsExperimentalOnboardingPermissionsActive;
import pro.talriro.cleaner.analytics.domain.interactor.analytics.IsExperimentalOnboardingProActive;
import pro.talriro.cleaner.domain.interactor.IsAutostartAvailable;

public final class PermissionsFragment_MembersInjector implements MembersInjector<PermissionsFragment> {
  /**
   * Providers are resolved at injection time, not here, so one injector can fill many fragments,
   * each with values fetched at that moment.
   */
  private final Provider<IsExperimentalOnboardingCleanupActive> isExperimentalOnboardingCleanupActiveProvider;

  private final Provider<IsExperimentalOnboardingProActive> isExperimentalOnboardingProActiveProvider;

  private final Provider<IsExperimentalOnboardingPermissionsActive> isExperimentalOnboardingPermissionsActiveProvider;

  private final Provider<IsAutostartAvailable> isAutostartAvailableProvider;

  public PermissionsFragment_MembersInjector(
      Provider<IsExperimentalOnboardingCleanupActive> isExperimentalOnboardingCleanupActiveProvider,
      Provider<IsExperimentalOnboardingProActive> isExperimentalOnboardingProActiveProvider,
      Provider<IsExperimentalOnboardingPermissionsActive> isExperimentalOnboardingPermissionsActiveProvider,
      Provider<IsAutostartAvailable> isAutostartAvailableProvider) {
    this.isExperimentalOnboardingCleanupActiveProvider = isExperimentalOnboardingCleanupActiveProvider;
    this.isExperimentalOnboardingProActiveProvider = isExperimentalOnboardingProActiveProvider;
    this.isExperimentalOnboardingPermissionsActiveProvider = isExperimentalOnboardingPermissionsActiveProvider;
    this.isAutostartAvailableProvider = isAutostartAvailableProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; its arguments map to fields in
   * the same order as the constructor's.
   */
  public static MembersInjector<PermissionsFragment> create(
      Provider<IsExperimentalOnboardingCleanupActive> isExperimentalOnboardingCleanupActiveProvider,
      Provider<IsExperimentalOnboardingProActive> isExperimentalOnboardingProActiveProvider,
      Provider<IsExperimentalOnboardingPermissionsActive> isExperimentalOnboardingPermissionsActiveProvider,
      Provider<IsAutostartAvailable> isAutostartAvailableProvider) {
    return new PermissionsFragment_MembersInjector(isExperimentalOnboardingCleanupActiveProvider, isExperimentalOnboardingProActiveProvider, isExperimentalOnboardingPermissionsActiveProvider, isAutostartAvailableProvider);
  }

  /**
   * Assigns the fields in a fixed order, the three onboarding flags first and autostart
   * availability last; if a provider throws, every field after it is left unassigned.
   */
  @Override
  public void injectMembers(PermissionsFragment instance) {
    injectIsExperimentalOnboardingCleanupActive(instance, isExperimentalOnboardingCleanupActiveProvider.get());
    injectIsExperimentalOnboardingProActive(instance, isExperimentalOnboardingProActiveProvider.get());
    injectIsExperimentalOnboardingPermissionsActive(instance, isExperimentalOnboardingPermissionsActiveProvider.get());
    injectIsAutostartAvailable(instance, isAutostartAvailableProvider.get());
  }

  /**
   * Writes the field directly, so the field cannot be private to the fragment; no null check is
   * made, so a null value is stored as it is.
   */
  public static void injectIsExperimentalOnboardingCleanupActive(PermissionsFragment instance,
      IsExperimentalOnboardingCleanupActive isExperimentalOnboardingCleanupActive) {
    instance.isExperimentalOnboardingCleanupActive = isExperimentalOnboardingCleanupActive;
  }

  /**
   * Same direct write as the setter above, for the second provider in injection order.
   */
  public static void injectIsExperimentalOnboardingProActive(PermissionsFragment instance,
      IsExperimentalOnboardingProActive isExperimentalOnboardingProActive) {
    instance.isExperimentalOnboardingProActive = isExperimentalOnboardingProActive;
  }

  /**
   * Third in injection order; like the other setters, it replaces any value already in the field.
   */
  public static void injectIsExperimentalOnboardingPermissionsActive(
      PermissionsFragment instance,
      IsExperimentalOnboardingPermissionsActive isExperimentalOnboardingPermissionsActive) {
    instance.isExperimentalOnboardingPermissionsActive = isExperimentalOnboardingPermissionsActive;
  }

  /**
   * Injected last, so during injectMembers this field is still unset while the three flags are
   * being assigned.
   */
  public static void injectIsAutostartAvailable(PermissionsFragment instance,
      IsAutostartAvailable isAutostartAvailable) {
    instance.isAutostartAvailable = isAutostartAvailable;
  }
}

/*
 * Exposes the view model's key string from KeyModule.provide as a Factory. create() hands out one
 * shared instance, and provide() passes the string through a non-null check that throws when it is
 * null.
 */
package pro.talriro.cleaner.apps_manager.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsManagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppsManagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppsManagerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization creates INSTANCE once, on the first use of create().
   */
  private static final class InstanceHolder {
    private static final AppsManagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppsManagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

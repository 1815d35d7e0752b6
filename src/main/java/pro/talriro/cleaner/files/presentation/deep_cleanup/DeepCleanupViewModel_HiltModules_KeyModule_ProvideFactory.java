/*
 * Exposes KeyModule's view model name as a Factory<String> and null-checks it on each get. The
 * factory has no state, so create returns one shared instance from a holder class that is
 * initialised on first use.
 */
package pro.talriro.cleaner.files.presentation.deep_cleanup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeepCleanupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeepCleanupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DeepCleanupViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DeepCleanupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeepCleanupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

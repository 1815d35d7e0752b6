/*
 * Supplies the ProViewModel key string to Dagger by delegating to KeyModule.provide and rejecting
 * a null result.
 */
package pro.talriro.cleaner.pro.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so a caller never receives
   * a null key.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization creates the single shared factory lazily, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final ProViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

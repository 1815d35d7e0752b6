/*
 * Exposes KeyModule.provide as a Dagger Factory of String and reuses one shared factory instance.
 * provide passes the module's result through checkNotNullFromProvides, so a null result fails at
 * once instead of entering the set.
 */
package pro.talriro.cleaner.presentation.success_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SuccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SuccessViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

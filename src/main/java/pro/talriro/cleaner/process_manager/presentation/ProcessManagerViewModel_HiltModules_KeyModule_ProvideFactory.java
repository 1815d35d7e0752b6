/*
 * Exposes KeyModule.provide as a Factory of String, and create() returns one shared instance kept
 * in InstanceHolder.
 */
package pro.talriro.cleaner.process_manager.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProcessManagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProcessManagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProcessManagerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder defers building the shared instance until create() first touches it, relying
   * on the JVM's thread-safe class initialization.
   */
  private static final class InstanceHolder {
    private static final ProcessManagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProcessManagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies KeyModule's class-name string as a Dagger factory, reusing one shared instance that is
 * created the first time it is needed.
 */
package pro.talriro.cleaner.duplicates_manager.presentation.photos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DuplicateImagesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DuplicateImagesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialised on the first call, and the JVM's class initialisation creates
    // the single factory exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, rather than passing null into the key set.
    return Preconditions.checkNotNullFromProvides(DuplicateImagesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DuplicateImagesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DuplicateImagesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Gives Dagger the card contacts key string as a Factory: get defers to the static provide, which
 * null-checks the KeyModule result, and create hands out one shared instance.
 */
package presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CardContactsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CardContactsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than passing on a null from the module method.
    return Preconditions.checkNotNullFromProvides(CardContactsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built on the first call to create, when Java first initialises InstanceHolder.
     */
    private static final CardContactsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardContactsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

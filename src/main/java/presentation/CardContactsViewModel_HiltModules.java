/*
 * Registers the card contacts view model with Dagger multibindings: BindsModule puts it into a
 * ViewModel map under a string key, and KeyModule adds that same string to a set of strings.
 */
package presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CardContactsViewModel_HiltModules {
  private CardContactsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("presentation.CardContactsViewModel")
    public abstract ViewModel binds(CardContactsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the map key on binds, so the set entry and the map entry name one view model.
      return "presentation.CardContactsViewModel";
    }
  }
}

/*
 * Holds two Dagger modules that register ProViewModel with Hilt's view model support. One binds
 * the class into a map keyed by its fully qualified name, and the other adds that same name to a
 * set of keys.
 */
package pro.talriro.cleaner.pro.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProViewModel_HiltModules {
  private ProViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key is the same string that KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("pro.talriro.cleaner.pro.presentation.ProViewModel")
    public abstract ViewModel binds(ProViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "pro.talriro.cleaner.pro.presentation.ProViewModel";
    }
  }
}

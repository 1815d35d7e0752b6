/*
 * Registers MainViewModel for lookup by key. KeyModule adds its fully qualified class name to a
 * set of strings, and BindsModule puts MainViewModel into a ViewModel map under the same string,
 * so the two literals must match exactly.
 */
package pro.talriro.cleaner.presentation.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "pro.talriro.cleaner.presentation.main.MainViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.talriro.cleaner.presentation.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel viewModel);
  }
}

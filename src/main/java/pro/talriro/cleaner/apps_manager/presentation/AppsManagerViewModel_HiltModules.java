/*
 * Registers AppsManagerViewModel with Hilt's view model lookup through two modules. KeyModule adds
 * the class's fully qualified name to a set of strings. BindsModule puts the view model into a
 * ViewModel map under that same string, so both entries name one class.
 */
package pro.talriro.cleaner.apps_manager.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppsManagerViewModel_HiltModules {
  private AppsManagerViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "pro.talriro.cleaner.apps_manager.presentation.AppsManagerViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.talriro.cleaner.apps_manager.presentation.AppsManagerViewModel")
    public abstract ViewModel binds(AppsManagerViewModel vm);
  }
}

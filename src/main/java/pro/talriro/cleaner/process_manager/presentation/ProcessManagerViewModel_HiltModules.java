/*
 * Registers ProcessManagerViewModel under its fully qualified class name twice. BindsModule maps
 * that name to the view model in a String-keyed ViewModel map, and KeyModule adds the same name to
 * a set of strings.
 */
package pro.talriro.cleaner.process_manager.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProcessManagerViewModel_HiltModules {
  private ProcessManagerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.talriro.cleaner.process_manager.presentation.ProcessManagerViewModel")
    public abstract ViewModel binds(ProcessManagerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the StringKey in BindsModule character for character so that both entries
      // use the same key.
      return "pro.talriro.cleaner.process_manager.presentation.ProcessManagerViewModel";
    }
  }
}

/*
 * Registers SuccessViewModel with Dagger multibindings. BindsModule puts the view model into a
 * ViewModel map under its fully qualified class name. KeyModule adds the same name string to a set
 * of strings.
 */
package pro.talriro.cleaner.presentation.success_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SuccessViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class as a container for the two nested modules only.
   */
  private SuccessViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.talriro.cleaner.presentation.success_screen.SuccessViewModel")
    public abstract ViewModel binds(SuccessViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "pro.talriro.cleaner.presentation.success_screen.SuccessViewModel";
    }
  }
}

/*
 * Registers DeepCleanupViewModel with Dagger in two parts. BindsModule puts it into a ViewModel
 * map keyed by its fully qualified class name. KeyModule adds that same name to a set of strings.
 * Both use the same literal, so the map key matches the set entry.
 */
package pro.talriro.cleaner.files.presentation.deep_cleanup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeepCleanupViewModel_HiltModules {
  private DeepCleanupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.talriro.cleaner.files.presentation.deep_cleanup.DeepCleanupViewModel")
    public abstract ViewModel binds(DeepCleanupViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "pro.talriro.cleaner.files.presentation.deep_cleanup.DeepCleanupViewModel";
    }
  }
}

/*
 * Registers FilesCleanupViewModel with Dagger in two parts. BindsModule puts it into a ViewModel
 * map keyed by its fully qualified class name. KeyModule adds that same name to a set of strings.
 * Both use the same literal, so the map key matches the set entry.
 */
package pro.talriro.cleaner.files.presentation.files_cleanup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FilesCleanupViewModel_HiltModules {
  private FilesCleanupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.talriro.cleaner.files.presentation.files_cleanup.FilesCleanupViewModel")
    public abstract ViewModel binds(FilesCleanupViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "pro.talriro.cleaner.files.presentation.files_cleanup.FilesCleanupViewModel";
    }
  }
}

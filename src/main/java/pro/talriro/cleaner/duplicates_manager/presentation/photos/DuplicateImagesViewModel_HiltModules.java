/*
 * Registers DuplicateImagesViewModel through two Dagger modules. BindsModule places the view model
 * into a map of ViewModel bindings keyed by its fully qualified class name, and KeyModule
 * contributes that same name to a set of strings. The two literals must match exactly for a lookup
 * by key to find the binding.
 */
package pro.talriro.cleaner.duplicates_manager.presentation.photos;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DuplicateImagesViewModel_HiltModules {
  /**
   * The private constructor blocks instances; the class only groups the nested modules.
   */
  private DuplicateImagesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.talriro.cleaner.duplicates_manager.presentation.photos.DuplicateImagesViewModel")
    public abstract ViewModel binds(DuplicateImagesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "pro.talriro.cleaner.duplicates_manager.presentation.photos.DuplicateImagesViewModel";
    }
  }
}

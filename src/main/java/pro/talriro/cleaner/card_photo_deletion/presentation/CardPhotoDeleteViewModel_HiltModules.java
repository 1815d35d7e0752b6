/*
 * Registers CardPhotoDeleteViewModel with Hilt's view model lookup: BindsModule puts the instance
 * into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that same
 * name to a set of strings.
 */
package pro.talriro.cleaner.card_photo_deletion.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CardPhotoDeleteViewModel_HiltModules {
  private CardPhotoDeleteViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.talriro.cleaner.card_photo_deletion.presentation.CardPhotoDeleteViewModel")
    public abstract ViewModel binds(CardPhotoDeleteViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey above, since both name the same view model.
      return "pro.talriro.cleaner.card_photo_deletion.presentation.CardPhotoDeleteViewModel";
    }
  }
}

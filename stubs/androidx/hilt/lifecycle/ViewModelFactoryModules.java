// Stand-in for androidx.hilt.lifecycle.ViewModelFactoryModules (androidx.hilt:hilt-lifecycle-viewmodel,
// whose 1.0.0-alpha versions are not served). App_HiltComponents lists its two nested modules; they
// contribute nothing, since Hilt's own default ViewModel factories do the work.
package androidx.hilt.lifecycle;

import dagger.Module;

public final class ViewModelFactoryModules {

  private ViewModelFactoryModules() {
  }

  @Module
  public abstract static class ActivityModule {
    private ActivityModule() {
    }
  }

  @Module
  public abstract static class FragmentModule {
    private FragmentModule() {
    }
  }
}

/*
 * Attaches a fragment to its Hilt fragment component. On attach, it wraps the host context and
 * then injects the fragment's fields once. A lazily created component manager is shared by
 * generatedComponent and inject, and the cached wrapper is returned by getContext.
 */
package pro.talriro.cleaner.files.presentation.deep_cleanup;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import pro.talriro.cleaner.core_ui.BaseFragment;

/**
 * Hilt's base for DeepCleanupFragment: the fragment component, injection on attach, and Hilt's view-model
 * factory.
 */
public abstract class Hilt_DeepCleanupFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile so that a non-null value read without the lock refers to a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set first, so another onAttach on this instance does not repeat the injection.
   */
  private boolean injected = false;

  Hilt_DeepCleanupFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Needs super.onAttach to have run, as super.getContext() is null before attach and there
    // would be nothing to wrap.
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null only before the first attach. Because the wrapper is never cleared, it is still
    // returned after a detach.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a wrapper tied to this fragment in place of the bare host context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    // The unlocked check skips locking once the manager exists. The locked check stops two racing
    // callers from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Fills the injected fields once, through the component that implements DeepCleanupFragment_GeneratedInjector.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeepCleanupFragment_GeneratedInjector) this.generatedComponent()).injectDeepCleanupFragment(UnsafeCasts.<DeepCleanupFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the base class's factory to Hilt's fragment factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

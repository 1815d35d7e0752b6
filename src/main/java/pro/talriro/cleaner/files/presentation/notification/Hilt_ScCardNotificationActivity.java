/*
 * Attaches an activity to its Hilt activity component. The constructor registers a listener that
 * injects the activity's fields once the activity's context becomes available. The component
 * manager is created lazily, once, under a lock, and both generatedComponent and inject go through
 * it.
 */
package pro.talriro.cleaner.files.presentation.notification;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import pro.talriro.cleaner.core_ui.BaseActivity;

/**
 * Hilt's base for ScCardNotificationActivity: the activity component, injection once a context is available, and
 * Hilt's view-model factory.
 */
public abstract class Hilt_ScCardNotificationActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a caller who finds it non-null outside the lock sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injection call, so any later call to inject on this instance does nothing.
   */
  private boolean injected = false;

  Hilt_ScCardNotificationActivity() {
    super();
    // Injection waits for this callback instead of running here, because the activity has no base
    // context while it is being constructed.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    // The unlocked check avoids the lock once the manager exists. The locked check stops two
    // racing callers from each creating one.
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
   * Fills the injected fields once, through the component that implements ScCardNotificationActivity_GeneratedInjector.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ScCardNotificationActivity_GeneratedInjector) this.generatedComponent()).injectScCardNotificationActivity(UnsafeCasts.<ScCardNotificationActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory gets the base class's factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

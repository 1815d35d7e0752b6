/*
 * Injects the activity's fields through its Hilt activity component, from a listener the
 * constructor registers to run once the activity has a context. The component comes from a manager
 * built lazily and at most once; generatedComponent and inject both go through it, and
 * getDefaultViewModelProviderFactory layers Hilt's factory over the default one.
 */
package pro.talriro.cleaner.presentation.onboarding.notification;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import pro.talriro.cleaner.core_ui.BaseActivity;

/**
 * Hilt's base for OnboardingActivity: the activity component, injection once a context is available, and
 * Hilt's view-model factory.
 */
public abstract class Hilt_OnboardingActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so the unlocked null check in componentManager sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_OnboardingActivity() {
    super();
    // Registered in the constructor, so injection is tied to the first moment a context exists
    // rather than to subclass code.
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
    if (componentManager == null) {
      // Double-checked locking: the inner check stops two threads from each building a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Fills the injected fields once, through the component that implements OnboardingActivity_GeneratedInjector.
   */
  protected void inject() {
    if (!injected) {
      // Set before the injector call, so a further context-available event never injects again.
      injected = true;
      ((OnboardingActivity_GeneratedInjector) this.generatedComponent()).injectOnboardingActivity(UnsafeCasts.<OnboardingActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory builds Hilt view models and passes others to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

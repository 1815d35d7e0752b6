/*
 * Gives StatusService its injected fields before any of its own onCreate code runs. onCreate
 * injects first and then calls Service.onCreate, so subclass code after super.onCreate() finds
 * every field set. The ServiceComponentManager is built lazily and shared through
 * generatedComponent.
 */
package pro.talriro.cleaner.service;

import android.app.Service;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for StatusService: the service component and injection in onCreate.
 */
public abstract class Hilt_StatusService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_StatusService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // StatusService.onCreate calls super.onCreate before touching its lateinit fields, so they are
    // ready by then.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  /**
   * Double-checked locking on the volatile field builds the manager once, even when several
   * threads ask for it at the same time.
   */
  public final ServiceComponentManager componentManager() {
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
   * Fills the injected fields once, through the component that implements StatusService_GeneratedInjector.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((StatusService_GeneratedInjector) this.generatedComponent()).injectStatusService(UnsafeCasts.<StatusService>unsafeCast(this));
    }
  }
}

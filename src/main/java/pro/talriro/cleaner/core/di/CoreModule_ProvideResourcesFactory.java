/*
 * Supplies Resources by handing the Context from contextProvider to CoreModule.provideResources on
 * each get().
 */
package pro.talriro.cleaner.core.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls CoreModule.provideResources on every get(); the factory itself keeps no instance.
 */
public final class CoreModule_ProvideResourcesFactory implements Factory<Resources> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvideResourcesFactory(CoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // Per CoreModule above, this is the context's resources property, so it reflects whatever that
    // context returns at call time.
    return provideResources(module, contextProvider.get());
  }

  public static CoreModule_ProvideResourcesFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideResourcesFactory(module, contextProvider);
  }

  public static Resources provideResources(CoreModule instance,
      Context context) {
    // A null from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }
}

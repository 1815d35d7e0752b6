/*
 * Builds an IsContactsPermissionGranted checker from CoreModule, drawing the Context from
 * contextProvider at each get().
 */
package pro.talriro.cleaner.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.core.domain.interactor.IsContactsPermissionGranted;

/**
 * Calls CoreModule.provideIsContactsPermissionGranted on every get(); the factory itself keeps no instance.
 */
public final class CoreModule_ProvideIsContactsPermissionGrantedFactory implements Factory<IsContactsPermissionGranted> {
  private final CoreModule module;

  /**
   * Read only inside get(), so the factory can be built before any Context is available.
   */
  private final Provider<Context> contextProvider;

  public CoreModule_ProvideIsContactsPermissionGrantedFactory(CoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IsContactsPermissionGranted get() {
    // Per CoreModule above, each call yields a new IsContactsPermissionGrantedImpl wrapping the
    // context obtained for that call.
    return provideIsContactsPermissionGranted(module, contextProvider.get());
  }

  public static CoreModule_ProvideIsContactsPermissionGrantedFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideIsContactsPermissionGrantedFactory(module, contextProvider);
  }

  public static IsContactsPermissionGranted provideIsContactsPermissionGranted(CoreModule instance,
      Context context) {
    // A null result from the module becomes a NullPointerException here rather than a null
    // checker.
    return Preconditions.checkNotNullFromProvides(instance.provideIsContactsPermissionGranted(context));
  }
}

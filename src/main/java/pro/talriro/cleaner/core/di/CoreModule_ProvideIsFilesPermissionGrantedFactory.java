/*
 * Builds an IsFilesPermissionGranted checker by reading a Context from contextProvider on every
 * get() and passing it to CoreModule.
 */
package pro.talriro.cleaner.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.core.domain.interactor.IsFilesPermissionGranted;

/**
 * Calls CoreModule.provideIsFilesPermissionGranted on every get(); the factory itself keeps no instance.
 */
public final class CoreModule_ProvideIsFilesPermissionGrantedFactory implements Factory<IsFilesPermissionGranted> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvideIsFilesPermissionGrantedFactory(CoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IsFilesPermissionGranted get() {
    // Per CoreModule above, the module wraps this context in a fresh IsFilesPermissionGrantedImpl
    // on each call.
    return provideIsFilesPermissionGranted(module, contextProvider.get());
  }

  public static CoreModule_ProvideIsFilesPermissionGrantedFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideIsFilesPermissionGrantedFactory(module, contextProvider);
  }

  /**
   * Static entry that get() delegates to; a caller holding a module and a Context can use it
   * directly and still gets NullPointerException on a null result.
   */
  public static IsFilesPermissionGranted provideIsFilesPermissionGranted(CoreModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsFilesPermissionGranted(context));
  }
}

/*
 * Supplies IsDebug from CoreModule with no inputs, since provideIsDebug takes no parameters.
 */
package pro.talriro.cleaner.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pro.talriro.cleaner.core.domain.interactor.IsDebug;

/**
 * Calls CoreModule.provideIsDebug on every get(); the factory itself keeps no instance.
 */
public final class CoreModule_ProvideIsDebugFactory implements Factory<IsDebug> {
  private final CoreModule module;

  public CoreModule_ProvideIsDebugFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public IsDebug get() {
    // Each call runs the module again; per CoreModule above, that builds a new IsDebugImpl every
    // time.
    return provideIsDebug(module);
  }

  public static CoreModule_ProvideIsDebugFactory create(CoreModule module) {
    return new CoreModule_ProvideIsDebugFactory(module);
  }

  public static IsDebug provideIsDebug(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsDebug());
  }
}

/*
 * Supplies a Timber.Tree from CoreModule, whose provider needs no inputs.
 */
package pro.talriro.cleaner.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import timber.log.Timber;

/**
 * Calls CoreModule.provideTimberTree on every get(); the factory itself keeps no instance.
 */
public final class CoreModule_ProvideTimberTreeFactory implements Factory<Timber.Tree> {
  private final CoreModule module;

  public CoreModule_ProvideTimberTreeFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Timber.Tree get() {
    // Per CoreModule above, each call builds a new Timber.DebugTree.
    return provideTimberTree(module);
  }

  public static CoreModule_ProvideTimberTreeFactory create(CoreModule module) {
    return new CoreModule_ProvideTimberTreeFactory(module);
  }

  public static Timber.Tree provideTimberTree(CoreModule instance) {
    // A null tree from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTimberTree());
  }
}

/*
 * Dagger factory for LinkManager. The module method has no dependencies, so get only calls
 * MainModule.provideLinkManager on the stored module.
 */
package pro.talriro.cleaner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pro.talriro.cleaner.domain.navigator.LinkManager;

public final class MainModule_ProvideLinkManagerFactory implements Factory<LinkManager> {
  private final MainModule module;

  public MainModule_ProvideLinkManagerFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public LinkManager get() {
    return provideLinkManager(module);
  }

  public static MainModule_ProvideLinkManagerFactory create(MainModule module) {
    return new MainModule_ProvideLinkManagerFactory(module);
  }

  public static LinkManager provideLinkManager(MainModule instance) {
    // Throws NullPointerException if the module returns null, since the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideLinkManager());
  }
}

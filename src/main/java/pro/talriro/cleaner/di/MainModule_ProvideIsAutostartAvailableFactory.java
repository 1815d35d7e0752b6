/*
 * Dagger factory for IsAutostartAvailable. Each get call pulls an AutostartProvider from its
 * provider and passes it to MainModule.provideIsAutostartAvailable, the same dependency type that
 * the autostart intent factory uses.
 */
package pro.talriro.cleaner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.domain.autostart.AutostartProvider;
import pro.talriro.cleaner.domain.interactor.IsAutostartAvailable;

public final class MainModule_ProvideIsAutostartAvailableFactory implements Factory<IsAutostartAvailable> {
  private final MainModule module;

  private final Provider<AutostartProvider> autostartProvider;

  public MainModule_ProvideIsAutostartAvailableFactory(MainModule module,
      Provider<AutostartProvider> autostartProvider) {
    this.module = module;
    this.autostartProvider = autostartProvider;
  }

  @Override
  public IsAutostartAvailable get() {
    // The AutostartProvider is resolved at call time, so building one is deferred until get is
    // called.
    return provideIsAutostartAvailable(module, autostartProvider.get());
  }

  public static MainModule_ProvideIsAutostartAvailableFactory create(MainModule module,
      Provider<AutostartProvider> autostartProvider) {
    return new MainModule_ProvideIsAutostartAvailableFactory(module, autostartProvider);
  }

  public static IsAutostartAvailable provideIsAutostartAvailable(MainModule instance,
      AutostartProvider autostartProvider) {
    // A null from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideIsAutostartAvailable(autostartProvider));
  }
}

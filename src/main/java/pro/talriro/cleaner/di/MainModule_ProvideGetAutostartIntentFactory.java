/*
 * Dagger factory that builds a GetAutostartIntent from an AutostartProvider fetched on each get
 * call, leaving construction to MainModule.provideGetAutostartIntent.
 */
package pro.talriro.cleaner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.domain.autostart.AutostartProvider;
import pro.talriro.cleaner.domain.interactor.GetAutostartIntent;

public final class MainModule_ProvideGetAutostartIntentFactory implements Factory<GetAutostartIntent> {
  private final MainModule module;

  private final Provider<AutostartProvider> autostartProvider;

  public MainModule_ProvideGetAutostartIntentFactory(MainModule module,
      Provider<AutostartProvider> autostartProvider) {
    this.module = module;
    this.autostartProvider = autostartProvider;
  }

  @Override
  public GetAutostartIntent get() {
    // The AutostartProvider is resolved at call time rather than when the factory is created, so
    // nothing upstream is built until the first get.
    return provideGetAutostartIntent(module, autostartProvider.get());
  }

  public static MainModule_ProvideGetAutostartIntentFactory create(MainModule module,
      Provider<AutostartProvider> autostartProvider) {
    return new MainModule_ProvideGetAutostartIntentFactory(module, autostartProvider);
  }

  public static GetAutostartIntent provideGetAutostartIntent(MainModule instance,
      AutostartProvider autostartProvider) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAutostartIntent(autostartProvider));
  }
}

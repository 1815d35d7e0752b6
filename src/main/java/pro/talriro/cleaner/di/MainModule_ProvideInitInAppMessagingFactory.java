/*
 * Dagger factory for InitInAppMessaging. Each get call resolves a LinkManager from its provider
 * and passes it to MainModule.provideInitInAppMessaging.
 */
package pro.talriro.cleaner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.domain.interactor.InitInAppMessaging;
import pro.talriro.cleaner.domain.navigator.LinkManager;

public final class MainModule_ProvideInitInAppMessagingFactory implements Factory<InitInAppMessaging> {
  private final MainModule module;

  private final Provider<LinkManager> linkManagerProvider;

  public MainModule_ProvideInitInAppMessagingFactory(MainModule module,
      Provider<LinkManager> linkManagerProvider) {
    this.module = module;
    this.linkManagerProvider = linkManagerProvider;
  }

  @Override
  public InitInAppMessaging get() {
    // The LinkManager is resolved when get runs, not when the factory is created.
    return provideInitInAppMessaging(module, linkManagerProvider.get());
  }

  public static MainModule_ProvideInitInAppMessagingFactory create(MainModule module,
      Provider<LinkManager> linkManagerProvider) {
    // Same result as the constructor; create only forwards its arguments.
    return new MainModule_ProvideInitInAppMessagingFactory(module, linkManagerProvider);
  }

  public static InitInAppMessaging provideInitInAppMessaging(MainModule instance,
      LinkManager linkManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInitInAppMessaging(linkManager));
  }
}

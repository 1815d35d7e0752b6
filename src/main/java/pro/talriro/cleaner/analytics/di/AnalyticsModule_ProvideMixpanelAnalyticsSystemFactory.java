/*
 * Supplies a MixpanelAnalyticsSystem by taking an Android Context from its provider and passing it
 * to AnalyticsModule.provideMixpanelAnalyticsSystem. The Context is fetched on every get(), not at
 * construction, and no result is cached, so each request repeats both steps.
 */
package pro.talriro.cleaner.analytics.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.analytics.domain.system.MixpanelAnalyticsSystem;

public final class AnalyticsModule_ProvideMixpanelAnalyticsSystemFactory implements Factory<MixpanelAnalyticsSystem> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideMixpanelAnalyticsSystemFactory(AnalyticsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MixpanelAnalyticsSystem get() {
    // The Context comes from the injected provider at call time, so the module receives whichever
    // Context that provider returns at that moment.
    return provideMixpanelAnalyticsSystem(module, contextProvider.get());
  }

  public static AnalyticsModule_ProvideMixpanelAnalyticsSystemFactory create(AnalyticsModule module,
      Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideMixpanelAnalyticsSystemFactory(module, contextProvider);
  }

  /**
   * A null module result is turned into NullPointerException with the message below.
   */
  public static MixpanelAnalyticsSystem provideMixpanelAnalyticsSystem(AnalyticsModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideMixpanelAnalyticsSystem(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the module's analytics system to Dagger. Each get() takes a fresh Context from its
 * provider and passes it, with the held module instance, to the static provide method. That method
 * calls the module and rejects a null result.
 */
package pro.talriro.cleaner.analytics.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.analytics.domain.system.UxCamAnalyticsSystem;

public final class AnalyticsModule_ProvideUxCamAnalyticsSystemFactory implements Factory<UxCamAnalyticsSystem> {
    private final AnalyticsModule module;

    private final Provider<Context> contextProvider;

    public AnalyticsModule_ProvideUxCamAnalyticsSystemFactory(AnalyticsModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public UxCamAnalyticsSystem get() {
        return provideUxCamAnalyticsSystem(module, contextProvider.get());
    }

    public static AnalyticsModule_ProvideUxCamAnalyticsSystemFactory create(AnalyticsModule module,
            Provider<Context> contextProvider) {
        return new AnalyticsModule_ProvideUxCamAnalyticsSystemFactory(module, contextProvider);
    }

    public static UxCamAnalyticsSystem provideUxCamAnalyticsSystem(AnalyticsModule instance, Context context) {
        // checkNotNullFromProvides throws if the module's provider method returns null, so callers
        // of get() never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideUxCamAnalyticsSystem(context));
    }
}

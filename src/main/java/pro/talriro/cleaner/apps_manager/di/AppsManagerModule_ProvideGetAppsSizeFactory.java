/*
 * Supplies the GetAppsSize interactor to Dagger from an apps repository dependency: get() resolves
 * the repository and passes it, with the held module, to provideGetAppsSize.
 */
package pro.talriro.cleaner.apps_manager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.apps_manager.data.repository.AppsRepository;
import pro.talriro.cleaner.apps_manager.domain.interactor.GetAppsSize;

public final class AppsManagerModule_ProvideGetAppsSizeFactory implements Factory<GetAppsSize> {
    private final AppsManagerModule module;
    private final Provider<AppsRepository> appsRepositoryProvider;

    public AppsManagerModule_ProvideGetAppsSizeFactory(AppsManagerModule module,
            Provider<AppsRepository> appsRepositoryProvider) {
        this.module = module;
        this.appsRepositoryProvider = appsRepositoryProvider;
    }

    @Override
    public GetAppsSize get() {
        // Each get() calls the repository provider again; this factory keeps no instance between
        // calls.
        return provideGetAppsSize(module, appsRepositoryProvider.get());
    }

    public static AppsManagerModule_ProvideGetAppsSizeFactory create(AppsManagerModule module,
            Provider<AppsRepository> appsRepositoryProvider) {
        return new AppsManagerModule_ProvideGetAppsSizeFactory(module, appsRepositoryProvider);
    }

    public static GetAppsSize provideGetAppsSize(AppsManagerModule instance,
            AppsRepository appsRepository) {
        // A null return from the module's method becomes an exception here, never a null
        // GetAppsSize.
        return Preconditions.checkNotNullFromProvides(instance.provideGetAppsSize(appsRepository));
    }
}

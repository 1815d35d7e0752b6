/*
 * Supplies the GetApps interactor to Dagger: get() resolves the apps repository from its provider
 * and passes it, with the held module, to provideGetApps.
 */
package pro.talriro.cleaner.apps_manager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.apps_manager.data.repository.AppsRepository;
import pro.talriro.cleaner.apps_manager.domain.interactor.GetApps;

public final class AppsManagerModule_ProvideGetAppsFactory implements Factory<GetApps> {
    private final AppsManagerModule module;
    private final Provider<AppsRepository> appsRepositoryProvider;

    public AppsManagerModule_ProvideGetAppsFactory(AppsManagerModule module,
            Provider<AppsRepository> appsRepositoryProvider) {
        this.module = module;
        this.appsRepositoryProvider = appsRepositoryProvider;
    }

    @Override
    public GetApps get() {
        // The repository is fetched on every call, so its scope is decided by whatever Provider
        // was passed in, not by this class.
        return provideGetApps(module, appsRepositoryProvider.get());
    }

    public static AppsManagerModule_ProvideGetAppsFactory create(AppsManagerModule module,
            Provider<AppsRepository> appsRepositoryProvider) {
        return new AppsManagerModule_ProvideGetAppsFactory(module, appsRepositoryProvider);
    }

    public static GetApps provideGetApps(AppsManagerModule instance, AppsRepository appsRepository) {
        // Throws instead of returning null if the module method yields null.
        return Preconditions.checkNotNullFromProvides(instance.provideGetApps(appsRepository));
    }
}

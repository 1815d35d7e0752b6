/*
 * Supplies the apps repository to Dagger. Each get() asks all four providers for their current
 * values in order: a Context, the PackageManager, the process repository and the core-count
 * interactor. It hands them, with the held module, to the static provide method. That method calls
 * the module's own provider and throws rather than return null. create builds an instance from the
 * same five arguments as the constructor.
 */
package pro.talriro.cleaner.apps_manager.di;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.apps_manager.data.repository.AppsRepository;
import pro.talriro.cleaner.hardware.domain.interactor.GetNumberOfCores;
import pro.talriro.cleaner.process_manager.data.repository.ProcessRepository;

public final class AppsManagerModule_ProvideAppsRepositoryFactory implements Factory<AppsRepository> {
    private final AppsManagerModule module;
    private final Provider<Context> contextProvider;
    private final Provider<PackageManager> packageManagerProvider;
    private final Provider<ProcessRepository> processRepositoryProvider;
    private final Provider<GetNumberOfCores> getNumberOfCoresProvider;

    public AppsManagerModule_ProvideAppsRepositoryFactory(AppsManagerModule module,
            Provider<Context> contextProvider,
            Provider<PackageManager> packageManagerProvider,
            Provider<ProcessRepository> processRepositoryProvider,
            Provider<GetNumberOfCores> getNumberOfCoresProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.packageManagerProvider = packageManagerProvider;
        this.processRepositoryProvider = processRepositoryProvider;
        this.getNumberOfCoresProvider = getNumberOfCoresProvider;
    }

    @Override
    public AppsRepository get() {
        // No caching here: every call resolves the providers again, so whether the same repository
        // comes back depends on how the providers and the module method behave.
        return provideAppsRepository(module, contextProvider.get(), packageManagerProvider.get(), processRepositoryProvider.get(), getNumberOfCoresProvider.get());
    }

    public static AppsManagerModule_ProvideAppsRepositoryFactory create(AppsManagerModule module,
            Provider<Context> contextProvider,
            Provider<PackageManager> packageManagerProvider,
            Provider<ProcessRepository> processRepositoryProvider,
            Provider<GetNumberOfCores> getNumberOfCoresProvider) {
        return new AppsManagerModule_ProvideAppsRepositoryFactory(module, contextProvider, packageManagerProvider, processRepositoryProvider, getNumberOfCoresProvider);
    }

    public static AppsRepository provideAppsRepository(AppsManagerModule instance, Context context,
            PackageManager packageManager, ProcessRepository processRepository,
            GetNumberOfCores getNumberOfCores) {
        // Static, so a component can call the module directly with already resolved values without
        // going through a factory instance.
        return Preconditions.checkNotNullFromProvides(instance.provideAppsRepository(context, packageManager, processRepository, getNumberOfCores));
    }
}

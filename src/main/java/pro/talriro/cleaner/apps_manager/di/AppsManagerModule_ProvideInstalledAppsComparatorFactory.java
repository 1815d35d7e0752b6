/*
 * Supplies the installed apps comparator to Dagger. It needs no dependencies, so get() just calls
 * the held module's provider method each time.
 */
package pro.talriro.cleaner.apps_manager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pro.talriro.cleaner.apps_manager.domain.interactor.comparators.InstalledAppsComparator;

public final class AppsManagerModule_ProvideInstalledAppsComparatorFactory implements Factory<InstalledAppsComparator> {
    private final AppsManagerModule module;

    public AppsManagerModule_ProvideInstalledAppsComparatorFactory(AppsManagerModule module) {
        this.module = module;
    }

    @Override
    public InstalledAppsComparator get() {
        return provideInstalledAppsComparator(module);
    }

    public static AppsManagerModule_ProvideInstalledAppsComparatorFactory create(
            AppsManagerModule module) {
        return new AppsManagerModule_ProvideInstalledAppsComparatorFactory(module);
    }

    public static InstalledAppsComparator provideInstalledAppsComparator(AppsManagerModule instance) {
        // Wraps the module call so a null comparator raises an exception instead of reaching
        // callers.
        return Preconditions.checkNotNullFromProvides(instance.provideInstalledAppsComparator());
    }
}

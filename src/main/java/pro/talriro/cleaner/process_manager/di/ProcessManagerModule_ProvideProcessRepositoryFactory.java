/*
 * Turns the module's provideProcessRepository method into a Factory of ProcessRepository. get()
 * asks the UsageStatsManager provider for a value, then the static helper calls the module with it
 * and throws if the module returns null. No result is stored, so every get() call builds through
 * the module again.
 */
package pro.talriro.cleaner.process_manager.di;

import android.app.usage.UsageStatsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.process_manager.data.repository.ProcessRepository;

public final class ProcessManagerModule_ProvideProcessRepositoryFactory implements Factory<ProcessRepository> {
  private final ProcessManagerModule module;

  private final Provider<UsageStatsManager> usageStatsManagerProvider;

  public ProcessManagerModule_ProvideProcessRepositoryFactory(ProcessManagerModule module,
      Provider<UsageStatsManager> usageStatsManagerProvider) {
    this.module = module;
    this.usageStatsManagerProvider = usageStatsManagerProvider;
  }

  @Override
  public ProcessRepository get() {
    return provideProcessRepository(module, usageStatsManagerProvider.get());
  }

  public static ProcessManagerModule_ProvideProcessRepositoryFactory create(
      ProcessManagerModule module, Provider<UsageStatsManager> usageStatsManagerProvider) {
    return new ProcessManagerModule_ProvideProcessRepositoryFactory(module, usageStatsManagerProvider);
  }

  /**
   * This can be called without a factory when a UsageStatsManager is already at hand; a null
   * module result is rejected here.
   */
  public static ProcessRepository provideProcessRepository(ProcessManagerModule instance,
      UsageStatsManager usageStatsManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideProcessRepository(usageStatsManager));
  }
}

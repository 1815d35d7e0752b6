/*
 * Supplies GetTechReport to the dependency graph. get() pulls a HardwareRepository from its
 * provider and passes it, with the HardwareModule instance, to the static provideGetTechReport,
 * which delegates to the module method. create() builds the factory from those two inputs. The
 * static method can also be called directly when a repository is already in hand.
 */
package pro.talriro.cleaner.hardware.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.hardware.data.repository.HardwareRepository;
import pro.talriro.cleaner.hardware.domain.interactor.GetTechReport;

public final class HardwareModule_ProvideGetTechReportFactory implements Factory<GetTechReport> {
  private final HardwareModule module;

  private final Provider<HardwareRepository> hardwareRepositoryProvider;

  public HardwareModule_ProvideGetTechReportFactory(HardwareModule module,
      Provider<HardwareRepository> hardwareRepositoryProvider) {
    this.module = module;
    this.hardwareRepositoryProvider = hardwareRepositoryProvider;
  }

  @Override
  public GetTechReport get() {
    return provideGetTechReport(module, hardwareRepositoryProvider.get());
  }

  public static HardwareModule_ProvideGetTechReportFactory create(HardwareModule module,
      Provider<HardwareRepository> hardwareRepositoryProvider) {
    return new HardwareModule_ProvideGetTechReportFactory(module, hardwareRepositoryProvider);
  }

  public static GetTechReport provideGetTechReport(HardwareModule instance,
      HardwareRepository hardwareRepository) {
    // A null return from the module method makes this check throw instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideGetTechReport(hardwareRepository));
  }
}

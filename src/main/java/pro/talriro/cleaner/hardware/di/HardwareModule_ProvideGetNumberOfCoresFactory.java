/*
 * Supplies GetNumberOfCores to the dependency graph. get() pulls a HardwareRepository from its
 * provider and hands it, with the HardwareModule instance, to the static provideGetNumberOfCores.
 * That method delegates to the module and rejects a null result. create() wires a factory from the
 * module and the provider, while the static method lets callers build the interactor directly.
 */
package pro.talriro.cleaner.hardware.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.hardware.data.repository.HardwareRepository;
import pro.talriro.cleaner.hardware.domain.interactor.GetNumberOfCores;

public final class HardwareModule_ProvideGetNumberOfCoresFactory implements Factory<GetNumberOfCores> {
  private final HardwareModule module;

  private final Provider<HardwareRepository> hardwareRepositoryProvider;

  public HardwareModule_ProvideGetNumberOfCoresFactory(HardwareModule module,
      Provider<HardwareRepository> hardwareRepositoryProvider) {
    this.module = module;
    this.hardwareRepositoryProvider = hardwareRepositoryProvider;
  }

  @Override
  public GetNumberOfCores get() {
    // The provider is asked on every call, so whether the repository is shared depends on that
    // provider's scope.
    return provideGetNumberOfCores(module, hardwareRepositoryProvider.get());
  }

  public static HardwareModule_ProvideGetNumberOfCoresFactory create(HardwareModule module,
      Provider<HardwareRepository> hardwareRepositoryProvider) {
    return new HardwareModule_ProvideGetNumberOfCoresFactory(module, hardwareRepositoryProvider);
  }

  public static GetNumberOfCores provideGetNumberOfCores(HardwareModule instance,
      HardwareRepository hardwareRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetNumberOfCores(hardwareRepository));
  }
}

/*
 * Supplies GetTemperature to the dependency graph. Each get() takes a TemperatureRepository from
 * its provider and passes it, with the HardwareModule instance, to the static
 * provideGetTemperature. That method calls the module and rejects a null result, so the interactor
 * returned is never null. create() is how the factory is wired from the module and the provider.
 */
package pro.talriro.cleaner.hardware.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.hardware.data.repository.TemperatureRepository;
import pro.talriro.cleaner.hardware.domain.interactor.GetTemperature;

public final class HardwareModule_ProvideGetTemperatureFactory implements Factory<GetTemperature> {
  private final HardwareModule module;

  private final Provider<TemperatureRepository> temperatureRepositoryProvider;

  public HardwareModule_ProvideGetTemperatureFactory(HardwareModule module,
      Provider<TemperatureRepository> temperatureRepositoryProvider) {
    this.module = module;
    this.temperatureRepositoryProvider = temperatureRepositoryProvider;
  }

  @Override
  public GetTemperature get() {
    // Each call asks the provider again, so reuse of the repository depends on that provider's
    // scope.
    return provideGetTemperature(module, temperatureRepositoryProvider.get());
  }

  public static HardwareModule_ProvideGetTemperatureFactory create(HardwareModule module,
      Provider<TemperatureRepository> temperatureRepositoryProvider) {
    return new HardwareModule_ProvideGetTemperatureFactory(module, temperatureRepositoryProvider);
  }

  public static GetTemperature provideGetTemperature(HardwareModule instance,
      TemperatureRepository temperatureRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetTemperature(temperatureRepository));
  }
}

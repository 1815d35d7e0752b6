/*
 * Supplies TemperatureRepository by reading a Context from its provider on each get(). It passes
 * that Context to HardwareModule.provideTemperatureRepository through the static helper, which
 * throws on a null result. Its output type is what the GetTemperature factory asks its provider
 * for, so the two form a chain from Context to repository to interactor.
 */
package pro.talriro.cleaner.hardware.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.hardware.data.repository.TemperatureRepository;

public final class HardwareModule_ProvideTemperatureRepositoryFactory implements Factory<TemperatureRepository> {
  private final HardwareModule module;

  private final Provider<Context> contextProvider;

  public HardwareModule_ProvideTemperatureRepositoryFactory(HardwareModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TemperatureRepository get() {
    return provideTemperatureRepository(module, contextProvider.get());
  }

  public static HardwareModule_ProvideTemperatureRepositoryFactory create(HardwareModule module,
      Provider<Context> contextProvider) {
    return new HardwareModule_ProvideTemperatureRepositoryFactory(module, contextProvider);
  }

  /**
   * Usable without a factory when a Context is already available.
   */
  public static TemperatureRepository provideTemperatureRepository(HardwareModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTemperatureRepository(context));
  }
}

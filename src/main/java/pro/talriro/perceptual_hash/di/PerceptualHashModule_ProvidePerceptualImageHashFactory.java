/*
 * Builds a PerceptualImageHash for Dagger: get() resolves a DctAlgorithm2D from its provider and
 * hands it to the module's providePerceptualImageHash. create() and the constructor only keep the
 * module and the provider, so the DCT algorithm is not resolved until get().
 */
package pro.talriro.perceptual_hash.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.dct.domain.DctAlgorithm2D;
import pro.talriro.perceptual_hash.domain.hash.PerceptualImageHash;

/**
 * Calls PerceptualHashModule.providePerceptualImageHash on every get(); the factory itself keeps no instance.
 */
public final class PerceptualHashModule_ProvidePerceptualImageHashFactory implements Factory<PerceptualImageHash> {
  private final PerceptualHashModule module;

  private final Provider<DctAlgorithm2D> dctAlgorithmProvider;

  public PerceptualHashModule_ProvidePerceptualImageHashFactory(PerceptualHashModule module,
      Provider<DctAlgorithm2D> dctAlgorithmProvider) {
    this.module = module;
    this.dctAlgorithmProvider = dctAlgorithmProvider;
  }

  @Override
  public PerceptualImageHash get() {
    return providePerceptualImageHash(module, dctAlgorithmProvider.get());
  }

  public static PerceptualHashModule_ProvidePerceptualImageHashFactory create(PerceptualHashModule module,
      Provider<DctAlgorithm2D> dctAlgorithmProvider) {
    return new PerceptualHashModule_ProvidePerceptualImageHashFactory(module, dctAlgorithmProvider);
  }

  public static PerceptualImageHash providePerceptualImageHash(PerceptualHashModule instance,
      DctAlgorithm2D dctAlgorithm) {
    // A null return from the module method makes checkNotNullFromProvides throw, rather than
    // handing null to whatever injects the hash.
    return Preconditions.checkNotNullFromProvides(instance.providePerceptualImageHash(dctAlgorithm));
  }
}

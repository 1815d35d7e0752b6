/*
 * Builds an ImageDiffCalculator for Dagger. It resolves a LoadImage, a PerceptualImageHash and a
 * GetNumberOfCores from their providers and passes them to the module's
 * provideImageDiffCalculator. The constructor and create() only store the module and the three
 * providers, so nothing is resolved until get() is called. The static provideImageDiffCalculator
 * makes the module call itself, so generated code can use it with ready dependencies and no
 * factory instance.
 */
package pro.talriro.perceptual_hash.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.domain.interactor.LoadImage;
import pro.talriro.cleaner.hardware.domain.interactor.GetNumberOfCores;
import pro.talriro.perceptual_hash.domain.calculator.ImageDiffCalculator;
import pro.talriro.perceptual_hash.domain.hash.PerceptualImageHash;

/**
 * Calls ImageDiffModule.provideImageDiffCalculator on every get(); the factory itself keeps no instance.
 */
public final class ImageDiffModule_ProvideImageDiffCalculatorFactory implements Factory<ImageDiffCalculator> {
  private final ImageDiffModule module;

  private final Provider<LoadImage> loadImageProvider;

  private final Provider<PerceptualImageHash> perceptualImageHashProvider;

  private final Provider<GetNumberOfCores> getNumberOfCoresProvider;

  public ImageDiffModule_ProvideImageDiffCalculatorFactory(ImageDiffModule module,
      Provider<LoadImage> loadImageProvider,
      Provider<PerceptualImageHash> perceptualImageHashProvider,
      Provider<GetNumberOfCores> getNumberOfCoresProvider) {
    this.module = module;
    this.loadImageProvider = loadImageProvider;
    this.perceptualImageHashProvider = perceptualImageHashProvider;
    this.getNumberOfCoresProvider = getNumberOfCoresProvider;
  }

  @Override
  public ImageDiffCalculator get() {
    // Each get() asks all three providers again, so whether the calculator's dependencies are
    // shared or fresh depends on the providers' own scoping.
    return provideImageDiffCalculator(module, loadImageProvider.get(), perceptualImageHashProvider.get(), getNumberOfCoresProvider.get());
  }

  public static ImageDiffModule_ProvideImageDiffCalculatorFactory create(ImageDiffModule module,
      Provider<LoadImage> loadImageProvider,
      Provider<PerceptualImageHash> perceptualImageHashProvider,
      Provider<GetNumberOfCores> getNumberOfCoresProvider) {
    return new ImageDiffModule_ProvideImageDiffCalculatorFactory(module, loadImageProvider, perceptualImageHashProvider, getNumberOfCoresProvider);
  }

  public static ImageDiffCalculator provideImageDiffCalculator(ImageDiffModule instance,
      LoadImage loadImage,
      PerceptualImageHash perceptualImageHash,
      GetNumberOfCores getNumberOfCores) {
    // checkNotNullFromProvides throws when the module method returns null, so a null provision
    // fails here instead of reaching the class that injects it.
    return Preconditions.checkNotNullFromProvides(instance.provideImageDiffCalculator(loadImage, perceptualImageHash, getNumberOfCores));
  }
}

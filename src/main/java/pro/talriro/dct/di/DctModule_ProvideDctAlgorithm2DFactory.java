/*
 * Wraps DctModule.provideDctAlgorithm2D, which takes no arguments, as a Factory. get() calls the
 * module each time and throws if it returns null, so no single DctAlgorithm2D is kept here.
 */
package pro.talriro.dct.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pro.talriro.dct.domain.DctAlgorithm2D;

public final class DctModule_ProvideDctAlgorithm2DFactory implements Factory<DctAlgorithm2D> {
  private final DctModule module;

  public DctModule_ProvideDctAlgorithm2DFactory(DctModule module) {
    this.module = module;
  }

  @Override
  public DctAlgorithm2D get() {
    return provideDctAlgorithm2D(module);
  }

  public static DctModule_ProvideDctAlgorithm2DFactory create(DctModule module) {
    return new DctModule_ProvideDctAlgorithm2DFactory(module);
  }

  public static DctAlgorithm2D provideDctAlgorithm2D(DctModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDctAlgorithm2D());
  }
}

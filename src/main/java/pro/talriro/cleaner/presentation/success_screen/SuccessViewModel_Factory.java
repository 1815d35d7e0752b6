/*
 * Supplies SuccessViewModel instances through Dagger's Factory interface. The holder class creates
 * one shared factory lazily, and each get call builds a new view model with no arguments.
 */
package pro.talriro.cleaner.presentation.success_screen;

import dagger.internal.Factory;

public final class SuccessViewModel_Factory implements Factory<SuccessViewModel> {
  @Override
  public SuccessViewModel get() {
    return newInstance();
  }

  public static SuccessViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SuccessViewModel newInstance() {
    return new SuccessViewModel();
  }

  private static final class InstanceHolder {
    private static final SuccessViewModel_Factory INSTANCE = new SuccessViewModel_Factory();
  }
}

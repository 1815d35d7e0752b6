/*
 * Fills a SuccessOperationFragment's isProVersion field from a Provider of IsProVersion that is
 * held from construction. injectMembers pulls one value on each call and passes it to the static
 * injectIsProVersion, which only performs the assignment.
 */
package pro.talriro.cleaner.presentation.success_screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.talriro.cleaner.ads.domain.interactor.ads.IsProVersion;

public final class SuccessOperationFragment_MembersInjector implements MembersInjector<SuccessOperationFragment> {
  private final Provider<IsProVersion> isProVersionProvider;

  public SuccessOperationFragment_MembersInjector(Provider<IsProVersion> isProVersionProvider) {
    this.isProVersionProvider = isProVersionProvider;
  }

  public static MembersInjector<SuccessOperationFragment> create(
      Provider<IsProVersion> isProVersionProvider) {
    return new SuccessOperationFragment_MembersInjector(isProVersionProvider);
  }

  @Override
  public void injectMembers(SuccessOperationFragment instance) {
    // Calls get on every injection, so whether fragments share one IsProVersion depends on how the
    // provider is bound.
    injectIsProVersion(instance, isProVersionProvider.get());
  }

  public static void injectIsProVersion(SuccessOperationFragment instance,
      IsProVersion isProVersion) {
    instance.isProVersion = isProVersion;
  }
}

/*
 * Adapts DuplicatesModule's provideProcessRepository method, which yields a ContactsCalculator, to
 * the Dagger Factory interface. get, and the static provideProcessRepository helper it calls,
 * query the module anew on every call.
 */
package pro.talriro.cleaner.duplicates_manager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pro.talriro.cleaner.duplicates_manager.domain.calculator.ContactsCalculator;

public final class DuplicatesModule_ProvideProcessRepositoryFactory implements Factory<ContactsCalculator> {
  private final DuplicatesModule module;

  public DuplicatesModule_ProvideProcessRepositoryFactory(DuplicatesModule module) {
    this.module = module;
  }

  @Override
  public ContactsCalculator get() {
    return provideProcessRepository(module);
  }

  public static DuplicatesModule_ProvideProcessRepositoryFactory create(DuplicatesModule module) {
    return new DuplicatesModule_ProvideProcessRepositoryFactory(module);
  }

  public static ContactsCalculator provideProcessRepository(DuplicatesModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideProcessRepository());
  }
}

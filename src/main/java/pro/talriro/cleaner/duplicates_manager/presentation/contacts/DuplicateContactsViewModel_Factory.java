/*
 * Builds DuplicateContactsViewModel instances for Dagger from five providers, one per constructor
 * dependency. The static create method only wraps the providers, so no dependency is looked up
 * until get runs. Each get call asks every provider for a value and hands the five results to
 * newInstance, which calls the constructor.
 */
package pro.talriro.cleaner.duplicates_manager.presentation.contacts;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.talriro.cleaner.core.domain.interactor.IsContactsPermissionGranted;
import pro.talriro.cleaner.data.domain.interactor.GetAllContacts;
import pro.talriro.cleaner.data.domain.interactor.LoadContactPhoto;
import pro.talriro.cleaner.data.domain.interactor.MergeContacts;
import pro.talriro.cleaner.duplicates_manager.domain.calculator.ContactsCalculator;

public final class DuplicateContactsViewModel_Factory implements Factory<DuplicateContactsViewModel> {
  /**
   * Providers are stored unresolved. Each get call asks them again, so whether view models share a
   * dependency depends on how that provider is scoped.
   */
  private final Provider<GetAllContacts> getAllContactsProvider;

  private final Provider<ContactsCalculator> contactsCalculatorProvider;

  private final Provider<LoadContactPhoto> loadContactPhotoProvider;

  private final Provider<IsContactsPermissionGranted> checkContactsPermissionGrantedProvider;

  private final Provider<MergeContacts> mergeContactsProvider;

  public DuplicateContactsViewModel_Factory(Provider<GetAllContacts> getAllContactsProvider,
      Provider<ContactsCalculator> contactsCalculatorProvider,
      Provider<LoadContactPhoto> loadContactPhotoProvider,
      Provider<IsContactsPermissionGranted> checkContactsPermissionGrantedProvider,
      Provider<MergeContacts> mergeContactsProvider) {
    this.getAllContactsProvider = getAllContactsProvider;
    this.contactsCalculatorProvider = contactsCalculatorProvider;
    this.loadContactPhotoProvider = loadContactPhotoProvider;
    this.checkContactsPermissionGrantedProvider = checkContactsPermissionGrantedProvider;
    this.mergeContactsProvider = mergeContactsProvider;
  }

  @Override
  public DuplicateContactsViewModel get() {
    // Asks each provider exactly once per call, in the constructor's parameter order: contacts
    // loader, calculator, photo loader, permission check, then merge.
    return newInstance(getAllContactsProvider.get(), contactsCalculatorProvider.get(), loadContactPhotoProvider.get(), checkContactsPermissionGrantedProvider.get(), mergeContactsProvider.get());
  }

  public static DuplicateContactsViewModel_Factory create(
      Provider<GetAllContacts> getAllContactsProvider,
      Provider<ContactsCalculator> contactsCalculatorProvider,
      Provider<LoadContactPhoto> loadContactPhotoProvider,
      Provider<IsContactsPermissionGranted> checkContactsPermissionGrantedProvider,
      Provider<MergeContacts> mergeContactsProvider) {
    // No provider is called here. Resolution waits until get, so a provider that is not ready yet
    // can still be passed in.
    return new DuplicateContactsViewModel_Factory(getAllContactsProvider, contactsCalculatorProvider, loadContactPhotoProvider, checkContactsPermissionGrantedProvider, mergeContactsProvider);
  }

  /**
   * Usable directly when all five dependencies are already in hand, bypassing the providers.
   */
  public static DuplicateContactsViewModel newInstance(GetAllContacts getAllContacts,
      ContactsCalculator contactsCalculator, LoadContactPhoto loadContactPhoto,
      IsContactsPermissionGranted checkContactsPermissionGranted, MergeContacts mergeContacts) {
    // Passes the arguments straight to the constructor with no null checks.
    return new DuplicateContactsViewModel(getAllContacts, contactsCalculator, loadContactPhoto, checkContactsPermissionGranted, mergeContacts);
  }
}

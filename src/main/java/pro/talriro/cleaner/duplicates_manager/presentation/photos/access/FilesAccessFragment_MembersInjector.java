/*
 * Fills the isFilesPermissionGranted field of a FilesAccessFragment. injectMembers takes a value
 * from the held Provider on each call and hands it to the static setter. Callers that already have
 * an instance can also call the static setter directly.
 */
package pro.talriro.cleaner.duplicates_manager.presentation.photos.access;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import pro.talriro.cleaner.core.domain.interactor.IsFilesPermissionGranted;

public final class FilesAccessFragment_MembersInjector implements MembersInjector<FilesAccessFragment> {
  private final Provider<IsFilesPermissionGranted> isFilesPermissionGrantedProvider;

  public FilesAccessFragment_MembersInjector(
      Provider<IsFilesPermissionGranted> isFilesPermissionGrantedProvider) {
    this.isFilesPermissionGrantedProvider = isFilesPermissionGrantedProvider;
  }

  public static MembersInjector<FilesAccessFragment> create(
      Provider<IsFilesPermissionGranted> isFilesPermissionGrantedProvider) {
    return new FilesAccessFragment_MembersInjector(isFilesPermissionGrantedProvider);
  }

  @Override
  public void injectMembers(FilesAccessFragment instance) {
    // get() runs once per injection, so each fragment receives whatever the provider yields at
    // that moment.
    injectIsFilesPermissionGranted(instance, isFilesPermissionGrantedProvider.get());
  }

  @InjectedFieldSignature("pro.talriro.cleaner.duplicates_manager.presentation.photos.access.FilesAccessFragment.isFilesPermissionGranted")
  public static void injectIsFilesPermissionGranted(FilesAccessFragment instance,
      IsFilesPermissionGranted isFilesPermissionGranted) {
    // This is a plain field write, and a null argument is stored as it is.
    instance.isFilesPermissionGranted = isFilesPermissionGranted;
  }
}

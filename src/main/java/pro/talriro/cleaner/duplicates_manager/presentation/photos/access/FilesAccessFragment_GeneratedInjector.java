/*
 * Declares the single entry point that fills in a FilesAccessFragment's dependencies.
 */
package pro.talriro.cleaner.duplicates_manager.presentation.photos.access;

public interface FilesAccessFragment_GeneratedInjector {
  void injectFilesAccessFragment(FilesAccessFragment filesAccessFragment);
}

/*
 * Declares one injection entry point that fills in a DuplicateImagesFragment's dependencies.
 */
package pro.talriro.cleaner.duplicates_manager.presentation.photos;

public interface DuplicateImagesFragment_GeneratedInjector {
  void injectDuplicateImagesFragment(DuplicateImagesFragment duplicateImagesFragment);
}

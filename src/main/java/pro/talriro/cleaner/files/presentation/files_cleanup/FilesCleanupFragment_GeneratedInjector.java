/*
 * Declares one entry point that injects the members of a FilesCleanupFragment.
 */
package pro.talriro.cleaner.files.presentation.files_cleanup;

public interface FilesCleanupFragment_GeneratedInjector {
  void injectFilesCleanupFragment(FilesCleanupFragment filesCleanupFragment);
}

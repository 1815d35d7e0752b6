/*
 * Declares the single method that injects members into a ProcessManagerFragment.
 */
package pro.talriro.cleaner.process_manager.presentation;

public interface ProcessManagerFragment_GeneratedInjector {
  void injectProcessManagerFragment(ProcessManagerFragment processManagerFragment);
}

/*
 * Declares the hook through which a ChangeSdCardPathFragment receives its injected dependencies.
 */
package pro.talriro.cleaner.presentation.settings.change_sd_card;

public interface ChangeSdCardPathFragment_GeneratedInjector {
  void injectChangeSdCardPathFragment(ChangeSdCardPathFragment changeSdCardPathFragment);
}

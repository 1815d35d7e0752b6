/*
 * Declares the one method through which a SettingsFragment receives its dependencies.
 */
package pro.talriro.cleaner.presentation.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}

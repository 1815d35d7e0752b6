/*
 * Declares the hook through which an AboutAppFragment receives its injected dependencies.
 */
package pro.talriro.cleaner.presentation.settings.about_app;

public interface AboutAppFragment_GeneratedInjector {
  void injectAboutAppFragment(AboutAppFragment aboutAppFragment);
}

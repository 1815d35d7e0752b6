/*
 * Declares the hook through which AppsManagerFragment receives its injected dependencies.
 */
package pro.talriro.cleaner.apps_manager.presentation;

public interface AppsManagerFragment_GeneratedInjector {
  void injectAppsManagerFragment(AppsManagerFragment appsManagerFragment);
}

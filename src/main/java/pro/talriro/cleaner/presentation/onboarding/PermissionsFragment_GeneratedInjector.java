/*
 * Declares the one method through which a PermissionsFragment receives its dependencies.
 */
package pro.talriro.cleaner.presentation.onboarding;

public interface PermissionsFragment_GeneratedInjector {
  void injectPermissionsFragment(PermissionsFragment permissionsFragment);
}

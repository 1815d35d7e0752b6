/*
 * Declares the single method through which MainActivity receives its injected dependencies.
 */
package pro.talriro.cleaner.presentation.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

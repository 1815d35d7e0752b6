package pro.talriro.cleaner.presentation.main;

/**
 * Hilt's component implements this to fill MainFragment's injected fields.
 */
public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}

package presentation;

/**
 * Lets the component inject fields into a CardContactsSortFragment instance.
 */
public interface CardContactsSortFragment_GeneratedInjector {
  void injectCardContactsSortFragment(CardContactsSortFragment cardContactsSortFragment);
}

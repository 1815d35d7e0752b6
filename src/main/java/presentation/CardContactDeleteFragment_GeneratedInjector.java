package presentation;

/**
 * Lets the component inject fields into a CardContactDeleteFragment instance.
 */
public interface CardContactDeleteFragment_GeneratedInjector {
  void injectCardContactDeleteFragment(CardContactDeleteFragment cardContactDeleteFragment);
}

package presentation;

/**
 * Lets the component inject fields into a CardSortContactsWarningFragment instance.
 */
public interface CardSortContactsWarningFragment_GeneratedInjector {
  void injectCardSortContactsWarningFragment(CardSortContactsWarningFragment cardSortContactsWarningFragment);
}

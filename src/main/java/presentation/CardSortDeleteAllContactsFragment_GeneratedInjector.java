package presentation;

/**
 * Lets the component inject fields into a CardSortDeleteAllContactsFragment instance.
 */
public interface CardSortDeleteAllContactsFragment_GeneratedInjector {
  void injectCardSortDeleteAllContactsFragment(CardSortDeleteAllContactsFragment cardSortDeleteAllContactsFragment);
}

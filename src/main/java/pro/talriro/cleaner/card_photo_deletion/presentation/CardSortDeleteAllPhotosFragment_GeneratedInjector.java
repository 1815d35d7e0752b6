/*
 * Lets Hilt inject dependencies into a CardSortDeleteAllPhotosFragment instance.
 */
package pro.talriro.cleaner.card_photo_deletion.presentation;

public interface CardSortDeleteAllPhotosFragment_GeneratedInjector {
  void injectCardSortDeleteAllPhotosFragment(
      CardSortDeleteAllPhotosFragment cardSortDeleteAllPhotosFragment);
}

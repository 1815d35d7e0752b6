/*
 * Lets Hilt inject dependencies into a CardSortPhotosWarningFragment instance.
 */
package pro.talriro.cleaner.card_photo_deletion.presentation;

public interface CardSortPhotosWarningFragment_GeneratedInjector {
  void injectCardSortPhotosWarningFragment(
      CardSortPhotosWarningFragment cardSortPhotosWarningFragment);
}

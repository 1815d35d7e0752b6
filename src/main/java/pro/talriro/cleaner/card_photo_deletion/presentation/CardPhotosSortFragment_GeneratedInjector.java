/*
 * Lets Hilt inject dependencies into a CardPhotosSortFragment instance.
 */
package pro.talriro.cleaner.card_photo_deletion.presentation;

public interface CardPhotosSortFragment_GeneratedInjector {
  void injectCardPhotosSortFragment(CardPhotosSortFragment cardPhotosSortFragment);
}

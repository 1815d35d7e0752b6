/*
 * Lets Hilt inject dependencies into a CardPhotoDeleteFragment instance.
 */
package pro.talriro.cleaner.card_photo_deletion.presentation;

public interface CardPhotoDeleteFragment_GeneratedInjector {
  void injectCardPhotoDeleteFragment(CardPhotoDeleteFragment cardPhotoDeleteFragment);
}

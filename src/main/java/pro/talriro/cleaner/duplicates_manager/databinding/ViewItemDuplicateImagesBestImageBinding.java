/*
 * Binds the view_item_duplicate_images_best_image layout to typed fields for two image views and
 * their container. inflate produces the root and always routes it through bind. bind finds both
 * image views by ID and throws a NullPointerException naming the first one absent; otherwise it
 * builds the holder.
 */
package pro.talriro.cleaner.duplicates_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.duplicates_manager.R;

public final class ViewItemDuplicateImagesBestImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bestImageIv;

  @NonNull
  public final AppCompatImageView checkDoneIv;

  /**
   * Holds the same object as the root. bind fills it by casting rootView, not by an ID lookup, so
   * it and getRoot() always refer to one view.
   */
  @NonNull
  public final ConstraintLayout imageContainerFl;

  private ViewItemDuplicateImagesBestImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bestImageIv, @NonNull AppCompatImageView checkDoneIv,
      @NonNull ConstraintLayout imageContainerFl) {
    this.rootView = rootView;
    this.bestImageIv = bestImageIv;
    this.checkDoneIv = checkDoneIv;
    this.imageContainerFl = imageContainerFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDuplicateImagesBestImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDuplicateImagesBestImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes the layout params. Attachment happens
    // afterwards, on request, and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_item_duplicate_images_best_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDuplicateImagesBestImageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.bestImageIv;
      AppCompatImageView bestImageIv = rootView.findViewById(id);
      if (bestImageIv == null) {
        break missingId;
      }

      id = R.id.checkDoneIv;
      AppCompatImageView checkDoneIv = rootView.findViewById(id);
      if (checkDoneIv == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the container is the root view itself. A
      // root that is not a ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout imageContainerFl = (ConstraintLayout) rootView;

      return new ViewItemDuplicateImagesBestImageBinding((ConstraintLayout) rootView, bestImageIv,
          checkDoneIv, imageContainerFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

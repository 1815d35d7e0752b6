/*
 * Binds the view_item_duplicate_image layout, a ConstraintLayout root holding two image views, to
 * typed fields. inflate creates the root and passes it to bind. bind looks up both children by ID
 * and either builds the holder or throws a NullPointerException that names the first ID not found.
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

public final class ViewItemDuplicateImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkDoneIv;

  @NonNull
  public final AppCompatImageView imageIv;

  private ViewItemDuplicateImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkDoneIv, @NonNull AppCompatImageView imageIv) {
    this.rootView = rootView;
    this.checkDoneIv = checkDoneIv;
    this.imageIv = imageIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDuplicateImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDuplicateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root for that container without adding it.
    // addView below attaches only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_duplicate_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDuplicateImageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.checkDoneIv;
      AppCompatImageView checkDoneIv = rootView.findViewById(id);
      if (checkDoneIv == null) {
        break missingId;
      }

      id = R.id.imageIv;
      AppCompatImageView imageIv = rootView.findViewById(id);
      if (imageIv == null) {
        break missingId;
      }

      // Both lookups succeeded here; rootView itself must be a ConstraintLayout or the cast fails.
      return new ViewItemDuplicateImageBinding((ConstraintLayout) rootView, checkDoneIv, imageIv);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message, for example the checkDoneIv entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

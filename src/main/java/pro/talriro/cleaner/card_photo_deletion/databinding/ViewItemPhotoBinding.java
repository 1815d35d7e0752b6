/*
 * Binds the view_item_photo layout: a ConstraintLayout root with the image views checkDoneIv and
 * photoIv. inflate builds the layout, optionally adds it to a parent and hands it to bind. bind
 * requires both views and otherwise throws, naming the missing one.
 */
package pro.talriro.cleaner.card_photo_deletion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.card_photo_deletion.R;

public final class ViewItemPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkDoneIv;

  @NonNull
  public final AppCompatImageView photoIv;

  private ViewItemPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkDoneIv, @NonNull AppCompatImageView photoIv) {
    this.rootView = rootView;
    this.checkDoneIv = checkDoneIv;
    this.photoIv = photoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so bind receives the inflated root. With attachToParent true,
   * parent must be non-null for the addView call.
   */
  @NonNull
  public static ViewItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPhotoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // checkDoneIv is searched first, so if both views are absent only checkDoneIv is named in the
    // exception.
    missingId: {
      id = R.id.checkDoneIv;
      AppCompatImageView checkDoneIv = rootView.findViewById(id);
      if (checkDoneIv == null) {
        break missingId;
      }

      id = R.id.photoIv;
      AppCompatImageView photoIv = rootView.findViewById(id);
      if (photoIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewItemPhotoBinding((ConstraintLayout) rootView, checkDoneIv, photoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_item_duplicate_images layout, a ConstraintLayout root, to typed fields for two
 * text views, an image view, a LinearLayoutCompat container and a RecyclerView. inflate always
 * hands its new root to bind, and bind can also wrap an existing root. bind looks children up by
 * ID in a fixed order and throws a NullPointerException naming the first missing ID. As a result,
 * a returned binding never has a null field.
 */
package pro.talriro.cleaner.duplicates_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.duplicates_manager.R;

public final class ViewItemDuplicateImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView allCheckedTv;

  @NonNull
  public final AppCompatImageView checkDoneIv;

  @NonNull
  public final LinearLayoutCompat photosContainerLl;

  @NonNull
  public final AppCompatTextView photosCountTv;

  @NonNull
  public final RecyclerView rvDuplicateImages;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private ViewItemDuplicateImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView allCheckedTv, @NonNull AppCompatImageView checkDoneIv,
      @NonNull LinearLayoutCompat photosContainerLl, @NonNull AppCompatTextView photosCountTv,
      @NonNull RecyclerView rvDuplicateImages) {
    this.rootView = rootView;
    this.allCheckedTv = allCheckedTv;
    this.checkDoneIv = checkDoneIv;
    this.photosContainerLl = photosContainerLl;
    this.photosCountTv = photosCountTv;
    this.rvDuplicateImages = rvDuplicateImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDuplicateImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDuplicateImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself here; parent only supplies layout params. The
    // addView step below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_duplicate_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDuplicateImagesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run in field order, each overwriting id before it is tried, so the break leaves id
    // at the first failure. With allCheckedTv present but photosContainerLl absent, the message
    // names photosContainerLl and the photosCountTv and rvDuplicateImages lookups never run.
    missingId: {
      id = R.id.allCheckedTv;
      AppCompatTextView allCheckedTv = rootView.findViewById(id);
      if (allCheckedTv == null) {
        break missingId;
      }

      id = R.id.checkDoneIv;
      AppCompatImageView checkDoneIv = rootView.findViewById(id);
      if (checkDoneIv == null) {
        break missingId;
      }

      id = R.id.photosContainerLl;
      LinearLayoutCompat photosContainerLl = rootView.findViewById(id);
      if (photosContainerLl == null) {
        break missingId;
      }

      id = R.id.photosCountTv;
      AppCompatTextView photosCountTv = rootView.findViewById(id);
      if (photosCountTv == null) {
        break missingId;
      }

      id = R.id.rvDuplicateImages;
      RecyclerView rvDuplicateImages = rootView.findViewById(id);
      if (rvDuplicateImages == null) {
        break missingId;
      }

      return new ViewItemDuplicateImagesBinding((ConstraintLayout) rootView, allCheckedTv,
          checkDoneIv, photosContainerLl, photosCountTv, rvDuplicateImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

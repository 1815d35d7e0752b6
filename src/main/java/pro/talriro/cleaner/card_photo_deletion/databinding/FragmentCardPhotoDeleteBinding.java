/*
 * Binds the five views of the fragment_card_photo_delete layout to typed fields: a
 * ConstraintLayout root holding two text views, an image view, a RecyclerView and a button.
 * inflate builds the layout and delegates to bind. bind looks up each view by id in a fixed order
 * and constructs the binding only when all five are found. Otherwise it throws, naming the missing
 * view's resource.
 */
package pro.talriro.cleaner.card_photo_deletion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.card_photo_deletion.R;

public final class FragmentCardPhotoDeleteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the layout's root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView beSureTv;

  @NonNull
  public final AppCompatImageView fullscreenIv;

  @NonNull
  public final AppCompatTextView photosInfoTv;

  @NonNull
  public final RecyclerView photosRv;

  @NonNull
  public final AppCompatButton startDeleteBtn;

  private FragmentCardPhotoDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView beSureTv, @NonNull AppCompatImageView fullscreenIv,
      @NonNull AppCompatTextView photosInfoTv, @NonNull RecyclerView photosRv,
      @NonNull AppCompatButton startDeleteBtn) {
    this.rootView = rootView;
    this.beSureTv = beSureTv;
    this.fullscreenIv = fullscreenIv;
    this.photosInfoTv = photosInfoTv;
    this.photosRv = photosRv;
    this.startDeleteBtn = startDeleteBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardPhotoDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the inflated root rather than the
   * parent, and attaching is then done by hand. A non-null parent still supplies layout
   * parameters, while attachToParent true with a null parent fails on addView.
   */
  @NonNull
  public static FragmentCardPhotoDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_photo_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardPhotoDeleteBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first null. For example, if photosInfoTv is
    // absent, id still holds R.id.photosInfoTv, photosRv and startDeleteBtn are never searched,
    // and the error names photosInfoTv's resource.
    missingId: {
      id = R.id.beSureTv;
      AppCompatTextView beSureTv = rootView.findViewById(id);
      if (beSureTv == null) {
        break missingId;
      }

      id = R.id.fullscreenIv;
      AppCompatImageView fullscreenIv = rootView.findViewById(id);
      if (fullscreenIv == null) {
        break missingId;
      }

      id = R.id.photosInfoTv;
      AppCompatTextView photosInfoTv = rootView.findViewById(id);
      if (photosInfoTv == null) {
        break missingId;
      }

      id = R.id.photosRv;
      RecyclerView photosRv = rootView.findViewById(id);
      if (photosRv == null) {
        break missingId;
      }

      id = R.id.startDeleteBtn;
      AppCompatButton startDeleteBtn = rootView.findViewById(id);
      if (startDeleteBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new FragmentCardPhotoDeleteBinding((ConstraintLayout) rootView, beSureTv, fullscreenIv,
          photosInfoTv, photosRv, startDeleteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

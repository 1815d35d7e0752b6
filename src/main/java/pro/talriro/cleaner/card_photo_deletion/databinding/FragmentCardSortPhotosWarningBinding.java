/*
 * Holds typed references to the fragment_card_sort_photos_warning layout: a FrameLayout root with
 * a continue button and two text views. The inflate overloads create the view tree and pass it to
 * bind. bind fetches continueBtn, photosWarningDescriptionTv and photosWarningTv by id in that
 * order and throws NullPointerException naming the first one it cannot find.
 */
package pro.talriro.cleaner.card_photo_deletion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.card_photo_deletion.R;

public final class FragmentCardSortPhotosWarningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton continueBtn;

  @NonNull
  public final AppCompatTextView photosWarningDescriptionTv;

  @NonNull
  public final AppCompatTextView photosWarningTv;

  private FragmentCardSortPhotosWarningBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton continueBtn, @NonNull AppCompatTextView photosWarningDescriptionTv,
      @NonNull AppCompatTextView photosWarningTv) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.photosWarningDescriptionTv = photosWarningDescriptionTv;
    this.photosWarningTv = photosWarningTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardSortPhotosWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The third argument to the inflater is fixed to false so the returned view is the inflated
   * root, which bind needs. A given parent only shapes layout parameters, unless attachToParent
   * adds the root to it here.
   */
  @NonNull
  public static FragmentCardSortPhotosWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_sort_photos_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardSortPhotosWarningBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so it always names the view being searched when the
    // block is left. A missing continueBtn, for instance, stops the search before the two text
    // views are looked up.
    missingId: {
      id = R.id.continueBtn;
      AppCompatButton continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.photosWarningDescriptionTv;
      AppCompatTextView photosWarningDescriptionTv = rootView.findViewById(id);
      if (photosWarningDescriptionTv == null) {
        break missingId;
      }

      id = R.id.photosWarningTv;
      AppCompatTextView photosWarningTv = rootView.findViewById(id);
      if (photosWarningTv == null) {
        break missingId;
      }

      return new FragmentCardSortPhotosWarningBinding((FrameLayout) rootView, continueBtn,
          photosWarningDescriptionTv, photosWarningTv);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_duplicate_images layout. Its ConstraintLayout root holds a
 * RecyclerView of images, a delete control with two text labels, a loading container with its
 * text, a no-duplicates label and an Appodeal banner. Either inflate overload inflates the layout
 * and passes its root to bind, which finds all eight views by ID and only then builds the instance
 * through the private constructor. Callers read the public final fields directly; none can be null
 * after construction.
 */
package pro.talriro.cleaner.duplicates_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.appodeal.ads.BannerView;

import pro.talriro.cleaner.duplicates_manager.R;

public final class FragmentDuplicateImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deleteDuplicatesBottomTv;

  /**
   * The delete control is declared as a LinearLayoutCompat rather than a button class, so code
   * using this field sees only layout container methods.
   */
  @NonNull
  public final LinearLayoutCompat deleteDuplicatesBtn;

  @NonNull
  public final AppCompatTextView deleteDuplicatesTopTv;

  @NonNull
  public final RecyclerView imagesRv;

  @NonNull
  public final AppCompatTextView loadingActionTv;

  @NonNull
  public final LinearLayoutCompat loadingContainerCl;

  @NonNull
  public final AppCompatTextView noDuplicatesTv;

  @NonNull
  public final BannerView photoDuplicatesBannerView;

  private FragmentDuplicateImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deleteDuplicatesBottomTv,
      @NonNull LinearLayoutCompat deleteDuplicatesBtn,
      @NonNull AppCompatTextView deleteDuplicatesTopTv, @NonNull RecyclerView imagesRv,
      @NonNull AppCompatTextView loadingActionTv, @NonNull LinearLayoutCompat loadingContainerCl,
      @NonNull AppCompatTextView noDuplicatesTv, @NonNull BannerView photoDuplicatesBannerView) {
    this.rootView = rootView;
    this.deleteDuplicatesBottomTv = deleteDuplicatesBottomTv;
    this.deleteDuplicatesBtn = deleteDuplicatesBtn;
    this.deleteDuplicatesTopTv = deleteDuplicatesTopTv;
    this.imagesRv = imagesRv;
    this.loadingActionTv = loadingActionTv;
    this.loadingContainerCl = loadingContainerCl;
    this.noDuplicatesTv = noDuplicatesTv;
    this.photoDuplicatesBannerView = photoDuplicatesBannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDuplicateImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDuplicateImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without adding the root;
    // adding happens in the next step only on request.
    View root = inflater.inflate(R.layout.fragment_duplicate_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDuplicateImagesBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view. If
      // deleteDuplicatesTopTv were missing, the first two lookups would succeed, id would hold
      // R.id.deleteDuplicatesTopTv at the break, and the error would name it.
      id = R.id.deleteDuplicatesBottomTv;
      AppCompatTextView deleteDuplicatesBottomTv = rootView.findViewById(id);
      if (deleteDuplicatesBottomTv == null) {
        break missingId;
      }

      id = R.id.deleteDuplicatesBtn;
      LinearLayoutCompat deleteDuplicatesBtn = rootView.findViewById(id);
      if (deleteDuplicatesBtn == null) {
        break missingId;
      }

      id = R.id.deleteDuplicatesTopTv;
      AppCompatTextView deleteDuplicatesTopTv = rootView.findViewById(id);
      if (deleteDuplicatesTopTv == null) {
        break missingId;
      }

      id = R.id.imagesRv;
      RecyclerView imagesRv = rootView.findViewById(id);
      if (imagesRv == null) {
        break missingId;
      }

      id = R.id.loadingActionTv;
      AppCompatTextView loadingActionTv = rootView.findViewById(id);
      if (loadingActionTv == null) {
        break missingId;
      }

      id = R.id.loadingContainerCl;
      LinearLayoutCompat loadingContainerCl = rootView.findViewById(id);
      if (loadingContainerCl == null) {
        break missingId;
      }

      id = R.id.noDuplicatesTv;
      AppCompatTextView noDuplicatesTv = rootView.findViewById(id);
      if (noDuplicatesTv == null) {
        break missingId;
      }

      // The banner is the last required view; binding fails even if only this one is absent from
      // the layout.
      id = R.id.photoDuplicatesBannerView;
      BannerView photoDuplicatesBannerView = rootView.findViewById(id);
      if (photoDuplicatesBannerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new FragmentDuplicateImagesBinding((ConstraintLayout) rootView,
          deleteDuplicatesBottomTv, deleteDuplicatesBtn, deleteDuplicatesTopTv, imagesRv,
          loadingActionTv, loadingContainerCl, noDuplicatesTv, photoDuplicatesBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

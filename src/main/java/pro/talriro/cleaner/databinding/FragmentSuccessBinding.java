/*
 * Gives typed access to the views of the fragment_success layout, so callers do not repeat lookups
 * by id. Both inflate overloads build the layout and pass its root to bind. bind looks up each
 * required child by id and builds the binding only when every lookup succeeds. The first child it
 * cannot find makes it throw, and the message names that id. The root is a NestedScrollView and is
 * also exposed as successNsv, so two fields hold the same object.
 */
package pro.talriro.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.appodeal.ads.MrecView;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;

import pro.talriro.cleaner.R;

public final class FragmentSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the cast root both here and in successNsv, so the two are
   * always identical.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView featuresRv;

  @NonNull
  public final AppCompatTextView freeSpaceTv;

  @NonNull
  public final FrameLayout successAdsContainerFl;

  @NonNull
  public final AppCompatImageView successIv;

  @NonNull
  public final MrecView successMrecView;

  @NonNull
  public final NativeAdViewContentStream successNativeView;

  @NonNull
  public final NestedScrollView successNsv;

  @NonNull
  public final AppCompatTextView successRecommendedTv;

  /**
   * Private, so bind is the only way to create an instance, and by then every argument has passed
   * its null check.
   */
  private FragmentSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView featuresRv, @NonNull AppCompatTextView freeSpaceTv,
      @NonNull FrameLayout successAdsContainerFl, @NonNull AppCompatImageView successIv,
      @NonNull MrecView successMrecView, @NonNull NativeAdViewContentStream successNativeView,
      @NonNull NestedScrollView successNsv, @NonNull AppCompatTextView successRecommendedTv) {
    this.rootView = rootView;
    this.featuresRv = featuresRv;
    this.freeSpaceTv = freeSpaceTv;
    this.successAdsContainerFl = successAdsContainerFl;
    this.successIv = successIv;
    this.successMrecView = successMrecView;
    this.successNativeView = successNativeView;
    this.successNsv = successNsv;
    this.successRecommendedTv = successRecommendedTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the XML root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through addView below.
    // The parent is still passed so the inflater can build matching layout params; if
    // attachToParent is true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error message can name exactly
    // the view that was missing.
    int id;
    // Labeled block: a failed lookup breaks straight to the throw after it. Only a run in which
    // every lookup succeeds reaches the return.
    missingId: {
      id = R.id.featuresRv;
      RecyclerView featuresRv = (RecyclerView) rootView.findViewById(id);
      if (featuresRv == null) {
        break missingId;
      }

      id = R.id.freeSpaceTv;
      AppCompatTextView freeSpaceTv = (AppCompatTextView) rootView.findViewById(id);
      if (freeSpaceTv == null) {
        break missingId;
      }

      id = R.id.successAdsContainerFl;
      FrameLayout successAdsContainerFl = (FrameLayout) rootView.findViewById(id);
      if (successAdsContainerFl == null) {
        break missingId;
      }

      id = R.id.successIv;
      AppCompatImageView successIv = (AppCompatImageView) rootView.findViewById(id);
      if (successIv == null) {
        break missingId;
      }

      id = R.id.successMrecView;
      MrecView successMrecView = (MrecView) rootView.findViewById(id);
      if (successMrecView == null) {
        break missingId;
      }

      id = R.id.successNativeView;
      NativeAdViewContentStream successNativeView =
          (NativeAdViewContentStream) rootView.findViewById(id);
      if (successNativeView == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it can never trigger the missing-id
      // path; a root that is not a NestedScrollView fails this cast with a ClassCastException.
      NestedScrollView successNsv = (NestedScrollView) rootView;

      id = R.id.successRecommendedTv;
      AppCompatTextView successRecommendedTv = (AppCompatTextView) rootView.findViewById(id);
      if (successRecommendedTv == null) {
        break missingId;
      }

      return new FragmentSuccessBinding((NestedScrollView) rootView, featuresRv, freeSpaceTv,
          successAdsContainerFl, successIv, successMrecView, successNativeView, successNsv,
          successRecommendedTv);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // a missing featuresRv produces a message that ends in id/featuresRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

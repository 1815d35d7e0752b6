/*
 * Binds one row of the apps manager list. inflate creates the row's view tree, and bind looks up
 * five required children by id. bind returns a binding that holds them, or throws with the name of
 * the first one missing. The row's root view must be a ConstraintLayout.
 */
package pro.talriro.cleaner.apps_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.apps_manager.R;

public final class ViewItemAppsManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appIv;

  @NonNull
  public final AppCompatTextView appNameTv;

  @NonNull
  public final AppCompatTextView appSizeTv;

  @NonNull
  public final FrameLayout sizeContainerFl;

  @NonNull
  public final ProgressBar sizeLoadingPb;

  private ViewItemAppsManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appIv, @NonNull AppCompatTextView appNameTv,
      @NonNull AppCompatTextView appSizeTv, @NonNull FrameLayout sizeContainerFl,
      @NonNull ProgressBar sizeLoadingPb) {
    this.rootView = rootView;
    this.appIv = appIv;
    this.appNameTv = appNameTv;
    this.appSizeTv = appSizeTv;
    this.sizeContainerFl = sizeContainerFl;
    this.sizeLoadingPb = sizeLoadingPb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemAppsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemAppsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true the root is added to parent by
    // hand, so parent must not be null, and bind still receives the row root.
    View root = inflater.inflate(R.layout.view_item_apps_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemAppsManagerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, so when several views are missing the error names the first of
    // appIv, appNameTv, appSizeTv, sizeContainerFl and sizeLoadingPb that fails.
    missingId: {
      id = R.id.appIv;
      AppCompatImageView appIv = rootView.findViewById(id);
      if (appIv == null) {
        break missingId;
      }

      id = R.id.appNameTv;
      AppCompatTextView appNameTv = rootView.findViewById(id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.appSizeTv;
      AppCompatTextView appSizeTv = rootView.findViewById(id);
      if (appSizeTv == null) {
        break missingId;
      }

      id = R.id.sizeContainerFl;
      FrameLayout sizeContainerFl = rootView.findViewById(id);
      if (sizeContainerFl == null) {
        break missingId;
      }

      id = R.id.sizeLoadingPb;
      ProgressBar sizeLoadingPb = rootView.findViewById(id);
      if (sizeLoadingPb == null) {
        break missingId;
      }

      return new ViewItemAppsManagerBinding((ConstraintLayout) rootView, appIv, appNameTv,
          appSizeTv, sizeContainerFl, sizeLoadingPb);
    }
    // Reached only by a break, with id holding the missing view's id; getResourceName turns it
    // into a readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_item_deep_cleanup row layout, exposing a done image and name, path and size texts
 * under a ConstraintLayout root. inflate builds a row and bind resolves its four children by id.
 * bind returns the holder, or throws with the name of the first missing id.
 */
package pro.talriro.cleaner.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.files.R;

public final class ViewItemDeepCleanupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView doneIv;

  @NonNull
  public final AppCompatTextView fileNameTv;

  @NonNull
  public final AppCompatTextView pathTv;

  @NonNull
  public final AppCompatTextView sizeTv;

  private ViewItemDeepCleanupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView doneIv, @NonNull AppCompatTextView fileNameTv,
      @NonNull AppCompatTextView pathTv, @NonNull AppCompatTextView sizeTv) {
    this.rootView = rootView;
    this.doneIv = doneIv;
    this.fileNameTv = fileNameTv;
    this.pathTv = pathTv;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDeepCleanupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the row's root element are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDeepCleanupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the row root itself; attaching happens only through the
    // addView below, when asked for.
    View root = inflater.inflate(R.layout.view_item_deep_cleanup, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDeepCleanupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the current lookup. For example, if pathTv is absent, doneIv and fileNameTv have
    // passed and the break leaves id as R.id.pathTv.
    missingId: {
      id = R.id.doneIv;
      AppCompatImageView doneIv = rootView.findViewById(id);
      if (doneIv == null) {
        break missingId;
      }

      id = R.id.fileNameTv;
      AppCompatTextView fileNameTv = rootView.findViewById(id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.pathTv;
      AppCompatTextView pathTv = rootView.findViewById(id);
      if (pathTv == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      AppCompatTextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other type throws ClassCastException.
      return new ViewItemDeepCleanupBinding((ConstraintLayout) rootView, doneIv, fileNameTv, pathTv,
          sizeTv);
    }
    // Only the first missing id is reported, because later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

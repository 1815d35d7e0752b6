/*
 * Binds the view_item_files_cleanup row layout, which holds a done image plus path and size texts
 * under a ConstraintLayout root. inflate creates the row and bind resolves the three children by
 * id. bind returns the holder, or throws with the name of the first id not found.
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

public final class ViewItemFilesCleanupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView doneIv;

  @NonNull
  public final AppCompatTextView pathTv;

  @NonNull
  public final AppCompatTextView sizeTv;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it found.
   */
  private ViewItemFilesCleanupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView doneIv, @NonNull AppCompatTextView pathTv,
      @NonNull AppCompatTextView sizeTv) {
    this.rootView = rootView;
    this.doneIv = doneIv;
    this.pathTv = pathTv;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemFilesCleanupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFilesCleanupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Stays detached during inflation so that bind receives the row root, not the parent. The
    // addView below attaches the row when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.view_item_files_cleanup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFilesCleanupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id holds the id currently being looked up. For example, if sizeTv is missing, the first two
    // lookups passed and the message names sizeTv.
    missingId: {
      id = R.id.doneIv;
      AppCompatImageView doneIv = rootView.findViewById(id);
      if (doneIv == null) {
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

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ViewItemFilesCleanupBinding((ConstraintLayout) rootView, doneIv, pathTv, sizeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

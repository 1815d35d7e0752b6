/*
 * Binds the view_deep_cleanup layout to a holder of six typed children under a ConstraintLayout
 * root. The children are a title, an all-checked text, a check container, a done image, a
 * not-found text and a file list. inflate creates the tree and passes it to bind, which looks up
 * the children in order. bind returns the holder, or throws for the first child that is absent.
 */
package pro.talriro.cleaner.files.databinding;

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

import pro.talriro.cleaner.files.R;

public final class ViewDeepCleanupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView allCheckedTv;

  @NonNull
  public final LinearLayoutCompat checkContainerLl;

  @NonNull
  public final AppCompatImageView checkDoneIv;

  @NonNull
  public final AppCompatTextView filesNotFoundTv;

  @NonNull
  public final RecyclerView suitableFilesRv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Reached only from bind, once every lookup has returned a non-null view.
   */
  private ViewDeepCleanupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView allCheckedTv, @NonNull LinearLayoutCompat checkContainerLl,
      @NonNull AppCompatImageView checkDoneIv, @NonNull AppCompatTextView filesNotFoundTv,
      @NonNull RecyclerView suitableFilesRv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.allCheckedTv = allCheckedTv;
    this.checkContainerLl = checkContainerLl;
    this.checkDoneIv = checkDoneIv;
    this.filesNotFoundTv = filesNotFoundTv;
    this.suitableFilesRv = suitableFilesRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeepCleanupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeepCleanupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, since that would return the parent rather than this
    // layout's root; the addView below attaches instead, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_deep_cleanup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeepCleanupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records its id before searching. For example, if suitableFilesRv is missing after
    // four passing lookups, id is left as R.id.suitableFilesRv.
    missingId: {
      id = R.id.allCheckedTv;
      AppCompatTextView allCheckedTv = rootView.findViewById(id);
      if (allCheckedTv == null) {
        break missingId;
      }

      id = R.id.checkContainerLl;
      LinearLayoutCompat checkContainerLl = rootView.findViewById(id);
      if (checkContainerLl == null) {
        break missingId;
      }

      id = R.id.checkDoneIv;
      AppCompatImageView checkDoneIv = rootView.findViewById(id);
      if (checkDoneIv == null) {
        break missingId;
      }

      id = R.id.filesNotFoundTv;
      AppCompatTextView filesNotFoundTv = rootView.findViewById(id);
      if (filesNotFoundTv == null) {
        break missingId;
      }

      id = R.id.suitableFilesRv;
      RecyclerView suitableFilesRv = rootView.findViewById(id);
      if (suitableFilesRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; otherwise the cast throws ClassCastException.
      return new ViewDeepCleanupBinding((ConstraintLayout) rootView, allCheckedTv,
          checkContainerLl, checkDoneIv, filesNotFoundTv, suitableFilesRv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying its resource name, never as a
    // null return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

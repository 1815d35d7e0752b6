/*
 * Holds typed references to the views of the view_item_process_files_cleanup layout, so callers
 * reach them without repeated lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind finds each of the eight child views by ID and builds the binding through the
 * private constructor. The root must be a LinearLayoutCompat, because bind casts it, and every
 * child must be present or bind throws. The fields are final, so a binding keeps pointing at the
 * views it found when it was built.
 */
package pro.talriro.cleaner.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.files.R;

public final class ViewItemProcessFilesCleanupBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView downArrowIv;

  @NonNull
  public final ConstraintLayout filesCleanupTitleContainerCl;

  @NonNull
  public final RecyclerView filesRv;

  @NonNull
  public final AppCompatTextView filesSizeTv;

  @NonNull
  public final AppCompatImageView imageDoneFl;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final AppCompatTextView processesTv;

  @NonNull
  public final FrameLayout progressContainerFl;

  /**
   * Private so that instances come only from bind, after all eight lookups have returned non-null
   * views.
   */
  private ViewItemProcessFilesCleanupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView downArrowIv,
      @NonNull ConstraintLayout filesCleanupTitleContainerCl, @NonNull RecyclerView filesRv,
      @NonNull AppCompatTextView filesSizeTv, @NonNull AppCompatImageView imageDoneFl,
      @NonNull ProgressBar loadingBar, @NonNull AppCompatTextView processesTv,
      @NonNull FrameLayout progressContainerFl) {
    this.rootView = rootView;
    this.downArrowIv = downArrowIv;
    this.filesCleanupTitleContainerCl = filesCleanupTitleContainerCl;
    this.filesRv = filesRv;
    this.filesSizeTv = filesSizeTv;
    this.imageDoneFl = imageDoneFl;
    this.loadingBar = loadingBar;
    this.processesTv = processesTv;
    this.progressContainerFl = progressContainerFl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemProcessFilesCleanupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller gets a detached view tree to place
    // wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemProcessFilesCleanupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below, so the inflater returns
    // the layout root rather than the parent. The parent is still passed so the inflater can build
    // layout params for the root from it.
    View root = inflater.inflate(R.layout.view_item_process_files_cleanup, parent, false);
    if (attachToParent) {
      // A caller that passes attachToParent as true must also pass a non-null parent, because this
      // call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemProcessFilesCleanupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found. The constructor call at the end of the block is reached only when all eight
    // lookups succeed.
    missingId: {
      id = R.id.downArrowIv;
      AppCompatImageView downArrowIv = rootView.findViewById(id);
      if (downArrowIv == null) {
        break missingId;
      }

      id = R.id.filesCleanupTitleContainerCl;
      ConstraintLayout filesCleanupTitleContainerCl = rootView.findViewById(id);
      if (filesCleanupTitleContainerCl == null) {
        break missingId;
      }

      id = R.id.filesRv;
      RecyclerView filesRv = rootView.findViewById(id);
      if (filesRv == null) {
        break missingId;
      }

      id = R.id.filesSizeTv;
      AppCompatTextView filesSizeTv = rootView.findViewById(id);
      if (filesSizeTv == null) {
        break missingId;
      }

      id = R.id.imageDoneFl;
      AppCompatImageView imageDoneFl = rootView.findViewById(id);
      if (imageDoneFl == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.processesTv;
      AppCompatTextView processesTv = rootView.findViewById(id);
      if (processesTv == null) {
        break missingId;
      }

      id = R.id.progressContainerFl;
      FrameLayout progressContainerFl = rootView.findViewById(id);
      if (progressContainerFl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayoutCompat.
      return new ViewItemProcessFilesCleanupBinding((LinearLayoutCompat) rootView, downArrowIv,
          filesCleanupTitleContainerCl, filesRv, filesSizeTv, imageDoneFl, loadingBar, processesTv,
          progressContainerFl);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the
    // exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the process list item layout to its four child views through typed fields. inflate creates
 * the view from R.layout.view_item_process_manager and passes its root to bind. bind returns a
 * binding only when all four views exist, and otherwise it throws with the name of the first
 * missing one.
 */
package pro.talriro.cleaner.process_manager.databinding;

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

import pro.talriro.cleaner.process_manager.R;

public final class ViewItemProcessManagerBinding implements ViewBinding {
  /**
   * This is the item root, which callers reach only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageDoneFl;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final AppCompatTextView processesTv;

  @NonNull
  public final FrameLayout progressContainerFl;

  private ViewItemProcessManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageDoneFl, @NonNull ProgressBar loadingBar,
      @NonNull AppCompatTextView processesTv, @NonNull FrameLayout progressContainerFl) {
    this.rootView = rootView;
    this.imageDoneFl = imageDoneFl;
    this.loadingBar = loadingBar;
    this.processesTv = processesTv;
    this.progressContainerFl = progressContainerFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the item is built detached, with no layout params taken from a
   * parent.
   */
  @NonNull
  public static ViewItemProcessManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemProcessManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the item root itself, so bind
    // receives the right view; attaching happens manually afterward. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_item_process_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks imageDoneFl, loadingBar, processesTv and progressContainerFl in that order and stops at
   * the first one that is absent. For a layout that lacks only loadingBar, id ends as
   * R.id.loadingBar and the message reports that view, while the last two views are never looked
   * up.
   */
  @NonNull
  public static ViewItemProcessManagerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageDoneFl;
      AppCompatImageView imageDoneFl = (AppCompatImageView) rootView.findViewById(id);
      if (imageDoneFl == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = (ProgressBar) rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.processesTv;
      AppCompatTextView processesTv = (AppCompatTextView) rootView.findViewById(id);
      if (processesTv == null) {
        break missingId;
      }

      id = R.id.progressContainerFl;
      FrameLayout progressContainerFl = (FrameLayout) rootView.findViewById(id);
      if (progressContainerFl == null) {
        break missingId;
      }

      // The cast requires the item layout's top element to be a ConstraintLayout.
      return new ViewItemProcessManagerBinding((ConstraintLayout) rootView, imageDoneFl, loadingBar,
          processesTv, progressContainerFl);
    }
    // The NullPointerException carries the resolved resource name instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_files_cleanup layout to a holder of ten typed children under a
 * ConstraintLayout root. The children are an access prompt, scan and space texts, a banner ad
 * view, a delete button, an empty-state text, an access container, a list and a second
 * ConstraintLayout. inflate produces the tree and calls bind, which finds each child by id in
 * field order. bind either builds the holder or throws with the name of the first id it could not
 * find.
 */
package pro.talriro.cleaner.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.appodeal.ads.BannerView;

import pro.talriro.cleaner.files.R;

public final class FragmentFilesCleanupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView allowAccessTv;

  @NonNull
  public final AppCompatTextView fileScanTv;

  @NonNull
  public final BannerView filesCleanupBannerView;

  @NonNull
  public final AppCompatButton filesDeleteFilesBtn;

  @NonNull
  public final AppCompatTextView freeSpace;

  @NonNull
  public final AppCompatTextView processesEmptyTv;

  @NonNull
  public final LinearLayoutCompat processesFilesAccessLl;

  @NonNull
  public final RecyclerView processesRv;

  @NonNull
  public final AppCompatTextView spaceIn;

  /**
   * This is a ConstraintLayout child, separate from the private root field of the same type.
   */
  @NonNull
  public final ConstraintLayout spaceInfoScreenCl;

  /**
   * Only bind calls this constructor, and only after all ten lookups succeed, so no field is ever
   * null.
   */
  private FragmentFilesCleanupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView allowAccessTv, @NonNull AppCompatTextView fileScanTv,
      @NonNull BannerView filesCleanupBannerView, @NonNull AppCompatButton filesDeleteFilesBtn,
      @NonNull AppCompatTextView freeSpace, @NonNull AppCompatTextView processesEmptyTv,
      @NonNull LinearLayoutCompat processesFilesAccessLl, @NonNull RecyclerView processesRv,
      @NonNull AppCompatTextView spaceIn, @NonNull ConstraintLayout spaceInfoScreenCl) {
    this.rootView = rootView;
    this.allowAccessTv = allowAccessTv;
    this.fileScanTv = fileScanTv;
    this.filesCleanupBannerView = filesCleanupBannerView;
    this.filesDeleteFilesBtn = filesDeleteFilesBtn;
    this.freeSpace = freeSpace;
    this.processesEmptyTv = processesEmptyTv;
    this.processesFilesAccessLl = processesFilesAccessLl;
    this.processesRv = processesRv;
    this.spaceIn = spaceIn;
    this.spaceInfoScreenCl = spaceInfoScreenCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesCleanupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root element are not applied as layout params, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesCleanupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, since inflate with true would return the
    // parent instead of this layout's root. The manual addView below gives the same attachment
    // while bind still receives the correct view.
    View root = inflater.inflate(R.layout.fragment_files_cleanup, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilesCleanupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup. For example, if freeSpace is missing, the four earlier
    // lookups passed and the thrown message names freeSpace.
    missingId: {
      id = R.id.allowAccessTv;
      AppCompatTextView allowAccessTv = rootView.findViewById(id);
      if (allowAccessTv == null) {
        break missingId;
      }

      id = R.id.fileScanTv;
      AppCompatTextView fileScanTv = rootView.findViewById(id);
      if (fileScanTv == null) {
        break missingId;
      }

      id = R.id.filesCleanupBannerView;
      BannerView filesCleanupBannerView = rootView.findViewById(id);
      if (filesCleanupBannerView == null) {
        break missingId;
      }

      id = R.id.filesDeleteFilesBtn;
      AppCompatButton filesDeleteFilesBtn = rootView.findViewById(id);
      if (filesDeleteFilesBtn == null) {
        break missingId;
      }

      id = R.id.freeSpace;
      AppCompatTextView freeSpace = rootView.findViewById(id);
      if (freeSpace == null) {
        break missingId;
      }

      id = R.id.processesEmptyTv;
      AppCompatTextView processesEmptyTv = rootView.findViewById(id);
      if (processesEmptyTv == null) {
        break missingId;
      }

      id = R.id.processesFilesAccessLl;
      LinearLayoutCompat processesFilesAccessLl = rootView.findViewById(id);
      if (processesFilesAccessLl == null) {
        break missingId;
      }

      id = R.id.processesRv;
      RecyclerView processesRv = rootView.findViewById(id);
      if (processesRv == null) {
        break missingId;
      }

      id = R.id.spaceIn;
      AppCompatTextView spaceIn = rootView.findViewById(id);
      if (spaceIn == null) {
        break missingId;
      }

      // findViewById searches the root and all of its descendants, so a child's depth in the
      // layout does not affect the lookup.
      id = R.id.spaceInfoScreenCl;
      ConstraintLayout spaceInfoScreenCl = rootView.findViewById(id);
      if (spaceInfoScreenCl == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentFilesCleanupBinding((ConstraintLayout) rootView, allowAccessTv, fileScanTv,
          filesCleanupBannerView, filesDeleteFilesBtn, freeSpace, processesEmptyTv,
          processesFilesAccessLl, processesRv, spaceIn, spaceInfoScreenCl);
    }
    // getResourceName resolves the stored id to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

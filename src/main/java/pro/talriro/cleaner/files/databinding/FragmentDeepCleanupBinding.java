/*
 * Binds the fragment_deep_cleanup layout to a holder of eight typed child views under a
 * ConstraintLayout root. The children include an access prompt, an all-clear text, a banner ad
 * view, a delete button, a file list and loading widgets. Both inflate overloads end in bind,
 * which resolves the children by id in a fixed order. bind either builds the holder or throws for
 * the first id it cannot find. Callers then read the public final fields instead of repeating
 * lookups.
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

public final class FragmentDeepCleanupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView allowAccessTv;

  @NonNull
  public final AppCompatTextView deepCleanupAllClearTv;

  /**
   * This is an Appodeal banner view, and bind requires it to be present in the layout like every
   * other child.
   */
  @NonNull
  public final BannerView deepCleanupBannerView;

  @NonNull
  public final AppCompatButton deleteFilesBtn;

  @NonNull
  public final RecyclerView filesRv;

  @NonNull
  public final AppCompatTextView loadingActionTv;

  @NonNull
  public final LinearLayoutCompat loadingContainerCl;

  @NonNull
  public final LinearLayoutCompat processesFilesAccessLl;

  /**
   * Private, so instances come only from bind, which passes only views it actually found.
   */
  private FragmentDeepCleanupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView allowAccessTv, @NonNull AppCompatTextView deepCleanupAllClearTv,
      @NonNull BannerView deepCleanupBannerView, @NonNull AppCompatButton deleteFilesBtn,
      @NonNull RecyclerView filesRv, @NonNull AppCompatTextView loadingActionTv,
      @NonNull LinearLayoutCompat loadingContainerCl,
      @NonNull LinearLayoutCompat processesFilesAccessLl) {
    this.rootView = rootView;
    this.allowAccessTv = allowAccessTv;
    this.deepCleanupAllClearTv = deepCleanupAllClearTv;
    this.deepCleanupBannerView = deepCleanupBannerView;
    this.deleteFilesBtn = deleteFilesBtn;
    this.filesRv = filesRv;
    this.loadingActionTv = loadingActionTv;
    this.loadingContainerCl = loadingContainerCl;
    this.processesFilesAccessLl = processesFilesAccessLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeepCleanupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root element are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeepCleanupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflate with true returns the
    // parent rather than this layout's root. The addView below does the attaching instead, so bind
    // always gets the right view.
    View root = inflater.inflate(R.layout.fragment_deep_cleanup, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeepCleanupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Assigning id before each findViewById is what lets the code after the block report it. For
    // example, if filesRv is absent, the first four lookups pass and the message names filesRv.
    missingId: {
      id = R.id.allowAccessTv;
      AppCompatTextView allowAccessTv = rootView.findViewById(id);
      if (allowAccessTv == null) {
        break missingId;
      }

      id = R.id.deepCleanupAllClearTv;
      AppCompatTextView deepCleanupAllClearTv = rootView.findViewById(id);
      if (deepCleanupAllClearTv == null) {
        break missingId;
      }

      id = R.id.deepCleanupBannerView;
      BannerView deepCleanupBannerView = rootView.findViewById(id);
      if (deepCleanupBannerView == null) {
        break missingId;
      }

      id = R.id.deleteFilesBtn;
      AppCompatButton deleteFilesBtn = rootView.findViewById(id);
      if (deleteFilesBtn == null) {
        break missingId;
      }

      id = R.id.filesRv;
      RecyclerView filesRv = rootView.findViewById(id);
      if (filesRv == null) {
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

      id = R.id.processesFilesAccessLl;
      LinearLayoutCompat processesFilesAccessLl = rootView.findViewById(id);
      if (processesFilesAccessLl == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new FragmentDeepCleanupBinding((ConstraintLayout) rootView, allowAccessTv,
          deepCleanupAllClearTv, deepCleanupBannerView, deleteFilesBtn, filesRv, loadingActionTv,
          loadingContainerCl, processesFilesAccessLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, because later ids are never checked; one missing
    // view therefore hides any others.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

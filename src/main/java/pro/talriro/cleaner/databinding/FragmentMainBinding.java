/*
 * Gives typed access to the views of the fragment_main layout. A caller either inflates the layout
 * with one of the inflate methods or passes an already inflated tree to bind. Both paths end in
 * bind, which finds each required child by id once and keeps it in a public final field. The root
 * must be a NestedScrollView and every listed id must exist below it, or bind throws before any
 * binding object is created.
 */
package pro.talriro.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.R;

/**
 * Instances are made only by bind through the private constructor, so by the time a caller holds
 * one, every field has passed the null checks.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton mainFastCleanupBtn;

  @NonNull
  public final RecyclerView mainFeaturesRv;

  @NonNull
  public final AppCompatImageView mainProIv;

  @NonNull
  public final AppCompatTextView mainRamBusySpaceTv;

  @NonNull
  public final LinearLayoutCompat mainRamContainerLl;

  @NonNull
  public final ProgressBar mainRamProgressPb;

  @NonNull
  public final AppCompatImageView mainSettingsIv;

  @NonNull
  public final LinearLayoutCompat mainSpaceContainerLl;

  @NonNull
  public final AppCompatTextView mainStorageBusySpaceTv;

  @NonNull
  public final ProgressBar mainStorageProgressPb;

  @NonNull
  public final AppCompatTextView mainStorageTotalSpaceTv;

  /**
   * Not a child lookup: bind fills this with the root view itself, so mainSv and rootView refer to
   * one NestedScrollView.
   */
  @NonNull
  public final NestedScrollView mainSv;

  /**
   * Only stores views that bind has already found and checked; it does no checking of its own.
   */
  private FragmentMainBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton mainFastCleanupBtn, @NonNull RecyclerView mainFeaturesRv,
      @NonNull AppCompatImageView mainProIv, @NonNull AppCompatTextView mainRamBusySpaceTv,
      @NonNull LinearLayoutCompat mainRamContainerLl, @NonNull ProgressBar mainRamProgressPb,
      @NonNull AppCompatImageView mainSettingsIv, @NonNull LinearLayoutCompat mainSpaceContainerLl,
      @NonNull AppCompatTextView mainStorageBusySpaceTv,
      @NonNull ProgressBar mainStorageProgressPb,
      @NonNull AppCompatTextView mainStorageTotalSpaceTv, @NonNull NestedScrollView mainSv) {
    this.rootView = rootView;
    this.mainFastCleanupBtn = mainFastCleanupBtn;
    this.mainFeaturesRv = mainFeaturesRv;
    this.mainProIv = mainProIv;
    this.mainRamBusySpaceTv = mainRamBusySpaceTv;
    this.mainRamContainerLl = mainRamContainerLl;
    this.mainRamProgressPb = mainRamProgressPb;
    this.mainSettingsIv = mainSettingsIv;
    this.mainSpaceContainerLl = mainSpaceContainerLl;
    this.mainStorageBusySpaceTv = mainStorageBusySpaceTv;
    this.mainStorageProgressPb = mainStorageProgressPb;
    this.mainStorageTotalSpaceTv = mainStorageTotalSpaceTv;
    this.mainSv = mainSv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params suit that container, but attaching is left
    // to the step below so that inflate returns the layout root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before the lookup, so after a break id still holds the id
    // that was not found. For example, if mainRamProgressPb is absent, the five lookups before it
    // succeed, id equals R.id.mainRamProgressPb, and the exception below names that view.
    missingId: {
      id = R.id.mainFastCleanupBtn;
      // findViewById searches the root and all its descendants and returns the first match, so an
      // id used twice in the layout binds only one view.
      AppCompatButton mainFastCleanupBtn = rootView.findViewById(id);
      if (mainFastCleanupBtn == null) {
        break missingId;
      }

      id = R.id.mainFeaturesRv;
      RecyclerView mainFeaturesRv = rootView.findViewById(id);
      if (mainFeaturesRv == null) {
        break missingId;
      }

      id = R.id.mainProIv;
      AppCompatImageView mainProIv = rootView.findViewById(id);
      if (mainProIv == null) {
        break missingId;
      }

      id = R.id.mainRamBusySpaceTv;
      AppCompatTextView mainRamBusySpaceTv = rootView.findViewById(id);
      if (mainRamBusySpaceTv == null) {
        break missingId;
      }

      id = R.id.mainRamContainerLl;
      LinearLayoutCompat mainRamContainerLl = rootView.findViewById(id);
      if (mainRamContainerLl == null) {
        break missingId;
      }

      id = R.id.mainRamProgressPb;
      ProgressBar mainRamProgressPb = rootView.findViewById(id);
      if (mainRamProgressPb == null) {
        break missingId;
      }

      id = R.id.mainSettingsIv;
      AppCompatImageView mainSettingsIv = rootView.findViewById(id);
      if (mainSettingsIv == null) {
        break missingId;
      }

      id = R.id.mainSpaceContainerLl;
      LinearLayoutCompat mainSpaceContainerLl = rootView.findViewById(id);
      if (mainSpaceContainerLl == null) {
        break missingId;
      }

      id = R.id.mainStorageBusySpaceTv;
      AppCompatTextView mainStorageBusySpaceTv = rootView.findViewById(id);
      if (mainStorageBusySpaceTv == null) {
        break missingId;
      }

      id = R.id.mainStorageProgressPb;
      ProgressBar mainStorageProgressPb = rootView.findViewById(id);
      if (mainStorageProgressPb == null) {
        break missingId;
      }

      id = R.id.mainStorageTotalSpaceTv;
      AppCompatTextView mainStorageTotalSpaceTv = rootView.findViewById(id);
      if (mainStorageTotalSpaceTv == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a NestedScrollView, as with a
      // tree from some other layout.
      NestedScrollView mainSv = (NestedScrollView) rootView;

      return new FragmentMainBinding((NestedScrollView) rootView, mainFastCleanupBtn, mainFeaturesRv,
          mainProIv, mainRamBusySpaceTv, mainRamContainerLl, mainRamProgressPb, mainSettingsIv,
          mainSpaceContainerLl, mainStorageBusySpaceTv, mainStorageProgressPb,
          mainStorageTotalSpaceTv, mainSv);
    }
    // getResourceName returns the full package:type/entry name of the id, so the message names the
    // view from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

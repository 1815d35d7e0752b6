/*
 * Gives typed access to the notification_cleanup layout. It binds the RelativeLayout root, five
 * children found by id, and the root a second time as notificationCleanupContainerRl. Either
 * inflate overload builds the layout and then calls bind. bind looks up the children in a fixed
 * order and stops at the first null, throwing a NullPointerException that names that id.
 */
package pro.talriro.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.R;

public final class NotificationCleanupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout notificationCleanupBoostContainerFl;

  @NonNull
  public final TextView notificationCleanupBoostTv;

  /**
   * Not looked up by id: bind assigns the cast root here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout notificationCleanupContainerRl;

  @NonNull
  public final TextView notificationCleanupDescriptionTv;

  @NonNull
  public final ImageView notificationCleanupIconIv;

  @NonNull
  public final TextView notificationCleanupTitleTv;

  /**
   * Private; only bind calls it, after all five lookups have produced non-null views.
   */
  private NotificationCleanupBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout notificationCleanupBoostContainerFl,
      @NonNull TextView notificationCleanupBoostTv,
      @NonNull RelativeLayout notificationCleanupContainerRl,
      @NonNull TextView notificationCleanupDescriptionTv, @NonNull ImageView notificationCleanupIconIv,
      @NonNull TextView notificationCleanupTitleTv) {
    this.rootView = rootView;
    this.notificationCleanupBoostContainerFl = notificationCleanupBoostContainerFl;
    this.notificationCleanupBoostTv = notificationCleanupBoostTv;
    this.notificationCleanupContainerRl = notificationCleanupContainerRl;
    this.notificationCleanupDescriptionTv = notificationCleanupDescriptionTv;
    this.notificationCleanupIconIv = notificationCleanupIconIv;
    this.notificationCleanupTitleTv = notificationCleanupTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCleanupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCleanupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true, addView adds the
    // view instead, and a null parent then fails with a NullPointerException.
    View root = inflater.inflate(R.layout.notification_cleanup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCleanupBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always names the view whose lookup failed last.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means every view was found.
    missingId: {
      id = R.id.notificationCleanupBoostContainerFl;
      FrameLayout notificationCleanupBoostContainerFl = (FrameLayout) rootView.findViewById(id);
      if (notificationCleanupBoostContainerFl == null) {
        break missingId;
      }

      id = R.id.notificationCleanupBoostTv;
      TextView notificationCleanupBoostTv = (TextView) rootView.findViewById(id);
      if (notificationCleanupBoostTv == null) {
        break missingId;
      }

      // Cannot take the missing-id path, since it reuses the root; a root that is not a
      // RelativeLayout throws ClassCastException here instead.
      RelativeLayout notificationCleanupContainerRl = (RelativeLayout) rootView;

      id = R.id.notificationCleanupDescriptionTv;
      TextView notificationCleanupDescriptionTv = (TextView) rootView.findViewById(id);
      if (notificationCleanupDescriptionTv == null) {
        break missingId;
      }

      id = R.id.notificationCleanupIconIv;
      ImageView notificationCleanupIconIv = (ImageView) rootView.findViewById(id);
      if (notificationCleanupIconIv == null) {
        break missingId;
      }

      id = R.id.notificationCleanupTitleTv;
      TextView notificationCleanupTitleTv = (TextView) rootView.findViewById(id);
      if (notificationCleanupTitleTv == null) {
        break missingId;
      }

      return new NotificationCleanupBinding((RelativeLayout) rootView,
          notificationCleanupBoostContainerFl, notificationCleanupBoostTv,
          notificationCleanupContainerRl, notificationCleanupDescriptionTv, notificationCleanupIconIv,
          notificationCleanupTitleTv);
    }
    // Turns the id into its full resource name, so a missing title view yields a message ending in
    // id/notificationCleanupTitleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

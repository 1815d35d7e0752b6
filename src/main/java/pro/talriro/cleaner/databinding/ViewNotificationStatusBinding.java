/*
 * Gives typed access to the view_notification_status layout. It binds a RelativeLayout root, four
 * children found by id, and the root again as notificationCleanupContainerRl. The child ids match
 * those in NotificationCleanupBinding, without the title view. inflate builds the layout and
 * passes it to bind. bind checks each lookup in order and throws a NullPointerException naming the
 * first id it cannot find.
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

public final class ViewNotificationStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout notificationCleanupBoostContainerFl;

  @NonNull
  public final TextView notificationCleanupBoostTv;

  /**
   * Filled from the root itself in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout notificationCleanupContainerRl;

  @NonNull
  public final TextView notificationCleanupDescriptionTv;

  @NonNull
  public final ImageView notificationCleanupIconIv;

  /**
   * Private; instances come only from bind, after every id lookup has returned a view.
   */
  private ViewNotificationStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout notificationCleanupBoostContainerFl,
      @NonNull TextView notificationCleanupBoostTv,
      @NonNull RelativeLayout notificationCleanupContainerRl,
      @NonNull TextView notificationCleanupDescriptionTv,
      @NonNull ImageView notificationCleanupIconIv) {
    this.rootView = rootView;
    this.notificationCleanupBoostContainerFl = notificationCleanupBoostContainerFl;
    this.notificationCleanupBoostTv = notificationCleanupBoostTv;
    this.notificationCleanupContainerRl = notificationCleanupContainerRl;
    this.notificationCleanupDescriptionTv = notificationCleanupDescriptionTv;
    this.notificationCleanupIconIv = notificationCleanupIconIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when asked, addView attaches, and with a null parent it throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.view_notification_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationStatusBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names the view that was absent.
    int id;
    // Labeled block: each failed lookup breaks to the throw, and the return runs only after all
    // four succeed.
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

      // Reuses the root rather than looking it up, so it never takes the missing-id path; a root
      // that is not a RelativeLayout fails the cast with ClassCastException.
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

      return new ViewNotificationStatusBinding((RelativeLayout) rootView,
          notificationCleanupBoostContainerFl, notificationCleanupBoostTv,
          notificationCleanupContainerRl, notificationCleanupDescriptionTv, notificationCleanupIconIv);
    }
    // A missing icon, for example, produces a message ending in id/notificationCleanupIconIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

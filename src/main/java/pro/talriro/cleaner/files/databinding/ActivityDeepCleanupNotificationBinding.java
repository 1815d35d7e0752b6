/*
 * Binds the activity_deep_cleanup_notification layout to a typed holder that exposes its root
 * RelativeLayout and its close image view. inflate builds the view tree and passes it to bind.
 * bind looks up the one required child by id and either returns the holder or throws an exception
 * naming the missing id.
 */
package pro.talriro.cleaner.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.files.R;

public final class ActivityDeepCleanupNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView notificationDeepCleanupCloseIv;

  private ActivityDeepCleanupNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView notificationDeepCleanupCloseIv) {
    this.rootView = rootView;
    this.notificationDeepCleanupCloseIv = notificationDeepCleanupCloseIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeepCleanupNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeepCleanupNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that attaching stays under this method's control, while a non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_deep_cleanup_notification, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeepCleanupNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.notificationDeepCleanupCloseIv;
      AppCompatImageView notificationDeepCleanupCloseIv = rootView.findViewById(id);
      if (notificationDeepCleanupCloseIv == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityDeepCleanupNotificationBinding((RelativeLayout) rootView,
          notificationDeepCleanupCloseIv);
    }
    // Reached only through the break, so id still holds the failed lookup's id, and
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

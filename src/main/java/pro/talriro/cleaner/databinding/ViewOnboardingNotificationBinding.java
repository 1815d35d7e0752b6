/*
 * Binds the views of the onboarding notification layout to typed fields so callers can use them
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind,
 * which looks up six child views by ID in a fixed order and builds the binding only when all of
 * them are found. The root must be a FrameLayout, because bind casts it to that type. The first
 * missing child ends the lookup with a NullPointerException that names that view's resource name.
 */
package pro.talriro.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.R;

public final class ViewOnboardingNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView notificationAccessStateTv;

  @NonNull
  public final AppCompatImageView notificationAppIconIv;

  @NonNull
  public final AppCompatTextView notificationAppNameTv;

  @NonNull
  public final AppCompatImageView notificationCloseIv;

  @NonNull
  public final ConstraintLayout notificationContainerCl;

  @NonNull
  public final AppCompatTextView notificationDescriptionTv;

  /**
   * Private, so an instance can only come from bind, after every view has been checked for null.
   */
  private ViewOnboardingNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView notificationAccessStateTv,
      @NonNull AppCompatImageView notificationAppIconIv,
      @NonNull AppCompatTextView notificationAppNameTv,
      @NonNull AppCompatImageView notificationCloseIv,
      @NonNull ConstraintLayout notificationContainerCl,
      @NonNull AppCompatTextView notificationDescriptionTv) {
    this.rootView = rootView;
    this.notificationAccessStateTv = notificationAccessStateTv;
    this.notificationAppIconIv = notificationAppIconIv;
    this.notificationAppNameTv = notificationAppNameTv;
    this.notificationCloseIv = notificationCloseIv;
    this.notificationContainerCl = notificationContainerCl;
    this.notificationDescriptionTv = notificationDescriptionTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are applied and the returned view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than the
    // parent; attaching is done by hand below, so bind still receives the layout root.
    View root = inflater.inflate(R.layout.view_onboarding_notification, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardingNotificationBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the code after the block can report which view
    // was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, so reaching the return
    // means all six views exist.
    missingId: {
      id = R.id.notificationAccessStateTv;
      AppCompatTextView notificationAccessStateTv = rootView.findViewById(id);
      if (notificationAccessStateTv == null) {
        break missingId;
      }

      id = R.id.notificationAppIconIv;
      AppCompatImageView notificationAppIconIv = rootView.findViewById(id);
      if (notificationAppIconIv == null) {
        break missingId;
      }

      id = R.id.notificationAppNameTv;
      AppCompatTextView notificationAppNameTv = rootView.findViewById(id);
      if (notificationAppNameTv == null) {
        break missingId;
      }

      id = R.id.notificationCloseIv;
      AppCompatImageView notificationCloseIv = rootView.findViewById(id);
      if (notificationCloseIv == null) {
        break missingId;
      }

      id = R.id.notificationContainerCl;
      ConstraintLayout notificationContainerCl = rootView.findViewById(id);
      if (notificationContainerCl == null) {
        break missingId;
      }

      id = R.id.notificationDescriptionTv;
      AppCompatTextView notificationDescriptionTv = rootView.findViewById(id);
      if (notificationDescriptionTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ViewOnboardingNotificationBinding((FrameLayout) rootView,
          notificationAccessStateTv, notificationAppIconIv, notificationAppNameTv,
          notificationCloseIv, notificationContainerCl, notificationDescriptionTv);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

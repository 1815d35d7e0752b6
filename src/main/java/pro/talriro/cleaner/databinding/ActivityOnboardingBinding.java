package pro.talriro.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.R;

/**
 * Typed references for activity_onboarding. The main container is only in the API 31+ variant of
 * the layout (layout-v31), so it is null below that.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @Nullable
  public final FrameLayout onboardingNotificationMainContainerFl;

  private ActivityOnboardingBinding(@NonNull FrameLayout rootView,
      @Nullable FrameLayout onboardingNotificationMainContainerFl) {
    this.rootView = rootView;
    this.onboardingNotificationMainContainerFl = onboardingNotificationMainContainerFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // A view present in only some layout variants is optional, so a missing one is no error.
    FrameLayout onboardingNotificationMainContainerFl =
        (FrameLayout) rootView.findViewById(R.id.onboardingNotificationMainContainerFl);

    return new ActivityOnboardingBinding((FrameLayout) rootView,
        onboardingNotificationMainContainerFl);
  }
}

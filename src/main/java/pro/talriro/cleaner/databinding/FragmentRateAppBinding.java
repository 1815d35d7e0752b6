/*
 * Gives typed access to the five child views of the fragment_rate_app layout, whose root is a
 * FrameLayout. The inflate methods build the tree and then call bind, and bind finds each view by
 * id in a fixed order. A missing view ends bind with a NullPointerException naming its id, so
 * every field of a returned object is non-null.
 */
package pro.talriro.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pro.talriro.cleaner.R;

public final class FragmentRateAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView appRateIv;

  /**
   * appRateLaterBtn and appRateNeverBtn are MaterialButtons from the Material Components library,
   * so the layout must use that class or a subclass for these ids.
   */
  @NonNull
  public final MaterialButton appRateLaterBtn;

  @NonNull
  public final MaterialButton appRateNeverBtn;

  @NonNull
  public final AppCompatRatingBar appRateRb;

  @NonNull
  public final AppCompatTextView appRateTv;

  private FragmentRateAppBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView appRateIv,
      @NonNull MaterialButton appRateLaterBtn, @NonNull MaterialButton appRateNeverBtn,
      @NonNull AppCompatRatingBar appRateRb, @NonNull AppCompatTextView appRateTv) {
    this.rootView = rootView;
    this.appRateIv = appRateIv;
    this.appRateLaterBtn = appRateLaterBtn;
    this.appRateNeverBtn = appRateNeverBtn;
    this.appRateRb = appRateRb;
    this.appRateTv = appRateTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; inflate returns the layout root because
    // attachToRoot is false, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_rate_app, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The last id written before a break is the id of the missing view, which the code after the
    // block turns into the error message.
    missingId: {
      id = R.id.appRateIv;
      AppCompatImageView appRateIv = rootView.findViewById(id);
      if (appRateIv == null) {
        break missingId;
      }

      id = R.id.appRateLaterBtn;
      MaterialButton appRateLaterBtn = rootView.findViewById(id);
      if (appRateLaterBtn == null) {
        break missingId;
      }

      id = R.id.appRateNeverBtn;
      MaterialButton appRateNeverBtn = rootView.findViewById(id);
      if (appRateNeverBtn == null) {
        break missingId;
      }

      id = R.id.appRateRb;
      AppCompatRatingBar appRateRb = rootView.findViewById(id);
      if (appRateRb == null) {
        break missingId;
      }

      id = R.id.appRateTv;
      AppCompatTextView appRateTv = rootView.findViewById(id);
      if (appRateTv == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root given to bind is not a FrameLayout.
      return new FragmentRateAppBinding((FrameLayout) rootView, appRateIv, appRateLaterBtn,
          appRateNeverBtn, appRateRb, appRateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

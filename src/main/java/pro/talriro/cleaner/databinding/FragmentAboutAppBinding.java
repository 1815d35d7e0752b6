/*
 * Turns the about-app layout into typed view references. inflate creates the view tree and hands
 * the root to bind. bind finds the three text views by id in a fixed order. It returns the filled
 * binding, or throws a NullPointerException naming the first id that is absent.
 */
package pro.talriro.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.R;

/**
 * Holds the version line and the two policy links of R.layout.fragment_about_app under a
 * LinearLayoutCompat root.
 */
public final class FragmentAboutAppBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot(); bind casts it to LinearLayoutCompat, so a different
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView aboutAppPolicyRightsTv;

  @NonNull
  public final AppCompatTextView aboutAppTermsOfUseTv;

  @NonNull
  public final AppCompatTextView aboutAppVersionTv;

  private FragmentAboutAppBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView aboutAppPolicyRightsTv,
      @NonNull AppCompatTextView aboutAppTermsOfUseTv,
      @NonNull AppCompatTextView aboutAppVersionTv) {
    this.rootView = rootView;
    this.aboutAppPolicyRightsTv = aboutAppPolicyRightsTv;
    this.aboutAppTermsOfUseTv = aboutAppTermsOfUseTv;
    this.aboutAppVersionTv = aboutAppVersionTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root itself rather than the parent,
    // which bind expects.
    View root = inflater.inflate(R.layout.fragment_about_app, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAppBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. If only
    // the version view were absent, both links would be found and id would end as
    // R.id.aboutAppVersionTv.
    missingId: {
      id = R.id.aboutAppPolicyRightsTv;
      // The cast throws ClassCastException if a view of another type carries this id.
      AppCompatTextView aboutAppPolicyRightsTv = (AppCompatTextView) rootView.findViewById(id);
      if (aboutAppPolicyRightsTv == null) {
        break missingId;
      }

      id = R.id.aboutAppTermsOfUseTv;
      AppCompatTextView aboutAppTermsOfUseTv = (AppCompatTextView) rootView.findViewById(id);
      if (aboutAppTermsOfUseTv == null) {
        break missingId;
      }

      id = R.id.aboutAppVersionTv;
      AppCompatTextView aboutAppVersionTv = (AppCompatTextView) rootView.findViewById(id);
      if (aboutAppVersionTv == null) {
        break missingId;
      }

      return new FragmentAboutAppBinding((LinearLayoutCompat) rootView, aboutAppPolicyRightsTv,
          aboutAppTermsOfUseTv, aboutAppVersionTv);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

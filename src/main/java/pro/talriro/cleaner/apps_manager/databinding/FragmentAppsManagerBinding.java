/*
 * Binds the apps manager screen layout to typed view references. inflate builds the layout's view
 * tree and hands it to bind, which finds each of eight required child views by id. bind then
 * either returns a binding holding them all or throws, naming the first view that is missing. The
 * binding keeps the root FrameLayout and exposes the children as public final fields for the
 * screen's code to use directly.
 */
package pro.talriro.cleaner.apps_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.appodeal.ads.BannerView;

import pro.talriro.cleaner.apps_manager.R;

public final class FragmentAppsManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView allowAccessTextTv;

  @NonNull
  public final AppCompatTextView allowAccessTv;

  @NonNull
  public final BannerView appsManagerBannerView;

  @NonNull
  public final RecyclerView appsRv;

  @NonNull
  public final AppCompatEditText appsSearchEt;

  @NonNull
  public final AppCompatSpinner appsSearchModeSpinner;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final FrameLayout permissionUsageStatsContainerFl;

  private FragmentAppsManagerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView allowAccessTextTv, @NonNull AppCompatTextView allowAccessTv,
      @NonNull BannerView appsManagerBannerView, @NonNull RecyclerView appsRv,
      @NonNull AppCompatEditText appsSearchEt, @NonNull AppCompatSpinner appsSearchModeSpinner,
      @NonNull FrameLayout loadingFl, @NonNull FrameLayout permissionUsageStatsContainerFl) {
    this.rootView = rootView;
    this.allowAccessTextTv = allowAccessTextTv;
    this.allowAccessTv = allowAccessTv;
    this.appsManagerBannerView = appsManagerBannerView;
    this.appsRv = appsRv;
    this.appsSearchEt = appsSearchEt;
    this.appsSearchModeSpinner = appsSearchModeSpinner;
    this.loadingFl = loadingFl;
    this.permissionUsageStatsContainerFl = permissionUsageStatsContainerFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, and attaching happens on the next line, so bind
    // receives the root view rather than the parent. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.fragment_apps_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsManagerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to that view's id, skipping the
    // constructor and falling through to the error path. Reaching the return means all eight views
    // were found.
    missingId: {
      id = R.id.allowAccessTextTv;
      AppCompatTextView allowAccessTextTv = rootView.findViewById(id);
      if (allowAccessTextTv == null) {
        break missingId;
      }

      id = R.id.allowAccessTv;
      AppCompatTextView allowAccessTv = rootView.findViewById(id);
      if (allowAccessTv == null) {
        break missingId;
      }

      id = R.id.appsManagerBannerView;
      BannerView appsManagerBannerView = rootView.findViewById(id);
      if (appsManagerBannerView == null) {
        break missingId;
      }

      id = R.id.appsRv;
      RecyclerView appsRv = rootView.findViewById(id);
      if (appsRv == null) {
        break missingId;
      }

      id = R.id.appsSearchEt;
      AppCompatEditText appsSearchEt = rootView.findViewById(id);
      if (appsSearchEt == null) {
        break missingId;
      }

      id = R.id.appsSearchModeSpinner;
      AppCompatSpinner appsSearchModeSpinner = rootView.findViewById(id);
      if (appsSearchModeSpinner == null) {
        break missingId;
      }

      id = R.id.loadingFl;
      FrameLayout loadingFl = rootView.findViewById(id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.permissionUsageStatsContainerFl;
      FrameLayout permissionUsageStatsContainerFl = rootView.findViewById(id);
      if (permissionUsageStatsContainerFl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentAppsManagerBinding((FrameLayout) rootView, allowAccessTextTv,
          allowAccessTv, appsManagerBannerView, appsRv, appsSearchEt, appsSearchModeSpinner,
          loadingFl, permissionUsageStatsContainerFl);
    }
    // Turns the failing id into its resource name, for example a name ending in id/appsRv when the
    // list view is absent, so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_main_pro layout to typed references. inflate creates the view tree and hands
 * it to bind, which looks up seven child views by id. bind stores them in public final fields next
 * to the NestedScrollView root. On the first id it cannot find, bind throws a NullPointerException
 * that names that id, so a binding it returns always holds every view. Callers reach the widgets
 * through the fields and reach the tree through getRoot.
 */
package pro.talriro.cleaner.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.pro.R;

public final class FragmentMainProBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which narrows the ViewBinding
   * return type to NestedScrollView.
   */
  private final NestedScrollView rootView;

  public final AppCompatImageView mainProCloseIv;

  public final AppCompatTextView mainProDisableAdsAndBoostCleanupTextTv;

  public final AppCompatTextView mainProHowToChangeSubscriptionTermsTextTv;

  public final LinearLayoutCompat mainProVersionContainerLl;

  public final RecyclerView mainProVersionsRv;

  public final AppCompatTextView proMainRestorePurchasesTv;

  public final AppCompatButton proMainStartBtn;

  private FragmentMainProBinding(NestedScrollView rootView,
      AppCompatImageView mainProCloseIv,
      AppCompatTextView mainProDisableAdsAndBoostCleanupTextTv,
      AppCompatTextView mainProHowToChangeSubscriptionTermsTextTv,
      LinearLayoutCompat mainProVersionContainerLl,
      RecyclerView mainProVersionsRv,
      AppCompatTextView proMainRestorePurchasesTv,
      AppCompatButton proMainStartBtn) {
    this.rootView = rootView;
    this.mainProCloseIv = mainProCloseIv;
    this.mainProDisableAdsAndBoostCleanupTextTv = mainProDisableAdsAndBoostCleanupTextTv;
    this.mainProHowToChangeSubscriptionTermsTextTv = mainProHowToChangeSubscriptionTermsTextTv;
    this.mainProVersionContainerLl = mainProVersionContainerLl;
    this.mainProVersionsRv = mainProVersionsRv;
    this.proMainRestorePurchasesTv = proMainRestorePurchasesTv;
    this.proMainStartBtn = proMainStartBtn;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentMainProBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  public static FragmentMainProBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately below, so the inflater returns the layout root
    // rather than the parent, which is what bind needs. The parent, if given, still supplies the
    // layout params type.
    View root = inflater.inflate(R.layout.fragment_main_pro, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMainProBinding bind(View rootView) {
    // On a missing view, id holds the id that was not found
    int id;
    // Lookups run in field order and break at the first null, so only the earliest missing view is
    // reported even when several are absent.
    missingId: {
      id = R.id.mainProCloseIv;
      AppCompatImageView mainProCloseIv = rootView.findViewById(id);
      if (mainProCloseIv == null) {
        break missingId;
      }

      id = R.id.mainProDisableAdsAndBoostCleanupTextTv;
      AppCompatTextView mainProDisableAdsAndBoostCleanupTextTv = rootView.findViewById(id);
      if (mainProDisableAdsAndBoostCleanupTextTv == null) {
        break missingId;
      }

      id = R.id.mainProHowToChangeSubscriptionTermsTextTv;
      AppCompatTextView mainProHowToChangeSubscriptionTermsTextTv = rootView.findViewById(id);
      if (mainProHowToChangeSubscriptionTermsTextTv == null) {
        break missingId;
      }

      id = R.id.mainProVersionContainerLl;
      LinearLayoutCompat mainProVersionContainerLl = rootView.findViewById(id);
      if (mainProVersionContainerLl == null) {
        break missingId;
      }

      id = R.id.mainProVersionsRv;
      RecyclerView mainProVersionsRv = rootView.findViewById(id);
      if (mainProVersionsRv == null) {
        break missingId;
      }

      id = R.id.proMainRestorePurchasesTv;
      AppCompatTextView proMainRestorePurchasesTv = rootView.findViewById(id);
      if (proMainRestorePurchasesTv == null) {
        break missingId;
      }

      id = R.id.proMainStartBtn;
      AppCompatButton proMainStartBtn = rootView.findViewById(id);
      if (proMainStartBtn == null) {
        break missingId;
      }

      // The cast to NestedScrollView throws ClassCastException if bind receives another view type.
      // It runs only after every child has been found.
      return new FragmentMainProBinding((NestedScrollView) rootView, mainProCloseIv,
          mainProDisableAdsAndBoostCleanupTextTv, mainProHowToChangeSubscriptionTermsTextTv,
          mainProVersionContainerLl, mainProVersionsRv, proMainRestorePurchasesTv, proMainStartBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

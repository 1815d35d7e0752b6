/*
 * Binds the view_item_main_purchases layout. inflate creates the item view, and bind resolves four
 * children by id and stores them in final fields together with the FrameLayout root. When a parent
 * is given and attachToParent is false, the item takes the parent's layout params type but is not
 * added. Any absent child aborts bind with a NullPointerException that names its resource.
 */
package pro.talriro.cleaner.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.pro.R;

public final class ViewItemMainPurchasesBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ConstraintLayout proPurchasesItemBackgroundCl;

  public final AppCompatTextView proPurchasesItemDescriptionTv;

  public final AppCompatTextView proPurchasesItemPriceTv;

  public final AppCompatTextView proPurchasesItemSubscriptionTimeTv;

  private ViewItemMainPurchasesBinding(FrameLayout rootView,
      ConstraintLayout proPurchasesItemBackgroundCl,
      AppCompatTextView proPurchasesItemDescriptionTv,
      AppCompatTextView proPurchasesItemPriceTv,
      AppCompatTextView proPurchasesItemSubscriptionTimeTv) {
    this.rootView = rootView;
    this.proPurchasesItemBackgroundCl = proPurchasesItemBackgroundCl;
    this.proPurchasesItemDescriptionTv = proPurchasesItemDescriptionTv;
    this.proPurchasesItemPriceTv = proPurchasesItemPriceTv;
    this.proPurchasesItemSubscriptionTimeTv = proPurchasesItemSubscriptionTimeTv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewItemMainPurchasesBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's own
    // layout width and height attributes are dropped.
    return inflate(inflater, null, false);
  }

  public static ViewItemMainPurchasesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the root's layout attributes
    // through the parent's params type while still returning the item root itself.
    View root = inflater.inflate(R.layout.view_item_main_purchases, parent, false);
    // parent must be non-null on this branch, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewItemMainPurchasesBinding bind(View rootView) {
    // On a missing view, id holds the id that was not found
    int id;
    // Lookups follow field order, background first and subscription time last. If both the
    // description and price views are absent, the error names the description view.
    missingId: {
      id = R.id.proPurchasesItemBackgroundCl;
      ConstraintLayout proPurchasesItemBackgroundCl = rootView.findViewById(id);
      if (proPurchasesItemBackgroundCl == null) {
        break missingId;
      }

      id = R.id.proPurchasesItemDescriptionTv;
      AppCompatTextView proPurchasesItemDescriptionTv = rootView.findViewById(id);
      if (proPurchasesItemDescriptionTv == null) {
        break missingId;
      }

      id = R.id.proPurchasesItemPriceTv;
      AppCompatTextView proPurchasesItemPriceTv = rootView.findViewById(id);
      if (proPurchasesItemPriceTv == null) {
        break missingId;
      }

      id = R.id.proPurchasesItemSubscriptionTimeTv;
      AppCompatTextView proPurchasesItemSubscriptionTimeTv = rootView.findViewById(id);
      if (proPurchasesItemSubscriptionTimeTv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast fail with ClassCastException.
      return new ViewItemMainPurchasesBinding((FrameLayout) rootView,
          proPurchasesItemBackgroundCl, proPurchasesItemDescriptionTv, proPurchasesItemPriceTv,
          proPurchasesItemSubscriptionTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

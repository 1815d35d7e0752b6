/*
 * Gives typed access to the view_item_success_feature layout: an icon and a name label under a
 * LinearLayoutCompat root. inflate builds the layout and passes it to bind. bind looks up both
 * children and throws a NullPointerException naming the first missing id. It has the same shape as
 * ViewItemMainFeatureBinding, but uses its own layout and id names.
 */
package pro.talriro.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.R;

public final class ViewItemSuccessFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView successFeatureIconIv;

  @NonNull
  public final AppCompatTextView successFeatureNameTv;

  /**
   * Private; reached only from bind once both child views are known to be non-null.
   */
  private ViewItemSuccessFeatureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView successFeatureIconIv,
      @NonNull AppCompatTextView successFeatureNameTv) {
    this.rootView = rootView;
    this.successFeatureIconIv = successFeatureIconIv;
    this.successFeatureNameTv = successFeatureNameTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemSuccessFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSuccessFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView attaches only when asked; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_item_success_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSuccessFeatureBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a failure reports the exact id that was not found.
    int id;
    // A break here skips construction and goes to the throw after the block.
    missingId: {
      id = R.id.successFeatureIconIv;
      AppCompatImageView successFeatureIconIv = (AppCompatImageView) rootView.findViewById(id);
      if (successFeatureIconIv == null) {
        break missingId;
      }

      id = R.id.successFeatureNameTv;
      AppCompatTextView successFeatureNameTv = (AppCompatTextView) rootView.findViewById(id);
      if (successFeatureNameTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast with ClassCastException.
      return new ViewItemSuccessFeatureBinding((LinearLayoutCompat) rootView, successFeatureIconIv,
          successFeatureNameTv);
    }
    // For a missing name label the message ends in id/successFeatureNameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

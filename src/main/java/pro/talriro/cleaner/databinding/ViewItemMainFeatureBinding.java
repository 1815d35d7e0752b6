/*
 * Gives typed access to the view_item_main_feature layout: an icon and a name label under a
 * LinearLayoutCompat root. inflate builds the layout and hands it to bind. bind finds both
 * children by id and returns a binding, or throws a NullPointerException naming the first id it
 * could not find.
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

public final class ViewItemMainFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView mainFeatureIconIv;

  @NonNull
  public final AppCompatTextView mainFeatureNameTv;

  /**
   * Private; only bind creates instances, after both lookups return non-null views.
   */
  private ViewItemMainFeatureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView mainFeatureIconIv, @NonNull AppCompatTextView mainFeatureNameTv) {
    this.rootView = rootView;
    this.mainFeatureIconIv = mainFeatureIconIv;
    this.mainFeatureNameTv = mainFeatureNameTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemMainFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are left unresolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemMainFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so when requested, and fails if parent is null.
    View root = inflater.inflate(R.layout.view_item_main_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemMainFeatureBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error message can report it.
    int id;
    // Any missing child breaks out of this labeled block; only a full set of lookups reaches the
    // return.
    missingId: {
      id = R.id.mainFeatureIconIv;
      AppCompatImageView mainFeatureIconIv = (AppCompatImageView) rootView.findViewById(id);
      if (mainFeatureIconIv == null) {
        break missingId;
      }

      id = R.id.mainFeatureNameTv;
      AppCompatTextView mainFeatureNameTv = (AppCompatTextView) rootView.findViewById(id);
      if (mainFeatureNameTv == null) {
        break missingId;
      }

      return new ViewItemMainFeatureBinding((LinearLayoutCompat) rootView, mainFeatureIconIv,
          mainFeatureNameTv);
    }
    // For a missing icon the message ends in id/mainFeatureIconIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

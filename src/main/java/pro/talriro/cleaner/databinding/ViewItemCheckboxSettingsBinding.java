/*
 * Gives typed access to the view_item_checkbox_settings layout: a ConstraintLayout root holding a
 * checkbox, an icon and a name label. inflate builds the layout and passes the root to bind. bind
 * looks up the three children in order and constructs the binding only if none is null. Otherwise
 * it throws a NullPointerException naming the missing id.
 */
package pro.talriro.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.R;

public final class ViewItemCheckboxSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox settingCheckBoxCb;

  @NonNull
  public final AppCompatImageView settingIconIv;

  @NonNull
  public final AppCompatTextView settingNameTv;

  /**
   * Private; instances come only from bind, so all three child fields are non-null.
   */
  private ViewItemCheckboxSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox settingCheckBoxCb, @NonNull AppCompatImageView settingIconIv,
      @NonNull AppCompatTextView settingNameTv) {
    this.rootView = rootView;
    this.settingCheckBoxCb = settingCheckBoxCb;
    this.settingIconIv = settingIconIv;
    this.settingNameTv = settingNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemCheckboxSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemCheckboxSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches through addView only when asked; attachToParent
    // set to true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.view_item_checkbox_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemCheckboxSettingsBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup so the error after the block can name it.
    int id;
    // A break from any failed lookup skips the return and lands on the throw.
    missingId: {
      id = R.id.settingCheckBoxCb;
      AppCompatCheckBox settingCheckBoxCb = (AppCompatCheckBox) rootView.findViewById(id);
      if (settingCheckBoxCb == null) {
        break missingId;
      }

      id = R.id.settingIconIv;
      AppCompatImageView settingIconIv = (AppCompatImageView) rootView.findViewById(id);
      if (settingIconIv == null) {
        break missingId;
      }

      id = R.id.settingNameTv;
      AppCompatTextView settingNameTv = (AppCompatTextView) rootView.findViewById(id);
      if (settingNameTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even after
      // all children were found.
      return new ViewItemCheckboxSettingsBinding((ConstraintLayout) rootView, settingCheckBoxCb,
          settingIconIv, settingNameTv);
    }
    // Builds a message such as one ending in id/settingNameTv when that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

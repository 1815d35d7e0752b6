/*
 * Gives typed access to the view_item_text_settings layout: an icon and a name label under a
 * LinearLayoutCompat root. It uses the same id names as ViewItemCheckboxSettingsBinding, but has
 * no checkbox and a different root type. inflate builds the layout and passes it to bind. bind
 * returns a binding only when both lookups succeed.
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

public final class ViewItemTextSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView settingIconIv;

  @NonNull
  public final AppCompatTextView settingNameTv;

  /**
   * Private; bind is the only creator and supplies views it has already checked for null.
   */
  private ViewItemTextSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView settingIconIv, @NonNull AppCompatTextView settingNameTv) {
    this.rootView = rootView;
    this.settingIconIv = settingIconIv;
    this.settingNameTv = settingNameTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemTextSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemTextSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater call is the same in both cases; attachToParent
    // true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.view_item_text_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemTextSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup for use in the error message.
    int id;
    // A missing child breaks out of this labeled block to the throw; otherwise control returns
    // from inside it.
    missingId: {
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

      return new ViewItemTextSettingsBinding((LinearLayoutCompat) rootView, settingIconIv,
          settingNameTv);
    }
    // A missing icon, for example, yields a message ending in id/settingIconIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

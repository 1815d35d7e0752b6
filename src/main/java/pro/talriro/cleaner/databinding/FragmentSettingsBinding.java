/*
 * Gives typed access to the fragment_settings layout, whose whole tree is one RecyclerView. bind
 * does no child lookups: it uses the given view as both the root and the settingsRv field.
 */
package pro.talriro.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RecyclerView settingsRv;

  private FragmentSettingsBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView settingsRv) {
    this.rootView = rootView;
    this.settingsRv = settingsRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Kept even though rootView is annotated NonNull, because the annotation does not stop a
    // caller from passing null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the view given to bind is not a RecyclerView.
    RecyclerView settingsRv = (RecyclerView) rootView;

    return new FragmentSettingsBinding((RecyclerView) rootView, settingsRv);
  }
}

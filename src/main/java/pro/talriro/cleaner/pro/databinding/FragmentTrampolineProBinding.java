/*
 * Binds the fragment_trampoline_pro layout, which exposes no child views, so the binding only
 * wraps its ConstraintLayout root. inflate builds the tree, and bind checks it and casts it.
 */
package pro.talriro.cleaner.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.pro.R;

public final class FragmentTrampolineProBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private FragmentTrampolineProBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTrampolineProBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTrampolineProBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trampoline_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTrampolineProBinding bind(View rootView) {
    // There are no child lookups here, so this explicit check is what rejects a null root before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new FragmentTrampolineProBinding((ConstraintLayout) rootView);
  }
}

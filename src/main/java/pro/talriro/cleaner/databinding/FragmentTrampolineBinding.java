/*
 * Wraps the fragment_trampoline layout, whose ConstraintLayout root has no bound children, so
 * getRoot is the only accessor. inflate builds the layout and hands it to bind, which only checks
 * it for null and casts it.
 */
package pro.talriro.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.R;

public final class FragmentTrampolineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentTrampolineBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrampolineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrampolineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trampoline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrampolineBinding bind(@NonNull View rootView) {
    // No findViewById call runs here, so a null would otherwise pass through unnoticed; this check
    // fails early and uses the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a ConstraintLayout fails this cast with a ClassCastException.
    return new FragmentTrampolineBinding((ConstraintLayout) rootView);
  }
}

/*
 * Turns the first-step layout into typed references to its skip and start controls. inflate builds
 * the tree and passes the root to bind. bind looks up both views by id, skip first, and returns
 * the binding or throws naming the first missing id.
 */
package pro.talriro.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.R;

/**
 * Holds the two controls of R.layout.fragment_first_step under a ConstraintLayout root.
 */
public final class FragmentFirstStepBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind casts the inflated root to ConstraintLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, so callers get only TextView behaviour on it, not
   * AppCompatButton's.
   */
  @NonNull
  public final AppCompatTextView skipFirstStepBtn;

  @NonNull
  public final AppCompatButton startFirstStepBtn;

  private FragmentFirstStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView skipFirstStepBtn, @NonNull AppCompatButton startFirstStepBtn) {
    this.rootView = rootView;
    this.skipFirstStepBtn = skipFirstStepBtn;
    this.startFirstStepBtn = startFirstStepBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root, not the parent;
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_first_step, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstStepBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, so after a break it names the missing view. If
    // skip is found but start is not, id ends as R.id.startFirstStepBtn.
    missingId: {
      id = R.id.skipFirstStepBtn;
      AppCompatTextView skipFirstStepBtn = rootView.findViewById(id);
      if (skipFirstStepBtn == null) {
        break missingId;
      }

      id = R.id.startFirstStepBtn;
      AppCompatButton startFirstStepBtn = rootView.findViewById(id);
      if (startFirstStepBtn == null) {
        break missingId;
      }

      return new FragmentFirstStepBinding((ConstraintLayout) rootView, skipFirstStepBtn,
          startFirstStepBtn);
    }
    // Resolves the id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the two buttons of the fragment_second_step layout, whose root is a
 * ConstraintLayout. Both inflate methods build the tree and then call bind, which finds
 * skipSecondStepBtn and then startSecondStepBtn by id. If either is missing, bind throws a
 * NullPointerException naming it, so a returned binding always holds both views.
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

public final class FragmentSecondStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatTextView, so only the text view API is available through this field.
   */
  @NonNull
  public final AppCompatTextView skipSecondStepBtn;

  @NonNull
  public final AppCompatButton startSecondStepBtn;

  private FragmentSecondStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView skipSecondStepBtn,
      @NonNull AppCompatButton startSecondStepBtn) {
    this.rootView = rootView;
    this.skipSecondStepBtn = skipSecondStepBtn;
    this.startSecondStepBtn = startSecondStepBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind, even when a
    // parent is given.
    View root = inflater.inflate(R.layout.fragment_second_step, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both views are missing, only skipSecondStepBtn is reported, because it is checked first
    // and the break ends the lookups.
    missingId: {
      id = R.id.skipSecondStepBtn;
      AppCompatTextView skipSecondStepBtn = rootView.findViewById(id);
      if (skipSecondStepBtn == null) {
        break missingId;
      }

      id = R.id.startSecondStepBtn;
      AppCompatButton startSecondStepBtn = rootView.findViewById(id);
      if (startSecondStepBtn == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSecondStepBinding((ConstraintLayout) rootView, skipSecondStepBtn,
          startSecondStepBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

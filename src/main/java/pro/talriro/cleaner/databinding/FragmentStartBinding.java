/*
 * Gives typed access to the two buttons of the fragment_start layout, whose root is a
 * ConstraintLayout. The inflate methods build the tree and call bind, which finds letsStartBtn and
 * then skipStartBtn by id. A missing view ends bind with a NullPointerException naming its id, so
 * a returned binding always holds both views.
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

public final class FragmentStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton letsStartBtn;

  /**
   * Declared as AppCompatTextView, so callers get the text view API here, not that of a button
   * class.
   */
  @NonNull
  public final AppCompatTextView skipStartBtn;

  private FragmentStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton letsStartBtn, @NonNull AppCompatTextView skipStartBtn) {
    this.rootView = rootView;
    this.letsStartBtn = letsStartBtn;
    this.skipStartBtn = skipStartBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; attaching, when asked for, happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so a break leaves the id of the first missing view,
    // letsStartBtn before skipStartBtn.
    missingId: {
      id = R.id.letsStartBtn;
      AppCompatButton letsStartBtn = rootView.findViewById(id);
      if (letsStartBtn == null) {
        break missingId;
      }

      id = R.id.skipStartBtn;
      AppCompatTextView skipStartBtn = rootView.findViewById(id);
      if (skipStartBtn == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new FragmentStartBinding((ConstraintLayout) rootView, letsStartBtn, skipStartBtn);
    }
    // getResourceName gives the package:type/entry name of the missing id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

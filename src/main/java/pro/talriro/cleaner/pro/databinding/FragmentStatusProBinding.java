/*
 * Binds the fragment_status_pro layout. inflate builds the view tree and passes it to bind, which
 * finds three children by id. bind keeps them, together with the ConstraintLayout root, in a
 * binding whose fields are never null. A child missing from the tree stops bind with a
 * NullPointerException that names its resource.
 */
package pro.talriro.cleaner.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.pro.R;

public final class FragmentStatusProBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayoutCompat statusProSubscriptionStatusContainerLl;

  public final AppCompatTextView statusProSubscriptionTypeTv;

  public final LinearLayoutCompat statusProVersionContainerLl;

  private FragmentStatusProBinding(ConstraintLayout rootView,
      LinearLayoutCompat statusProSubscriptionStatusContainerLl,
      AppCompatTextView statusProSubscriptionTypeTv,
      LinearLayoutCompat statusProVersionContainerLl) {
    this.rootView = rootView;
    this.statusProSubscriptionStatusContainerLl = statusProSubscriptionStatusContainerLl;
    this.statusProSubscriptionTypeTv = statusProSubscriptionTypeTv;
    this.statusProVersionContainerLl = statusProVersionContainerLl;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentStatusProBinding inflate(LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching, so the resulting root has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  public static FragmentStatusProBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind. Attaching, when
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_status_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStatusProBinding bind(View rootView) {
    // On a missing view, id holds the id that was not found
    int id;
    // The three lookups run in order, and the first one that returns null jumps past the
    // constructor to the error path.
    missingId: {
      id = R.id.statusProSubscriptionStatusContainerLl;
      LinearLayoutCompat statusProSubscriptionStatusContainerLl = rootView.findViewById(id);
      if (statusProSubscriptionStatusContainerLl == null) {
        break missingId;
      }

      id = R.id.statusProSubscriptionTypeTv;
      AppCompatTextView statusProSubscriptionTypeTv = rootView.findViewById(id);
      if (statusProSubscriptionTypeTv == null) {
        break missingId;
      }

      id = R.id.statusProVersionContainerLl;
      LinearLayoutCompat statusProVersionContainerLl = rootView.findViewById(id);
      if (statusProVersionContainerLl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new FragmentStatusProBinding((ConstraintLayout) rootView,
          statusProSubscriptionStatusContainerLl, statusProSubscriptionTypeTv,
          statusProVersionContainerLl);
    }
    // For example, a missing subscription type view gives a message ending in
    // id/statusProSubscriptionTypeTv, the form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

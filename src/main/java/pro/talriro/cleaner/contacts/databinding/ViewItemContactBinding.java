/*
 * Inflates the view_item_contact layout and keeps final references to its ConstraintLayout root,
 * two image views and two text views. inflate builds the view tree and hands it to bind. bind
 * finds each child by id and either constructs the object or throws with the first missing id's
 * name. No instance is created with a null field.
 */
package pro.talriro.cleaner.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.contacts.R;

public final class ViewItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView contactUserCheckIv;

  @NonNull
  public final AppCompatImageView contactUserIconIv;

  @NonNull
  public final AppCompatTextView contactUserIconTv;

  @NonNull
  public final AppCompatTextView contactUserNameTv;

  private ViewItemContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView contactUserCheckIv,
      @NonNull AppCompatImageView contactUserIconIv,
      @NonNull AppCompatTextView contactUserIconTv,
      @NonNull AppCompatTextView contactUserNameTv) {
    this.rootView = rootView;
    this.contactUserCheckIv = contactUserCheckIv;
    this.contactUserIconIv = contactUserIconIv;
    this.contactUserIconTv = contactUserIconTv;
    this.contactUserNameTv = contactUserNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. parent only supplies layout params, and addView below
    // runs on attachToParent, so a null parent is allowed only when that flag is false.
    View root = inflater.inflate(R.layout.view_item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. For example, if contactUserCheckIv and contactUserIconIv are
    // found but contactUserIconTv is not, id is R.id.contactUserIconTv, and contactUserNameTv is
    // never searched.
    missingId: {
      id = R.id.contactUserCheckIv;
      AppCompatImageView contactUserCheckIv = rootView.findViewById(id);
      if (contactUserCheckIv == null) {
        break missingId;
      }

      id = R.id.contactUserIconIv;
      AppCompatImageView contactUserIconIv = rootView.findViewById(id);
      if (contactUserIconIv == null) {
        break missingId;
      }

      id = R.id.contactUserIconTv;
      AppCompatTextView contactUserIconTv = rootView.findViewById(id);
      if (contactUserIconTv == null) {
        break missingId;
      }

      id = R.id.contactUserNameTv;
      AppCompatTextView contactUserNameTv = rootView.findViewById(id);
      if (contactUserNameTv == null) {
        break missingId;
      }

      // Throws ClassCastException when the root given to bind is not a ConstraintLayout.
      return new ViewItemContactBinding((ConstraintLayout) rootView, contactUserCheckIv,
          contactUserIconIv, contactUserIconTv, contactUserNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the view_item_duplicate_contact layout: a ConstraintLayout root with text
 * views for a contact's name, number and email, plus an icon area made of a FrameLayout, an image
 * view and a text view. inflate creates the layout and passes its root to bind, which resolves all
 * six views by ID before the private constructor stores them. Every public field is therefore
 * non-null once an instance exists.
 */
package pro.talriro.cleaner.duplicates_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.duplicates_manager.R;

public final class ViewItemDuplicateContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contactEmailTv;

  /**
   * The icon area has three required views: this container, an image view and a text view. bind
   * demands all three, whatever the caller later shows.
   */
  @NonNull
  public final FrameLayout contactIconContainerFl;

  @NonNull
  public final AppCompatImageView contactIconIv;

  @NonNull
  public final AppCompatTextView contactIconTv;

  @NonNull
  public final AppCompatTextView contactNameTv;

  @NonNull
  public final AppCompatTextView contactNumberTv;

  private ViewItemDuplicateContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contactEmailTv,
      @NonNull FrameLayout contactIconContainerFl, @NonNull AppCompatImageView contactIconIv,
      @NonNull AppCompatTextView contactIconTv, @NonNull AppCompatTextView contactNameTv,
      @NonNull AppCompatTextView contactNumberTv) {
    this.rootView = rootView;
    this.contactEmailTv = contactEmailTv;
    this.contactIconContainerFl = contactIconContainerFl;
    this.contactIconIv = contactIconIv;
    this.contactIconTv = contactIconTv;
    this.contactNameTv = contactNameTv;
    this.contactNumberTv = contactNumberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDuplicateContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDuplicateContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params matching the parent
    // without adding it. Adding happens below only if requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_item_duplicate_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDuplicateContactBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups follow this fixed order and stop at the first absent view. If contactIconTv and
      // contactNumberTv were both missing, id would hold R.id.contactIconTv at the break, so only
      // that name appears in the error.
      id = R.id.contactEmailTv;
      AppCompatTextView contactEmailTv = rootView.findViewById(id);
      if (contactEmailTv == null) {
        break missingId;
      }

      id = R.id.contactIconContainerFl;
      FrameLayout contactIconContainerFl = rootView.findViewById(id);
      if (contactIconContainerFl == null) {
        break missingId;
      }

      id = R.id.contactIconIv;
      AppCompatImageView contactIconIv = rootView.findViewById(id);
      if (contactIconIv == null) {
        break missingId;
      }

      id = R.id.contactIconTv;
      AppCompatTextView contactIconTv = rootView.findViewById(id);
      if (contactIconTv == null) {
        break missingId;
      }

      id = R.id.contactNameTv;
      AppCompatTextView contactNameTv = rootView.findViewById(id);
      if (contactNameTv == null) {
        break missingId;
      }

      id = R.id.contactNumberTv;
      AppCompatTextView contactNumberTv = rootView.findViewById(id);
      if (contactNumberTv == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the root given to bind is not a
      // ConstraintLayout.
      return new ViewItemDuplicateContactBinding((ConstraintLayout) rootView, contactEmailTv,
          contactIconContainerFl, contactIconIv, contactIconTv, contactNameTv, contactNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

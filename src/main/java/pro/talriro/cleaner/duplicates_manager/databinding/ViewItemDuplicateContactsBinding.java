/*
 * Binds the view_item_duplicate_contacts layout, whose root must be a ConstraintLayout, to typed
 * references for three text views and a RecyclerView. Callers either call inflate, which always
 * hands its new root to bind, or pass an already inflated root to bind directly. bind resolves
 * every child by ID once, so the public fields stay fixed for the object's life. It fails fast
 * with a NullPointerException naming the first absent ID rather than leaving any field null.
 */
package pro.talriro.cleaner.duplicates_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.duplicates_manager.R;

public final class ViewItemDuplicateContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contactHideDuplicatesTv;

  @NonNull
  public final AppCompatTextView contactMergeDuplicatesTv;

  @NonNull
  public final AppCompatTextView contactsDuplicateNumberTv;

  @NonNull
  public final RecyclerView rvDuplicateContacts;

  private ViewItemDuplicateContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contactHideDuplicatesTv,
      @NonNull AppCompatTextView contactMergeDuplicatesTv,
      @NonNull AppCompatTextView contactsDuplicateNumberTv,
      @NonNull RecyclerView rvDuplicateContacts) {
    this.rootView = rootView;
    this.contactHideDuplicatesTv = contactHideDuplicatesTv;
    this.contactMergeDuplicatesTv = contactMergeDuplicatesTv;
    this.contactsDuplicateNumberTv = contactsDuplicateNumberTv;
    this.rvDuplicateContacts = rvDuplicateContacts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDuplicateContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDuplicateContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent is passed only so the root's layout params are
    // built for that container, and addView below does the attaching. A null parent is allowed
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.view_item_duplicate_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDuplicateContactsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that failed. For example, if contactMergeDuplicatesTv is absent, id equals
    // R.id.contactMergeDuplicatesTv and the last two lookups are skipped.
    missingId: {
      id = R.id.contactHideDuplicatesTv;
      AppCompatTextView contactHideDuplicatesTv = rootView.findViewById(id);
      if (contactHideDuplicatesTv == null) {
        break missingId;
      }

      id = R.id.contactMergeDuplicatesTv;
      AppCompatTextView contactMergeDuplicatesTv = rootView.findViewById(id);
      if (contactMergeDuplicatesTv == null) {
        break missingId;
      }

      id = R.id.contactsDuplicateNumberTv;
      AppCompatTextView contactsDuplicateNumberTv = rootView.findViewById(id);
      if (contactsDuplicateNumberTv == null) {
        break missingId;
      }

      id = R.id.rvDuplicateContacts;
      RecyclerView rvDuplicateContacts = rootView.findViewById(id);
      if (rvDuplicateContacts == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a ConstraintLayout, even
      // when every child was found.
      return new ViewItemDuplicateContactsBinding((ConstraintLayout) rootView,
          contactHideDuplicatesTv, contactMergeDuplicatesTv, contactsDuplicateNumberTv,
          rvDuplicateContacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

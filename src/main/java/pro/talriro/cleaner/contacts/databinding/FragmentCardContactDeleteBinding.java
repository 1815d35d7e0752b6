/*
 * Inflates the fragment_card_contact_delete layout and keeps typed, final references to five of
 * its views and to its ConstraintLayout root. Both inflate overloads end in bind. bind looks up
 * each view by id and then either builds the object or throws, so every instance holds all six
 * references non-null. Callers then read the public fields directly and hand getRoot to whatever
 * hosts the layout.
 */
package pro.talriro.cleaner.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.contacts.R;

public final class FragmentCardContactDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView beSureTv;

  @NonNull
  public final AppCompatTextView contactsInfoTv;

  @NonNull
  public final RecyclerView contactsRv;

  @NonNull
  public final AppCompatImageView fullscreenIv;

  @NonNull
  public final AppCompatButton startDeleteBtn;

  /**
   * Private, so bind is the only place an instance is made, and it gets there only after every
   * lookup has returned a view.
   */
  private FragmentCardContactDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView beSureTv, @NonNull AppCompatTextView contactsInfoTv,
      @NonNull RecyclerView contactsRv, @NonNull AppCompatImageView fullscreenIv,
      @NonNull AppCompatButton startDeleteBtn) {
    this.rootView = rootView;
    this.beSureTv = beSureTv;
    this.contactsInfoTv = contactsInfoTv;
    this.contactsRv = contactsRv;
    this.fullscreenIv = fullscreenIv;
    this.startDeleteBtn = startDeleteBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardContactDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardContactDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching happens
    // below, and a true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_card_contact_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardContactDeleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the view it was seeking, so
    // the throw below names the first missing one. For example, if beSureTv and contactsInfoTv are
    // found but contactsRv is not, id is R.id.contactsRv.
    missingId: {
      id = R.id.beSureTv;
      AppCompatTextView beSureTv = rootView.findViewById(id);
      if (beSureTv == null) {
        break missingId;
      }

      id = R.id.contactsInfoTv;
      AppCompatTextView contactsInfoTv = rootView.findViewById(id);
      if (contactsInfoTv == null) {
        break missingId;
      }

      id = R.id.contactsRv;
      RecyclerView contactsRv = rootView.findViewById(id);
      if (contactsRv == null) {
        break missingId;
      }

      id = R.id.fullscreenIv;
      AppCompatImageView fullscreenIv = rootView.findViewById(id);
      if (fullscreenIv == null) {
        break missingId;
      }

      id = R.id.startDeleteBtn;
      AppCompatButton startDeleteBtn = rootView.findViewById(id);
      if (startDeleteBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new FragmentCardContactDeleteBinding((ConstraintLayout) rootView, beSureTv,
          contactsInfoTv, contactsRv, fullscreenIv, startDeleteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

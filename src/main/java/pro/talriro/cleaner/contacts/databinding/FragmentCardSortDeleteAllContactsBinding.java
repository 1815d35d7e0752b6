/*
 * Inflates the fragment_card_sort_delete_all_contacts layout and keeps final references to its
 * FrameLayout root, two buttons and one text view. inflate produces the view tree and passes it to
 * bind. bind either finds every child by id and builds the object, or throws naming the first id
 * it could not find.
 */
package pro.talriro.cleaner.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.contacts.R;

public final class FragmentCardSortDeleteAllContactsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton noBtn;

  @NonNull
  public final AppCompatTextView photosMessageTv;

  @NonNull
  public final AppCompatButton yesBtn;

  private FragmentCardSortDeleteAllContactsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton noBtn, @NonNull AppCompatTextView photosMessageTv,
      @NonNull AppCompatButton yesBtn) {
    this.rootView = rootView;
    this.noBtn = noBtn;
    this.photosMessageTv = photosMessageTv;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardSortDeleteAllContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent, so it gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardSortDeleteAllContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate itself, so attachToParent alone decides whether addView
    // runs, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_sort_delete_all_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardSortDeleteAllContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If noBtn is found but photosMessageTv is not, id is R.id.photosMessageTv when the break
    // jumps past the return, so the message names that view and yesBtn is never looked up.
    missingId: {
      id = R.id.noBtn;
      AppCompatButton noBtn = rootView.findViewById(id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.photosMessageTv;
      AppCompatTextView photosMessageTv = rootView.findViewById(id);
      if (photosMessageTv == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      AppCompatButton yesBtn = rootView.findViewById(id);
      if (yesBtn == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout makes this cast throw ClassCastException.
      return new FragmentCardSortDeleteAllContactsBinding((FrameLayout) rootView, noBtn,
          photosMessageTv, yesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the fragment_contacts_card_sort layout and keeps final references to its FrameLayout
 * root and ten views inside it. The views include a CardStackView, several FrameLayouts, a
 * LinearLayoutCompat, text views and image views. Both inflate overloads reach bind, which looks
 * the ten ids up one after another. It builds the object through the private constructor only when
 * all ten are found, and otherwise throws with the resource name of the first one missing. Callers
 * then use the public fields and getRoot; no instance exists with a null reference.
 */
package pro.talriro.cleaner.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.yuyakaido.android.cardstackview.CardStackView;

import pro.talriro.cleaner.contacts.R;

public final class FragmentContactsCardSortBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView allowAccessTextTv;

  @NonNull
  public final AppCompatTextView allowAccessTv;

  @NonNull
  public final AppCompatImageView backContactIv;

  @NonNull
  public final LinearLayoutCompat checkContainerLl;

  @NonNull
  public final CardStackView contactsCsv;

  @NonNull
  public final FrameLayout contactsPermissionContainerFl;

  @NonNull
  public final AppCompatImageView deleteContactIv;

  @NonNull
  public final FrameLayout noContactsViewFl;

  @NonNull
  public final FrameLayout progressLoadingContacts;

  @NonNull
  public final AppCompatImageView skipContactIv;

  /**
   * Only bind calls this, after all ten lookups are non-null, so the NonNull marks on the fields
   * hold for every instance.
   */
  private FragmentContactsCardSortBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView allowAccessTextTv, @NonNull AppCompatTextView allowAccessTv,
      @NonNull AppCompatImageView backContactIv, @NonNull LinearLayoutCompat checkContainerLl,
      @NonNull CardStackView contactsCsv, @NonNull FrameLayout contactsPermissionContainerFl,
      @NonNull AppCompatImageView deleteContactIv, @NonNull FrameLayout noContactsViewFl,
      @NonNull FrameLayout progressLoadingContacts, @NonNull AppCompatImageView skipContactIv) {
    this.rootView = rootView;
    this.allowAccessTextTv = allowAccessTextTv;
    this.allowAccessTv = allowAccessTv;
    this.backContactIv = backContactIv;
    this.checkContainerLl = checkContainerLl;
    this.contactsCsv = contactsCsv;
    this.contactsPermissionContainerFl = contactsPermissionContainerFl;
    this.deleteContactIv = deleteContactIv;
    this.noContactsViewFl = noContactsViewFl;
    this.progressLoadingContacts = progressLoadingContacts;
    this.skipContactIv = skipContactIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsCardSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, which leaves the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsCardSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. parent only supplies layout params, and addView below runs
    // only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_contacts_card_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsCardSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id set to the lookup that failed. For example, with the first nine views
    // present and skipContactIv absent, nine lookups succeed, the tenth returns null, and the
    // message ends with the name of R.id.skipContactIv.
    missingId: {
      id = R.id.allowAccessTextTv;
      AppCompatTextView allowAccessTextTv = rootView.findViewById(id);
      if (allowAccessTextTv == null) {
        break missingId;
      }

      id = R.id.allowAccessTv;
      AppCompatTextView allowAccessTv = rootView.findViewById(id);
      if (allowAccessTv == null) {
        break missingId;
      }

      id = R.id.backContactIv;
      AppCompatImageView backContactIv = rootView.findViewById(id);
      if (backContactIv == null) {
        break missingId;
      }

      id = R.id.checkContainerLl;
      LinearLayoutCompat checkContainerLl = rootView.findViewById(id);
      if (checkContainerLl == null) {
        break missingId;
      }

      // findViewById returns its result as the assigned type, so a view with this id that is not a
      // CardStackView throws ClassCastException at this line instead of breaking to the message.
      id = R.id.contactsCsv;
      CardStackView contactsCsv = rootView.findViewById(id);
      if (contactsCsv == null) {
        break missingId;
      }

      id = R.id.contactsPermissionContainerFl;
      FrameLayout contactsPermissionContainerFl = rootView.findViewById(id);
      if (contactsPermissionContainerFl == null) {
        break missingId;
      }

      id = R.id.deleteContactIv;
      AppCompatImageView deleteContactIv = rootView.findViewById(id);
      if (deleteContactIv == null) {
        break missingId;
      }

      id = R.id.noContactsViewFl;
      FrameLayout noContactsViewFl = rootView.findViewById(id);
      if (noContactsViewFl == null) {
        break missingId;
      }

      id = R.id.progressLoadingContacts;
      FrameLayout progressLoadingContacts = rootView.findViewById(id);
      if (progressLoadingContacts == null) {
        break missingId;
      }

      id = R.id.skipContactIv;
      AppCompatImageView skipContactIv = rootView.findViewById(id);
      if (skipContactIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new FragmentContactsCardSortBinding((FrameLayout) rootView, allowAccessTextTv,
          allowAccessTv, backContactIv, checkContainerLl, contactsCsv,
          contactsPermissionContainerFl, deleteContactIv, noContactsViewFl, progressLoadingContacts,
          skipContactIv);
    }
    // getResourceName turns the numeric id into the form package:id/entry, so the message shows a
    // readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the fragment_card_sort_contacts_warning layout and keeps final references to its
 * FrameLayout root, one button and two text views. The inflate overloads end in bind. bind either
 * finds all three child views by id and builds the object through the private constructor, or
 * throws naming the missing id, so no instance holds a null view.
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

public final class FragmentCardSortContactsWarningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton continueBtn;

  @NonNull
  public final AppCompatTextView photosWarningDescriptionTv;

  @NonNull
  public final AppCompatTextView photosWarningTv;

  private FragmentCardSortContactsWarningBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton continueBtn,
      @NonNull AppCompatTextView photosWarningDescriptionTv,
      @NonNull AppCompatTextView photosWarningTv) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.photosWarningDescriptionTv = photosWarningDescriptionTv;
    this.photosWarningTv = photosWarningTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardSortContactsWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardSortContactsWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent itself; parent only shapes the root's layout params, and
    // attaching waits for the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_sort_contacts_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardSortContactsWarningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. id always holds the id last tried, so
    // if only photosWarningTv is absent, the exception names it after the two earlier lookups
    // succeeded.
    missingId: {
      id = R.id.continueBtn;
      AppCompatButton continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.photosWarningDescriptionTv;
      AppCompatTextView photosWarningDescriptionTv = rootView.findViewById(id);
      if (photosWarningDescriptionTv == null) {
        break missingId;
      }

      id = R.id.photosWarningTv;
      AppCompatTextView photosWarningTv = rootView.findViewById(id);
      if (photosWarningTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException before any object
      // exists.
      return new FragmentCardSortContactsWarningBinding((FrameLayout) rootView, continueBtn,
          photosWarningDescriptionTv, photosWarningTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

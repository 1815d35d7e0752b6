/*
 * Gives typed access to the fragment_card_sort_delete_all_photos layout: a FrameLayout root with
 * no and yes buttons and a message text view. bind resolves the three views by id, and both
 * inflate methods end in bind, so a binding exists only when every view is present.
 */
package pro.talriro.cleaner.card_photo_deletion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.card_photo_deletion.R;

public final class FragmentCardSortDeleteAllPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton noBtn;

  @NonNull
  public final AppCompatTextView photosMessageTv;

  @NonNull
  public final AppCompatButton yesBtn;

  private FragmentCardSortDeleteAllPhotosBinding(@NonNull FrameLayout rootView,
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
  public static FragmentCardSortDeleteAllPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater, which keeps the returned view the layout root.
   * When attachToParent is true, the root is added to parent afterwards, so parent must then be
   * non-null.
   */
  @NonNull
  public static FragmentCardSortDeleteAllPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_sort_delete_all_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardSortDeleteAllPhotosBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The first missing view ends the search. With yesBtn absent, noBtn and photosMessageTv are
    // found, id is left as R.id.yesBtn, and the exception reports that name.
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

      // Casting to FrameLayout assumes the layout's root is a FrameLayout.
      return new FragmentCardSortDeleteAllPhotosBinding((FrameLayout) rootView, noBtn,
          photosMessageTv, yesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

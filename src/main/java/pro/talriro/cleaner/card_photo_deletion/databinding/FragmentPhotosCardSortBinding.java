/*
 * Binds nine views of the fragment_photos_card_sort layout to typed fields under a FrameLayout
 * root. They are a CardStackView, three image views, two text views, a LinearLayoutCompat and two
 * FrameLayout containers. A binding comes from inflate, which builds the view tree, or from bind
 * on an existing tree. bind looks up each view by id in the order the fields are declared and
 * returns a binding only when all nine are found. The first absent view causes a
 * NullPointerException carrying its resource name, so a caller never gets a binding with a null
 * field.
 */
package pro.talriro.cleaner.card_photo_deletion.databinding;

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

import pro.talriro.cleaner.card_photo_deletion.R;

public final class FragmentPhotosCardSortBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, typed as FrameLayout to match the cast in
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView allowAccessTextTv;

  @NonNull
  public final AppCompatTextView allowAccessTv;

  @NonNull
  public final AppCompatImageView backPhotoIv;

  @NonNull
  public final CardStackView cardSortCsv;

  @NonNull
  public final LinearLayoutCompat checkContainerLl;

  @NonNull
  public final AppCompatImageView deletePhotoIv;

  @NonNull
  public final FrameLayout noImagesViewFl;

  @NonNull
  public final FrameLayout photosPermissionContainerFl;

  @NonNull
  public final AppCompatImageView skipPhotoIv;

  private FragmentPhotosCardSortBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView allowAccessTextTv, @NonNull AppCompatTextView allowAccessTv,
      @NonNull AppCompatImageView backPhotoIv, @NonNull CardStackView cardSortCsv,
      @NonNull LinearLayoutCompat checkContainerLl, @NonNull AppCompatImageView deletePhotoIv,
      @NonNull FrameLayout noImagesViewFl, @NonNull FrameLayout photosPermissionContainerFl,
      @NonNull AppCompatImageView skipPhotoIv) {
    this.rootView = rootView;
    this.allowAccessTextTv = allowAccessTextTv;
    this.allowAccessTv = allowAccessTv;
    this.backPhotoIv = backPhotoIv;
    this.cardSortCsv = cardSortCsv;
    this.checkContainerLl = checkContainerLl;
    this.deletePhotoIv = deletePhotoIv;
    this.noImagesViewFl = noImagesViewFl;
    this.photosPermissionContainerFl = photosPermissionContainerFl;
    this.skipPhotoIv = skipPhotoIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotosCardSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotosCardSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photos_card_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotosCardSortBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Because lookups stop at the first null, a layout missing cardSortCsv reports
    // R.id.cardSortCsv by name even if later views such as skipPhotoIv are also absent.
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

      id = R.id.backPhotoIv;
      AppCompatImageView backPhotoIv = rootView.findViewById(id);
      if (backPhotoIv == null) {
        break missingId;
      }

      id = R.id.cardSortCsv;
      CardStackView cardSortCsv = rootView.findViewById(id);
      if (cardSortCsv == null) {
        break missingId;
      }

      id = R.id.checkContainerLl;
      LinearLayoutCompat checkContainerLl = rootView.findViewById(id);
      if (checkContainerLl == null) {
        break missingId;
      }

      id = R.id.deletePhotoIv;
      AppCompatImageView deletePhotoIv = rootView.findViewById(id);
      if (deletePhotoIv == null) {
        break missingId;
      }

      id = R.id.noImagesViewFl;
      FrameLayout noImagesViewFl = rootView.findViewById(id);
      if (noImagesViewFl == null) {
        break missingId;
      }

      id = R.id.photosPermissionContainerFl;
      FrameLayout photosPermissionContainerFl = rootView.findViewById(id);
      if (photosPermissionContainerFl == null) {
        break missingId;
      }

      id = R.id.skipPhotoIv;
      AppCompatImageView skipPhotoIv = rootView.findViewById(id);
      if (skipPhotoIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentPhotosCardSortBinding((FrameLayout) rootView, allowAccessTextTv,
          allowAccessTv, backPhotoIv, cardSortCsv, checkContainerLl, deletePhotoIv, noImagesViewFl,
          photosPermissionContainerFl, skipPhotoIv);
    }
    // Reached only after a break, so id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

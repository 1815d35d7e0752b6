/*
 * Gives typed access to the view_photos_item_card layout: a FrameLayout root holding two image
 * views and two FrameLayout children, progressLoadingCard and testOverlayFl. Both inflate
 * overloads end in bind, which finds the four views by id in a fixed order. It builds the binding
 * only when none is missing, and otherwise throws NullPointerException with the missing view's
 * resource name.
 */
package pro.talriro.cleaner.card_photo_deletion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.card_photo_deletion.R;

public final class ViewPhotosItemCardBinding implements ViewBinding {
  /**
   * Exposed through getRoot, and its FrameLayout type matches the cast made in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView cardNoPhotoIv;

  @NonNull
  public final AppCompatImageView cardPhotoIv;

  @NonNull
  public final FrameLayout progressLoadingCard;

  @NonNull
  public final FrameLayout testOverlayFl;

  private ViewPhotosItemCardBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView cardNoPhotoIv, @NonNull AppCompatImageView cardPhotoIv,
      @NonNull FrameLayout progressLoadingCard, @NonNull FrameLayout testOverlayFl) {
    this.rootView = rootView;
    this.cardNoPhotoIv = cardNoPhotoIv;
    this.cardPhotoIv = cardPhotoIv;
    this.progressLoadingCard = progressLoadingCard;
    this.testOverlayFl = testOverlayFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotosItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated root is returned rather than parent because attaching is not left to the
   * inflater. With attachToParent true, the root is added to parent here, so a null parent then
   * fails.
   */
  @NonNull
  public static ViewPhotosItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_photos_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotosItemCardBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // A missing progressLoadingCard, for example, leaves id as R.id.progressLoadingCard and skips
    // the testOverlayFl lookup, and that name appears in the message.
    missingId: {
      id = R.id.cardNoPhotoIv;
      AppCompatImageView cardNoPhotoIv = rootView.findViewById(id);
      if (cardNoPhotoIv == null) {
        break missingId;
      }

      id = R.id.cardPhotoIv;
      AppCompatImageView cardPhotoIv = rootView.findViewById(id);
      if (cardPhotoIv == null) {
        break missingId;
      }

      id = R.id.progressLoadingCard;
      FrameLayout progressLoadingCard = rootView.findViewById(id);
      if (progressLoadingCard == null) {
        break missingId;
      }

      id = R.id.testOverlayFl;
      FrameLayout testOverlayFl = rootView.findViewById(id);
      if (testOverlayFl == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a FrameLayout.
      return new ViewPhotosItemCardBinding((FrameLayout) rootView, cardNoPhotoIv, cardPhotoIv,
          progressLoadingCard, testOverlayFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

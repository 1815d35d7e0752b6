/*
 * Inflates the view_contacts_item_card layout and keeps final references to its FrameLayout root
 * and nine views under it. Those are five text views, one image view, two FrameLayouts and a
 * ConstraintLayout. Both inflate overloads funnel into bind, which finds the nine ids in order. It
 * creates the object only when none is null, and otherwise throws, naming the first id not found.
 * Since the private constructor is reached only from there, each instance carries nine non-null
 * view references and its root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.contacts.R;

public final class ViewContactsItemCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView contactUserEmailTv;

  @NonNull
  public final AppCompatImageView contactUserIconIv;

  @NonNull
  public final AppCompatTextView contactUserIconTv;

  @NonNull
  public final AppCompatTextView contactUserNameTv;

  @NonNull
  public final AppCompatTextView contactUserNoNumberFactorTv;

  @NonNull
  public final AppCompatTextView contactUserPhoneTv;

  @NonNull
  public final FrameLayout progressLoadingCard;

  @NonNull
  public final ConstraintLayout testCl;

  @NonNull
  public final FrameLayout testOverlayFl;

  /**
   * Reached only from bind, after every lookup has succeeded, which is what lets each field be
   * marked NonNull.
   */
  private ViewContactsItemCardBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView contactUserEmailTv,
      @NonNull AppCompatImageView contactUserIconIv,
      @NonNull AppCompatTextView contactUserIconTv,
      @NonNull AppCompatTextView contactUserNameTv,
      @NonNull AppCompatTextView contactUserNoNumberFactorTv,
      @NonNull AppCompatTextView contactUserPhoneTv, @NonNull FrameLayout progressLoadingCard,
      @NonNull ConstraintLayout testCl, @NonNull FrameLayout testOverlayFl) {
    this.rootView = rootView;
    this.contactUserEmailTv = contactUserEmailTv;
    this.contactUserIconIv = contactUserIconIv;
    this.contactUserIconTv = contactUserIconTv;
    this.contactUserNameTv = contactUserNameTv;
    this.contactUserNoNumberFactorTv = contactUserNoNumberFactorTv;
    this.contactUserPhoneTv = contactUserPhoneTv;
    this.progressLoadingCard = progressLoadingCard;
    this.testCl = testCl;
    this.testOverlayFl = testOverlayFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactsItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactsItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent shapes only the root's layout params.
    // attachToParent then decides on addView, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.view_contacts_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactsItemCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns the first null lookup into a jump to the throw, with id naming that
    // view. If only contactUserPhoneTv is absent, the first five lookups succeed and the last
    // three are skipped.
    missingId: {
      id = R.id.contactUserEmailTv;
      AppCompatTextView contactUserEmailTv = rootView.findViewById(id);
      if (contactUserEmailTv == null) {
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

      id = R.id.contactUserNoNumberFactorTv;
      AppCompatTextView contactUserNoNumberFactorTv = rootView.findViewById(id);
      if (contactUserNoNumberFactorTv == null) {
        break missingId;
      }

      id = R.id.contactUserPhoneTv;
      AppCompatTextView contactUserPhoneTv = rootView.findViewById(id);
      if (contactUserPhoneTv == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these containers and the views
      // before them need only be somewhere under the root, not direct children.
      id = R.id.progressLoadingCard;
      FrameLayout progressLoadingCard = rootView.findViewById(id);
      if (progressLoadingCard == null) {
        break missingId;
      }

      id = R.id.testCl;
      ConstraintLayout testCl = rootView.findViewById(id);
      if (testCl == null) {
        break missingId;
      }

      id = R.id.testOverlayFl;
      FrameLayout testOverlayFl = rootView.findViewById(id);
      if (testOverlayFl == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ViewContactsItemCardBinding((FrameLayout) rootView, contactUserEmailTv,
          contactUserIconIv, contactUserIconTv, contactUserNameTv, contactUserNoNumberFactorTv,
          contactUserPhoneTv, progressLoadingCard, testCl, testOverlayFl);
    }
    // Resolves the failing id to its package:id/entry name for the message, which identifies the
    // absent view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

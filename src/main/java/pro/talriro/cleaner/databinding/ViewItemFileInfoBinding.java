/*
 * Gives typed access to the view_item_file_info layout: two text views, nameTv and sizeTv, under a
 * ConstraintLayout root. inflate builds the layout and passes it to bind. bind returns a binding
 * only when both lookups succeed and otherwise throws, naming the missing id.
 */
package pro.talriro.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.R;

public final class ViewItemFileInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView sizeTv;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ViewItemFileInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView nameTv, @NonNull AppCompatTextView sizeTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemFileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here by addView rather than by the inflater; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_item_file_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFileInfoBinding bind(@NonNull View rootView) {
    // Always holds the id last looked up, so the message after the labeled block names the view
    // that failed.
    int id;
    missingId: {
      id = R.id.nameTv;
      AppCompatTextView nameTv = (AppCompatTextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      AppCompatTextView sizeTv = (AppCompatTextView) rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      // A root of another type fails this cast with ClassCastException.
      return new ViewItemFileInfoBinding((ConstraintLayout) rootView, nameTv, sizeTv);
    }
    // If sizeTv is missing, for example, the message ends in id/sizeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

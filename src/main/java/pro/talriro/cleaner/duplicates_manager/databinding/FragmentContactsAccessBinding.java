/*
 * Binds the views of the fragment_contacts_access layout, whose root is a LinearLayoutCompat
 * holding two text views. Both inflate overloads inflate the layout and hand the root to bind.
 * bind looks up the views by ID and only then calls the private constructor, so every instance
 * holds non-null references.
 */
package pro.talriro.cleaner.duplicates_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.duplicates_manager.R;

public final class FragmentContactsAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView allowAccessTextTv;

  @NonNull
  public final AppCompatTextView allowAccessTv;

  private FragmentContactsAccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView allowAccessTextTv, @NonNull AppCompatTextView allowAccessTv) {
    this.rootView = rootView;
    this.allowAccessTextTv = allowAccessTextTv;
    this.allowAccessTv = allowAccessTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attachment is done
    // separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contacts_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsAccessBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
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

      // Reached only when both lookups succeed; the cast throws ClassCastException if the given
      // root is not a LinearLayoutCompat.
      return new FragmentContactsAccessBinding((LinearLayoutCompat) rootView, allowAccessTextTv,
          allowAccessTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

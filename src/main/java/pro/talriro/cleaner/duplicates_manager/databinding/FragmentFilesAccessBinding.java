/*
 * Binds the views of the fragment_files_access layout, a LinearLayoutCompat root with two text
 * views. Its fields and lookup sequence match FragmentContactsAccessBinding, but it inflates a
 * different layout resource, so the two bindings are not interchangeable. bind resolves both views
 * before constructing, so the public fields are never null.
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

public final class FragmentFilesAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView allowAccessTextTv;

  @NonNull
  public final AppCompatTextView allowAccessTv;

  private FragmentFilesAccessBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FragmentFilesAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; the next step adds it when asked, which fails
    // on a null parent.
    View root = inflater.inflate(R.layout.fragment_files_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilesAccessBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The label view is looked up before the action view, so if both are absent the error names
      // allowAccessTextTv.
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

      return new FragmentFilesAccessBinding((LinearLayoutCompat) rootView, allowAccessTextTv,
          allowAccessTv);
    }
    // Converts the numeric ID to its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the main-activity layout into typed view references. inflate builds the view tree and
 * passes its root to bind. bind looks up each required view by id in a fixed order. It either
 * returns a binding holding all of them or throws, naming the first id it could not find.
 */
package pro.talriro.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.R;

/**
 * Holds the toolbar of R.layout.activity_main with its title and back button; the nav host below
 * it is found through the fragment manager.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot(). bind casts the root to LinearLayoutCompat, so a
   * layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBackIb;

  @NonNull
  public final AppCompatTextView toolbarTitleTv;

  private ActivityMainBinding(@NonNull LinearLayoutCompat rootView, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBackIb, @NonNull AppCompatTextView toolbarTitleTv) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarBackIb = toolbarBackIb;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before testing, so breaking out leaves id at the first missing
    // view. For example, with toolbar and back button found but no title, id ends as
    // R.id.toolbarTitleTv.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBackIb;
      AppCompatImageButton toolbarBackIb = rootView.findViewById(id);
      if (toolbarBackIb == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTv;
      AppCompatTextView toolbarTitleTv = rootView.findViewById(id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayoutCompat) rootView, toolbar, toolbarBackIb,
          toolbarTitleTv);
    }
    // Resolves the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_duplicates layout, a LinearLayoutCompat root holding a Material TabLayout and
 * a FragmentContainerView. inflate builds the layout and passes the root to bind, which resolves
 * both children by ID before the private constructor stores them, so neither public field is ever
 * null.
 */
package pro.talriro.cleaner.duplicates_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import pro.talriro.cleaner.duplicates_manager.R;

public final class FragmentDuplicatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Its resource ID is nav_host_duplicate_fragment; the field name is the camel-case form of that
   * ID.
   */
  @NonNull
  public final FragmentContainerView navHostDuplicateFragment;

  @NonNull
  public final TabLayout tabsContainerTl;

  private FragmentDuplicatesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView navHostDuplicateFragment, @NonNull TabLayout tabsContainerTl) {
    this.rootView = rootView;
    this.navHostDuplicateFragment = navHostDuplicateFragment;
    this.tabsContainerTl = tabsContainerTl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDuplicatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDuplicatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always done with attachToRoot false; a true attachToParent triggers addView
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_duplicates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDuplicatesBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The container is looked up before the tabs, so when both are missing the error names
      // nav_host_duplicate_fragment.
      id = R.id.nav_host_duplicate_fragment;
      FragmentContainerView navHostDuplicateFragment = rootView.findViewById(id);
      if (navHostDuplicateFragment == null) {
        break missingId;
      }

      id = R.id.tabsContainerTl;
      TabLayout tabsContainerTl = rootView.findViewById(id);
      if (tabsContainerTl == null) {
        break missingId;
      }

      // Casting to LinearLayoutCompat fails with ClassCastException if bind is given a root of
      // another type.
      return new FragmentDuplicatesBinding((LinearLayoutCompat) rootView, navHostDuplicateFragment,
          tabsContainerTl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

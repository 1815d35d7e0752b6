/*
 * Binds the views of the fragment_duplicate_contacts layout: a ConstraintLayout root with an
 * Appodeal banner, a RecyclerView, a loading container with its text, a merge button and a
 * no-duplicates label. inflate builds the layout and delegates to bind, which resolves each view
 * by ID before the private constructor runs, so all six public fields are non-null once an
 * instance exists. A missing view stops binding with a NullPointerException naming its resource.
 */
package pro.talriro.cleaner.duplicates_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.appodeal.ads.BannerView;

import pro.talriro.cleaner.duplicates_manager.R;

public final class FragmentDuplicateContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView contactsDuplicatesBannerView;

  @NonNull
  public final RecyclerView contactsRv;

  @NonNull
  public final AppCompatTextView loadingActionTv;

  @NonNull
  public final LinearLayoutCompat loadingContainerCl;

  @NonNull
  public final AppCompatButton mergeAllDuplicatesBtn;

  @NonNull
  public final AppCompatTextView noDuplicatesTv;

  private FragmentDuplicateContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView contactsDuplicatesBannerView, @NonNull RecyclerView contactsRv,
      @NonNull AppCompatTextView loadingActionTv, @NonNull LinearLayoutCompat loadingContainerCl,
      @NonNull AppCompatButton mergeAllDuplicatesBtn, @NonNull AppCompatTextView noDuplicatesTv) {
    this.rootView = rootView;
    this.contactsDuplicatesBannerView = contactsDuplicatesBannerView;
    this.contactsRv = contactsRv;
    this.loadingActionTv = loadingActionTv;
    this.loadingContainerCl = loadingContainerCl;
    this.mergeAllDuplicatesBtn = mergeAllDuplicatesBtn;
    this.noDuplicatesTv = noDuplicatesTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDuplicateContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDuplicateContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added with addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_duplicate_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDuplicateContactsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // IDs are checked in this fixed order, so when several are absent only the first is
      // reported. For example, if loadingActionTv and noDuplicatesTv are both missing, id still
      // holds R.id.loadingActionTv at the break and the message names that one.
      id = R.id.contactsDuplicatesBannerView;
      BannerView contactsDuplicatesBannerView = rootView.findViewById(id);
      if (contactsDuplicatesBannerView == null) {
        break missingId;
      }

      id = R.id.contactsRv;
      RecyclerView contactsRv = rootView.findViewById(id);
      if (contactsRv == null) {
        break missingId;
      }

      id = R.id.loadingActionTv;
      AppCompatTextView loadingActionTv = rootView.findViewById(id);
      if (loadingActionTv == null) {
        break missingId;
      }

      id = R.id.loadingContainerCl;
      LinearLayoutCompat loadingContainerCl = rootView.findViewById(id);
      if (loadingContainerCl == null) {
        break missingId;
      }

      id = R.id.mergeAllDuplicatesBtn;
      AppCompatButton mergeAllDuplicatesBtn = rootView.findViewById(id);
      if (mergeAllDuplicatesBtn == null) {
        break missingId;
      }

      id = R.id.noDuplicatesTv;
      AppCompatTextView noDuplicatesTv = rootView.findViewById(id);
      if (noDuplicatesTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even when every child was found.
      return new FragmentDuplicateContactsBinding((ConstraintLayout) rootView,
          contactsDuplicatesBannerView, contactsRv, loadingActionTv, loadingContainerCl,
          mergeAllDuplicatesBtn, noDuplicatesTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the process manager screen layout to typed fields, so callers reach its views without
 * repeated lookups. inflate builds R.layout.fragment_process_manager, optionally attaches it to a
 * parent, and hands the root to bind. bind finds each of the seven required child views by id and
 * builds the binding, or it throws and names the first view that is missing. The fields are final
 * and set only in the private constructor, so a binding always holds every view.
 */
package pro.talriro.cleaner.process_manager.databinding;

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

import pro.talriro.cleaner.process_manager.R;

public final class FragmentProcessManagerBinding implements ViewBinding {
  /**
   * This is the inflated layout root, which callers reach through getRoot instead of a public
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView freeRam;

  @NonNull
  public final BannerView processesBannerView;

  @NonNull
  public final RecyclerView processesRv;

  @NonNull
  public final AppCompatTextView ramIn;

  @NonNull
  public final ConstraintLayout ramInfoScreenCl;

  @NonNull
  public final AppCompatButton startScanB;

  @NonNull
  public final LinearLayoutCompat startScanContainerRl;

  private FragmentProcessManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView freeRam, @NonNull BannerView processesBannerView,
      @NonNull RecyclerView processesRv, @NonNull AppCompatTextView ramIn,
      @NonNull ConstraintLayout ramInfoScreenCl, @NonNull AppCompatButton startScanB,
      @NonNull LinearLayoutCompat startScanContainerRl) {
    this.rootView = rootView;
    this.freeRam = freeRam;
    this.processesBannerView = processesBannerView;
    this.processesRv = processesRv;
    this.ramIn = ramIn;
    this.ramInfoScreenCl = ramInfoScreenCl;
    this.startScanB = startScanB;
    this.startScanContainerRl = startScanContainerRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static FragmentProcessManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflating with true would return the parent instead of the
    // layout root, and bind needs the root; attaching is done by hand below. If attachToParent is
    // true, parent must be non-null, or the call to addView fails.
    View root = inflater.inflate(R.layout.fragment_process_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in declaration order, and the first null result leaves the labelled block
   * with id still set to that view's id. For example, if freeRam and processesBannerView are found
   * but processesRv is not, id holds R.id.processesRv and the exception names that view.
   */
  @NonNull
  public static FragmentProcessManagerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.freeRam;
      AppCompatTextView freeRam = (AppCompatTextView) rootView.findViewById(id);
      if (freeRam == null) {
        break missingId;
      }

      id = R.id.processesBannerView;
      BannerView processesBannerView = (BannerView) rootView.findViewById(id);
      if (processesBannerView == null) {
        break missingId;
      }

      id = R.id.processesRv;
      RecyclerView processesRv = (RecyclerView) rootView.findViewById(id);
      if (processesRv == null) {
        break missingId;
      }

      id = R.id.ramIn;
      AppCompatTextView ramIn = (AppCompatTextView) rootView.findViewById(id);
      if (ramIn == null) {
        break missingId;
      }

      id = R.id.ramInfoScreenCl;
      ConstraintLayout ramInfoScreenCl = (ConstraintLayout) rootView.findViewById(id);
      if (ramInfoScreenCl == null) {
        break missingId;
      }

      id = R.id.startScanB;
      AppCompatButton startScanB = (AppCompatButton) rootView.findViewById(id);
      if (startScanB == null) {
        break missingId;
      }

      id = R.id.startScanContainerRl;
      LinearLayoutCompat startScanContainerRl = (LinearLayoutCompat) rootView.findViewById(id);
      if (startScanContainerRl == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of any other type throws ClassCastException
      // here.
      return new FragmentProcessManagerBinding((ConstraintLayout) rootView, freeRam,
          processesBannerView, processesRv, ramIn, ramInfoScreenCl, startScanB,
          startScanContainerRl);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_permissions layout, whose root is a
 * ConstraintLayout. The inflate methods create the view tree and pass it to bind, or a caller
 * passes an existing tree to bind directly. bind finds seventeen child views by id in one fixed
 * order, stops at the first that is missing, and reports that id in a NullPointerException. A
 * binding object exists only after every lookup has succeeded, so all its public fields are
 * non-null.
 */
package pro.talriro.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pro.talriro.cleaner.R;

/**
 * Holds only references to views, with no listeners or state of its own; callers wire behavior
 * through the public fields.
 */
public final class FragmentPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The name begins with an uppercase letter, and the matching R.id constant has the same
   * spelling, so renaming one without the other breaks the build.
   */
  @NonNull
  public final AppCompatTextView AutostartPermissionDescriptionTextTv;

  @NonNull
  public final LinearLayoutCompat autostartTextContainerLl;

  @NonNull
  public final AppCompatTextView filesPermissionDescriptionTextTv;

  @NonNull
  public final LinearLayoutCompat filesPermissionTextContainerLl;

  @NonNull
  public final AppCompatImageView iconAutostartPermissionIv;

  @NonNull
  public final AppCompatImageView iconFilesPermissionIv;

  @NonNull
  public final AppCompatImageView iconUsageDataPermissionIv;

  @NonNull
  public final AppCompatImageView infoAutostartPermissionArrowIv;

  @NonNull
  public final AppCompatImageView infoFilesPermissionArrowIv;

  @NonNull
  public final AppCompatImageView infoUsageDataPermissionArrowIv;

  /**
   * The three fields permissionAutostartCl, permissionDataUsageCl and permissionFilesCl are nested
   * ConstraintLayouts found below the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout permissionAutostartCl;

  @NonNull
  public final ConstraintLayout permissionDataUsageCl;

  @NonNull
  public final ConstraintLayout permissionFilesCl;

  @NonNull
  public final AppCompatTextView permissionsDescriptionTv;

  /**
   * Declared as AppCompatTextView, so callers get the text view API here, not that of a button
   * class.
   */
  @NonNull
  public final AppCompatTextView skipPermissionsBtn;

  @NonNull
  public final AppCompatTextView usageDataPermissionDescriptionTextTv;

  @NonNull
  public final LinearLayoutCompat usageDataPermissionTextContainerLl;

  /**
   * Receives the views in the same order bind finds them and only stores them; it does not check
   * for null.
   */
  private FragmentPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView AutostartPermissionDescriptionTextTv,
      @NonNull LinearLayoutCompat autostartTextContainerLl,
      @NonNull AppCompatTextView filesPermissionDescriptionTextTv,
      @NonNull LinearLayoutCompat filesPermissionTextContainerLl,
      @NonNull AppCompatImageView iconAutostartPermissionIv,
      @NonNull AppCompatImageView iconFilesPermissionIv,
      @NonNull AppCompatImageView iconUsageDataPermissionIv,
      @NonNull AppCompatImageView infoAutostartPermissionArrowIv,
      @NonNull AppCompatImageView infoFilesPermissionArrowIv,
      @NonNull AppCompatImageView infoUsageDataPermissionArrowIv,
      @NonNull ConstraintLayout permissionAutostartCl,
      @NonNull ConstraintLayout permissionDataUsageCl, @NonNull ConstraintLayout permissionFilesCl,
      @NonNull AppCompatTextView permissionsDescriptionTv,
      @NonNull AppCompatTextView skipPermissionsBtn,
      @NonNull AppCompatTextView usageDataPermissionDescriptionTextTv,
      @NonNull LinearLayoutCompat usageDataPermissionTextContainerLl) {
    this.rootView = rootView;
    this.AutostartPermissionDescriptionTextTv = AutostartPermissionDescriptionTextTv;
    this.autostartTextContainerLl = autostartTextContainerLl;
    this.filesPermissionDescriptionTextTv = filesPermissionDescriptionTextTv;
    this.filesPermissionTextContainerLl = filesPermissionTextContainerLl;
    this.iconAutostartPermissionIv = iconAutostartPermissionIv;
    this.iconFilesPermissionIv = iconFilesPermissionIv;
    this.iconUsageDataPermissionIv = iconUsageDataPermissionIv;
    this.infoAutostartPermissionArrowIv = infoAutostartPermissionArrowIv;
    this.infoFilesPermissionArrowIv = infoFilesPermissionArrowIv;
    this.infoUsageDataPermissionArrowIv = infoUsageDataPermissionArrowIv;
    this.permissionAutostartCl = permissionAutostartCl;
    this.permissionDataUsageCl = permissionDataUsageCl;
    this.permissionFilesCl = permissionFilesCl;
    this.permissionsDescriptionTv = permissionsDescriptionTv;
    this.skipPermissionsBtn = skipPermissionsBtn;
    this.usageDataPermissionDescriptionTextTv = usageDataPermissionDescriptionTextTv;
    this.usageDataPermissionTextContainerLl = usageDataPermissionTextContainerLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root instead of the
    // parent; attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_permissions, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException, so
    // callers must pass a parent whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so leaving the block with break keeps the
    // id of the view that was missing for the message below.
    missingId: {
      id = R.id.AutostartPermissionDescriptionTextTv;
      // findViewById also matches the root and any descendant at any depth, returning the first
      // view with that id.
      AppCompatTextView AutostartPermissionDescriptionTextTv = rootView.findViewById(id);
      if (AutostartPermissionDescriptionTextTv == null) {
        break missingId;
      }

      id = R.id.autostartTextContainerLl;
      LinearLayoutCompat autostartTextContainerLl = rootView.findViewById(id);
      if (autostartTextContainerLl == null) {
        break missingId;
      }

      id = R.id.filesPermissionDescriptionTextTv;
      AppCompatTextView filesPermissionDescriptionTextTv = rootView.findViewById(id);
      if (filesPermissionDescriptionTextTv == null) {
        break missingId;
      }

      id = R.id.filesPermissionTextContainerLl;
      LinearLayoutCompat filesPermissionTextContainerLl = rootView.findViewById(id);
      if (filesPermissionTextContainerLl == null) {
        break missingId;
      }

      id = R.id.iconAutostartPermissionIv;
      AppCompatImageView iconAutostartPermissionIv = rootView.findViewById(id);
      if (iconAutostartPermissionIv == null) {
        break missingId;
      }

      id = R.id.iconFilesPermissionIv;
      AppCompatImageView iconFilesPermissionIv = rootView.findViewById(id);
      if (iconFilesPermissionIv == null) {
        break missingId;
      }

      id = R.id.iconUsageDataPermissionIv;
      AppCompatImageView iconUsageDataPermissionIv = rootView.findViewById(id);
      if (iconUsageDataPermissionIv == null) {
        break missingId;
      }

      // The three info arrow views are checked only after all three icon views, so with several
      // views missing, the one reported is the first absent view in this order.
      id = R.id.infoAutostartPermissionArrowIv;
      AppCompatImageView infoAutostartPermissionArrowIv = rootView.findViewById(id);
      if (infoAutostartPermissionArrowIv == null) {
        break missingId;
      }

      id = R.id.infoFilesPermissionArrowIv;
      AppCompatImageView infoFilesPermissionArrowIv = rootView.findViewById(id);
      if (infoFilesPermissionArrowIv == null) {
        break missingId;
      }

      id = R.id.infoUsageDataPermissionArrowIv;
      AppCompatImageView infoUsageDataPermissionArrowIv = rootView.findViewById(id);
      if (infoUsageDataPermissionArrowIv == null) {
        break missingId;
      }

      id = R.id.permissionAutostartCl;
      ConstraintLayout permissionAutostartCl = rootView.findViewById(id);
      if (permissionAutostartCl == null) {
        break missingId;
      }

      id = R.id.permissionDataUsageCl;
      ConstraintLayout permissionDataUsageCl = rootView.findViewById(id);
      if (permissionDataUsageCl == null) {
        break missingId;
      }

      id = R.id.permissionFilesCl;
      ConstraintLayout permissionFilesCl = rootView.findViewById(id);
      if (permissionFilesCl == null) {
        break missingId;
      }

      id = R.id.permissionsDescriptionTv;
      AppCompatTextView permissionsDescriptionTv = rootView.findViewById(id);
      if (permissionsDescriptionTv == null) {
        break missingId;
      }

      id = R.id.skipPermissionsBtn;
      AppCompatTextView skipPermissionsBtn = rootView.findViewById(id);
      if (skipPermissionsBtn == null) {
        break missingId;
      }

      id = R.id.usageDataPermissionDescriptionTextTv;
      AppCompatTextView usageDataPermissionDescriptionTextTv = rootView.findViewById(id);
      if (usageDataPermissionDescriptionTextTv == null) {
        break missingId;
      }

      id = R.id.usageDataPermissionTextContainerLl;
      LinearLayoutCompat usageDataPermissionTextContainerLl = rootView.findViewById(id);
      if (usageDataPermissionTextContainerLl == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when every child lookup above has succeeded.
      return new FragmentPermissionsBinding((ConstraintLayout) rootView,
          AutostartPermissionDescriptionTextTv, autostartTextContainerLl,
          filesPermissionDescriptionTextTv, filesPermissionTextContainerLl,
          iconAutostartPermissionIv, iconFilesPermissionIv, iconUsageDataPermissionIv,
          infoAutostartPermissionArrowIv, infoFilesPermissionArrowIv,
          infoUsageDataPermissionArrowIv, permissionAutostartCl, permissionDataUsageCl,
          permissionFilesCl, permissionsDescriptionTv, skipPermissionsBtn,
          usageDataPermissionDescriptionTextTv, usageDataPermissionTextContainerLl);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a layout without
    // permissionFilesCl, for example, gives a message ending in id/permissionFilesCl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

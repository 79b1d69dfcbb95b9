/*
 * Binds modal_bottom_sheet_notifications, a FrameLayout root holding an apply button, a close
 * icon, a title and three switch list items. The inflate overloads create the root detached,
 * optionally add it to a parent, and pass it to bind. bind resolves six children by ID and takes
 * the seventh field from the root itself. Any missing child aborts binding with an exception that
 * names its ID.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.brivonor.app.R;
import be.brivonor.app.ui.components.BrivonorSwitchListItem;

import com.google.android.material.button.MaterialButton;

public final class ModalBottomSheetNotificationsBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout rather than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  /**
   * This is the same object as rootView, obtained by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final FrameLayout filterBottomSheet;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  /**
   * These three fields are typed as the app's own component. Whatever view sits under tliGeneral,
   * tliInvite and tliWarning is converted to that type when assigned in bind.
   */
  @NonNull
  public final BrivonorSwitchListItem tliGeneral;

  @NonNull
  public final BrivonorSwitchListItem tliInvite;

  @NonNull
  public final BrivonorSwitchListItem tliWarning;

  @NonNull
  public final TextView tvTitle;

  private ModalBottomSheetNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull FrameLayout filterBottomSheet,
      @NonNull AppCompatImageView ivCloseDialog, @NonNull BrivonorSwitchListItem tliGeneral,
      @NonNull BrivonorSwitchListItem tliInvite, @NonNull BrivonorSwitchListItem tliWarning,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.filterBottomSheet = filterBottomSheet;
    this.ivCloseDialog = ivCloseDialog;
    this.tliGeneral = tliGeneral;
    this.tliInvite = tliInvite;
    this.tliWarning = tliWarning;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attach, so the caller decides where getRoot ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says. Attaching is done by the explicit
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the fields. id is set before each one, so after a break it names
    // the child that is missing.
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      // The root cast sits between the btnApply lookup and the rest. A missing btnApply is
      // therefore reported before a wrong root type, while a wrong root type is reported before a
      // missing ivCloseDialog or any later view.
      FrameLayout filterBottomSheet = (FrameLayout) rootView;

      id = R.id.ivCloseDialog;
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.tliGeneral;
      BrivonorSwitchListItem tliGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tliGeneral == null) {
        break missingId;
      }

      id = R.id.tliInvite;
      BrivonorSwitchListItem tliInvite = ViewBindings.findChildViewById(rootView, id);
      if (tliInvite == null) {
        break missingId;
      }

      id = R.id.tliWarning;
      BrivonorSwitchListItem tliWarning = ViewBindings.findChildViewById(rootView, id);
      if (tliWarning == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModalBottomSheetNotificationsBinding((FrameLayout) rootView, btnApply,
          filterBottomSheet, ivCloseDialog, tliGeneral, tliInvite, tliWarning, tvTitle);
    }
    // The ID is converted to its package:type/entry resource name, so the message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

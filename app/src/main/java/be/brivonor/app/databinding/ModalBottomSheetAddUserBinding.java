/*
 * Declares the data-binding view for the add-user bottom sheet: the views it exposes as fields,
 * the bindable AddUserViewModel slot, and static inflate and bind entry points. Every entry point
 * routes into ViewDataBinding, which creates the binding instance for modal_bottom_sheet_add_user.
 * setViewModel is left abstract for the subclass, and the overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.R;
import be.brivonor.app.ui.main.mytaito.detail.AddUserViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ModalBottomSheetAddUserBinding extends ViewDataBinding {
  /**
   * This is the binding of the included rights-button layout, not a View; its title, description
   * and selected right are set through it.
   */
  @NonNull
  public final AddUserRightsButtonBinding btnGuestRights;

  @NonNull
  public final MaterialButton btnSendInvite;

  @NonNull
  public final ConstraintLayout clAddUser;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final Toolbar layoutCenteredToolbar;

  @NonNull
  public final TextInputLayout tilEmailAddress;

  @NonNull
  public final TextView tvRightsTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the current view model, read by getViewModel and written by the subclass's setViewModel;
   * it stays null until a model is set.
   */
  @Bindable
  protected AddUserViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable sources the subclass registers; the
   * subclass passes 2.
   */
  protected ModalBottomSheetAddUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddUserRightsButtonBinding btnGuestRights, MaterialButton btnSendInvite,
      ConstraintLayout clAddUser, TextInputEditText etEmail, AppCompatImageView ivClose,
      Toolbar layoutCenteredToolbar, TextInputLayout tilEmailAddress, TextView tvRightsTitle,
      TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGuestRights = btnGuestRights;
    this.btnSendInvite = btnSendInvite;
    this.clAddUser = clAddUser;
    this.etEmail = etEmail;
    this.ivClose = ivClose;
    this.layoutCenteredToolbar = layoutCenteredToolbar;
    this.tilEmailAddress = tilEmailAddress;
    this.tvRightsTitle = tvRightsTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable AddUserViewModel viewModel);

  @Nullable
  public AddUserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModalBottomSheetAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component-taking overloads are marked deprecated; this one supplies the default
    // component so callers need not.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModalBottomSheetAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot false the
    // layout is inflated against root without being added to it.
    return ViewDataBinding.<ModalBottomSheetAddUserBinding>inflateInternal(inflater, R.layout.modal_bottom_sheet_add_user, root, attachToRoot, component);
  }

  @NonNull
  public static ModalBottomSheetAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModalBottomSheetAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModalBottomSheetAddUserBinding>inflateInternal(inflater, R.layout.modal_bottom_sheet_add_user, null, false, component);
  }

  @NonNull
  public static ModalBottomSheetAddUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModalBottomSheetAddUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from modal_bottom_sheet_add_user, whose binding
    // is this type.
    return (ModalBottomSheetAddUserBinding)bind(component, view, R.layout.modal_bottom_sheet_add_user);
  }
}

/*
 * Declares the typed handle for the reset-password layout: seven view fields, a bindable
 * ResetPasswordViewModel slot, and static inflate and bind factories. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with the fragment_reset_password layout id. A concrete
 * subclass such as FragmentResetPasswordBindingImpl fills the final fields through the protected
 * constructor. Callers attach the view model with the abstract setViewModel, and getViewModel only
 * returns the stored field.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.R;
import be.brivonor.app.ui.components.LoadingButton;
import be.brivonor.app.ui.onboarding.forgotpassword.ResetPasswordViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton btnSaveNewPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etNewPasswordConfirmation;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final TextInputLayout tilNewPasswordConfirmation;

  @NonNull
  public final MaterialTextView tvResetPasswordEmail;

  @NonNull
  public final MaterialTextView tvResetPasswordTitle;

  /**
   * Written by the subclass's setViewModel and read when bindings run; it stays null until a view
   * model is set.
   */
  @Bindable
  protected ResetPasswordViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentResetPasswordBindingImpl passes 1, for the view model's loading LiveData.
   */
  protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton btnSaveNewPassword,
      TextInputEditText etNewPassword,
      TextInputEditText etNewPasswordConfirmation,
      TextInputLayout tilNewPassword,
      TextInputLayout tilNewPasswordConfirmation,
      MaterialTextView tvResetPasswordEmail,
      MaterialTextView tvResetPasswordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveNewPassword = btnSaveNewPassword;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordConfirmation = etNewPasswordConfirmation;
    this.tilNewPassword = tilNewPassword;
    this.tilNewPasswordConfirmation = tilNewPasswordConfirmation;
    this.tvResetPasswordEmail = tvResetPasswordEmail;
    this.tvResetPasswordTitle = tvResetPasswordTitle;
  }

  public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

  @Nullable
  public ResetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root and attachToRoot keep their LayoutInflater meaning; the default component comes from
   * DataBindingUtil.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed here by the explicit type
    // argument.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the inflated view has no parent, so the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, component);
  }

  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_reset_password.
    return (FragmentResetPasswordBinding)bind(component, view, R.layout.fragment_reset_password);
  }
}

/*
 * Declares the forgot-password screen's binding: final references to the reset button, the email
 * field and its layout, and two texts, plus a bindable view model and static factories. The
 * concrete subclass fills the references through the protected constructor and keeps the button's
 * loading state in step with the view model. Callers read the view references directly and set the
 * model through setViewModel.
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
import be.brivonor.app.ui.onboarding.forgotpassword.ForgotPasswordViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  /**
   * This app-specific button type receives the view model's loading value from the subclass's
   * binding pass.
   */
  @NonNull
  public final LoadingButton btnResetPassword;

  /**
   * Nothing in the binding reads or writes this field's text, so callers take the entered email
   * from it directly.
   */
  @NonNull
  public final TextInputEditText etResetPasswordEmail;

  @NonNull
  public final TextInputLayout tilResetPasswordEmail;

  @NonNull
  public final MaterialTextView tvForgotPasswordSubtitle;

  @NonNull
  public final MaterialTextView tvForgotPasswordTitle;

  /**
   * Set only through setViewModel. The subclass reads it at the start of each binding pass.
   */
  @Bindable
  protected ForgotPasswordViewModel mViewModel;

  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton btnResetPassword,
      TextInputEditText etResetPasswordEmail,
      TextInputLayout tilResetPasswordEmail,
      MaterialTextView tvForgotPasswordSubtitle,
      MaterialTextView tvForgotPasswordTitle) {
    // The subclass passes 1 here, reserving one observable slot for the view model's loading
    // LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetPassword = btnResetPassword;
    this.etResetPasswordEmail = etResetPasswordEmail;
    this.tilResetPasswordEmail = tilResetPasswordEmail;
    this.tvForgotPasswordSubtitle = tvForgotPasswordSubtitle;
    this.tvForgotPasswordTitle = tvForgotPasswordTitle;
  }

  /**
   * Abstract so that the subclass can mark its dirty flag and request a rebind as well as storing
   * the value.
   */
  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is typed Object and passed through as is. When attachToRoot is true,
    // the inflated root is added to root.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the root is inflated detached and the caller places it.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
  }

  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_forgot_password and casts the result to this
    // type.
    return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
  }
}

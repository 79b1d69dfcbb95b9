/*
 * Gives typed access to the six views of the fragment_login_password layout (the login button, the
 * password field with its wrapper, and three text views) plus a bindable LoginPasswordViewModel.
 * The static inflate and bind factories all target R.layout.fragment_login_password, and those
 * without a component argument forward DataBindingUtil.getDefaultComponent(). After a binding is
 * created, the caller supplies the model through setViewModel, which
 * FragmentLoginPasswordBindingImpl implements. getViewModel reads back the stored reference, which
 * is null before any model is set.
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
import be.brivonor.app.ui.onboarding.login.password.LoginPasswordViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentLoginPasswordBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton btnLoginPassword;

  @NonNull
  public final TextInputEditText etLoginPassword;

  @NonNull
  public final TextInputLayout tilLoginPassword;

  @NonNull
  public final MaterialTextView tvPasswordForgotten;

  @NonNull
  public final MaterialTextView tvPasswordSubtitle;

  @NonNull
  public final MaterialTextView tvPasswordTitle;

  @Bindable
  protected LoginPasswordViewModel mViewModel;

  /**
   * The views are passed in already cast. The subclass passes 1 as the observed-field count, for
   * the model's loading LiveData.
   */
  protected FragmentLoginPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton btnLoginPassword, TextInputEditText etLoginPassword,
      TextInputLayout tilLoginPassword, MaterialTextView tvPasswordForgotten,
      MaterialTextView tvPasswordSubtitle, MaterialTextView tvPasswordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginPassword = btnLoginPassword;
    this.etLoginPassword = etLoginPassword;
    this.tilLoginPassword = tilLoginPassword;
    this.tvPasswordForgotten = tvPasswordForgotten;
    this.tvPasswordSubtitle = tvPasswordSubtitle;
    this.tvPasswordTitle = tvPasswordTitle;
  }

  /**
   * Null is allowed. In FragmentLoginPasswordBindingImpl a null model leads the next pass to give
   * the button a loading value of false.
   */
  public abstract void setViewModel( @Nullable LoginPasswordViewModel viewModel);

  @Nullable
  public LoginPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_login_password. With attachToRoot false, root only contributes
    // layout parameters.
    return ViewDataBinding.<FragmentLoginPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component and goes through the parent-less overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view carries no parent layout parameters until it is
    // added to a container.
    return ViewDataBinding.<FragmentLoginPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_password, null, false, component);
  }

  public static FragmentLoginPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_login_password layout, the layout id
    // passed to the base bind.
    return (FragmentLoginPasswordBinding)bind(component, view, R.layout.fragment_login_password);
  }
}

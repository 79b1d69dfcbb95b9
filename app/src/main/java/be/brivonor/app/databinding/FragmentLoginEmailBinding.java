/*
 * Exposes the views of the fragment_login_email layout (the login button, the email input with its
 * wrapper, and two text views) together with a bindable LoginEmailViewModel slot. Callers inflate
 * the layout or bind an existing view through the static factories, all of which resolve to
 * R.layout.fragment_login_email. They then hand the model to setViewModel, which
 * FragmentLoginEmailBindingImpl implements by storing it and scheduling a rebind. getViewModel
 * returns whatever was last stored in mViewModel, which is null until a model is set.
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
import be.brivonor.app.ui.onboarding.login.email.LoginEmailViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentLoginEmailBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton btnLoginEmail;

  @NonNull
  public final TextInputEditText etLoginEmailAddress;

  @NonNull
  public final TextInputLayout tilLoginEmailAddress;

  @NonNull
  public final MaterialTextView tvLoginSubtitle;

  @NonNull
  public final MaterialTextView tvLoginTitle;

  @Bindable
  protected LoginEmailViewModel mViewModel;

  /**
   * The view arguments are already cast by the caller. The base constructor gets the
   * observed-field count, which is 1 for this layout in FragmentLoginEmailBindingImpl.
   */
  protected FragmentLoginEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton btnLoginEmail, TextInputEditText etLoginEmailAddress,
      TextInputLayout tilLoginEmailAddress, MaterialTextView tvLoginSubtitle,
      MaterialTextView tvLoginTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginEmail = btnLoginEmail;
    this.etLoginEmailAddress = etLoginEmailAddress;
    this.tilLoginEmailAddress = tilLoginEmailAddress;
    this.tvLoginSubtitle = tvLoginSubtitle;
    this.tvLoginTitle = tvLoginTitle;
  }

  /**
   * Null is accepted. In FragmentLoginEmailBindingImpl a null model makes the next pass feed false
   * to the button's loading state.
   */
  public abstract void setViewModel( @Nullable LoginEmailViewModel viewModel);

  @Nullable
  public LoginEmailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_login_email. attachToRoot decides whether the result is added to
    // root or only takes root's layout parameters.
    return ViewDataBinding.<FragmentLoginEmailBinding>inflateInternal(inflater, R.layout.fragment_login_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root has no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<FragmentLoginEmailBinding>inflateInternal(inflater, R.layout.fragment_login_email, null, false, component);
  }

  public static FragmentLoginEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind creates the binding for R.layout.fragment_login_email. The cast assumes view
    // is the root of that layout.
    return (FragmentLoginEmailBinding)bind(component, view, R.layout.fragment_login_email);
  }
}

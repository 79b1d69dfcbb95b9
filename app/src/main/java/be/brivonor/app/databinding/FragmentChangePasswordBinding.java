/*
 * Abstract data binding base for fragment_change_password. The concrete subclass constructor fills
 * the fields once. The view model goes into mViewModel through the abstract setViewModel, which
 * FragmentChangePasswordBindingImpl implements, and comes back through getViewModel. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind, keyed by
 * R.layout.fragment_change_password, and passes DataBindingUtil's default component when none is
 * given.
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
import be.brivonor.app.ui.main.mytaito.password.ChangePasswordViewModel;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_change_password: the centered toolbar and the three password fields. The
 * view model is only stored.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCenteredTitleToolbarBinding layoutCenteredToolbar;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final TextInputLayout tilNewPasswordConfirmation;

  @NonNull
  public final TextInputLayout tilOldPassword;

  @Bindable
  protected ChangePasswordViewModel mViewModel;

  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCenteredTitleToolbarBinding layoutCenteredToolbar,
      TextInputLayout tilNewPassword, TextInputLayout tilNewPasswordConfirmation,
      TextInputLayout tilOldPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCenteredToolbar = layoutCenteredToolbar;
    this.tilNewPassword = tilNewPassword;
    this.tilNewPasswordConfirmation = tilNewPasswordConfirmation;
    this.tilOldPassword = tilOldPassword;
  }

  public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

  @Nullable
  public ChangePasswordViewModel getViewModel() {
    // Returns whatever setViewModel stored last, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view, as a
    // fragment's onCreateView expects.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_change_password layout, since the lookup
    // is keyed by that layout id.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}

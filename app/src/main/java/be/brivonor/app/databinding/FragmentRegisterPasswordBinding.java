/*
 * Exposes the views of the fragment_register_password layout as final typed fields, together with
 * a RegisterPasswordViewModel variable, and provides inflate and bind factories for that layout.
 * The fields cover two password inputs, each with its own TextInputLayout, a terms switch and its
 * label, a title and subtitle, and a LoadingButton. The concrete subclass passes the views into
 * the protected constructor and decides what setViewModel does.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.R;
import be.brivonor.app.ui.components.LoadingButton;
import be.brivonor.app.ui.onboarding.register.password.RegisterPasswordViewModel;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Each password field is exposed alongside its TextInputLayout, so callers can reach the inner
 * input and its outer container separately.
 */
public abstract class FragmentRegisterPasswordBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton btnRegisterPassword;

  @NonNull
  public final TextInputEditText etRegisterPassword;

  @NonNull
  public final TextInputEditText etRegisterPasswordConfirmation;

  @NonNull
  public final SwitchMaterial swTermsAndConditions;

  @NonNull
  public final TextInputLayout tilRegisterPassword;

  @NonNull
  public final TextInputLayout tilRegisterPasswordConfirmation;

  @NonNull
  public final MaterialTextView tvRegisterPasswordSubtitle;

  @NonNull
  public final MaterialTextView tvRegisterPasswordTitle;

  @NonNull
  public final TextView tvTermsAndConditions;

  /**
   * Assigned by the subclass's setViewModel; getViewModel returns null before that.
   */
  @Bindable
  protected RegisterPasswordViewModel mViewModel;

  /**
   * The parameters are in alphabetical order of field name, not in the layout's slot order; the
   * subclass casts each slot and passes it to the matching parameter.
   */
  protected FragmentRegisterPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton btnRegisterPassword,
      TextInputEditText etRegisterPassword,
      TextInputEditText etRegisterPasswordConfirmation,
      SwitchMaterial swTermsAndConditions,
      TextInputLayout tilRegisterPassword,
      TextInputLayout tilRegisterPasswordConfirmation,
      MaterialTextView tvRegisterPasswordSubtitle,
      MaterialTextView tvRegisterPasswordTitle,
      TextView tvTermsAndConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegisterPassword = btnRegisterPassword;
    this.etRegisterPassword = etRegisterPassword;
    this.etRegisterPasswordConfirmation = etRegisterPasswordConfirmation;
    this.swTermsAndConditions = swTermsAndConditions;
    this.tilRegisterPassword = tilRegisterPassword;
    this.tilRegisterPasswordConfirmation = tilRegisterPasswordConfirmation;
    this.tvRegisterPasswordSubtitle = tvRegisterPasswordSubtitle;
    this.tvRegisterPasswordTitle = tvRegisterPasswordTitle;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  public abstract void setViewModel(@Nullable RegisterPasswordViewModel viewModel);

  @Nullable
  public RegisterPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated layout to root, as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterPasswordBinding>inflateInternal(inflater, R.layout.fragment_register_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view must be placed by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterPasswordBinding>inflateInternal(inflater, R.layout.fragment_register_password, null, false, component);
  }

  public static FragmentRegisterPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of fragment_register_password, since the result is cast
    // to this type.
    return (FragmentRegisterPasswordBinding)bind(component, view, R.layout.fragment_register_password);
  }
}

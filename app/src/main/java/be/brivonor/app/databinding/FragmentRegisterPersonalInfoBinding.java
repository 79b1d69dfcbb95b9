/*
 * Declares the typed views of the fragment_register_personal_info layout, namely the first and
 * last name inputs with their TextInputLayouts, a title, a subtitle and a LoadingButton, plus a
 * RegisterPersonalInfoViewModel variable. The static inflate and bind methods all resolve to
 * ViewDataBinding calls keyed on that layout, which return the concrete subclass. That subclass
 * supplies the views through the protected constructor and implements setViewModel.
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
import be.brivonor.app.ui.onboarding.register.personal.RegisterPersonalInfoViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * The fields are public and final, so callers reach the views directly and cannot replace them.
 */
public abstract class FragmentRegisterPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton btnRegisterPersonalInfo;

  @NonNull
  public final TextInputEditText etRegisterFirstName;

  @NonNull
  public final TextInputEditText etRegisterLastName;

  @NonNull
  public final TextInputLayout tilRegisterFirstName;

  @NonNull
  public final TextInputLayout tilRegisterLastName;

  @NonNull
  public final MaterialTextView tvRegisterPersonalInfoSubtitle;

  @NonNull
  public final MaterialTextView tvRegisterPersonalInfoTitle;

  /**
   * Set by the subclass's setViewModel; it stays null until a model is supplied.
   */
  @Bindable
  protected RegisterPersonalInfoViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names; the subclass matches each one to
   * its mapBindings slot, for example the button comes from slot 1.
   */
  protected FragmentRegisterPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton btnRegisterPersonalInfo,
      TextInputEditText etRegisterFirstName,
      TextInputEditText etRegisterLastName,
      TextInputLayout tilRegisterFirstName,
      TextInputLayout tilRegisterLastName,
      MaterialTextView tvRegisterPersonalInfoSubtitle,
      MaterialTextView tvRegisterPersonalInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegisterPersonalInfo = btnRegisterPersonalInfo;
    this.etRegisterFirstName = etRegisterFirstName;
    this.etRegisterLastName = etRegisterLastName;
    this.tilRegisterFirstName = tilRegisterFirstName;
    this.tilRegisterLastName = tilRegisterLastName;
    this.tvRegisterPersonalInfoSubtitle = tvRegisterPersonalInfoSubtitle;
    this.tvRegisterPersonalInfoTitle = tvRegisterPersonalInfoTitle;
  }

  public abstract void setViewModel(@Nullable RegisterPersonalInfoViewModel viewModel);

  @Nullable
  public RegisterPersonalInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRegisterPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the inflated layout is added to root as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterPersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_register_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and has no
    // layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterPersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_register_personal_info, null, false, component);
  }

  public static FragmentRegisterPersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_register_personal_info, since the result is cast to
    // this type.
    return (FragmentRegisterPersonalInfoBinding)bind(component, view, R.layout.fragment_register_personal_info);
  }
}

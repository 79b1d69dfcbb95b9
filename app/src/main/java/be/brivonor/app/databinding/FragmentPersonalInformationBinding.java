/*
 * Declares the abstract binding for the personal information layout. It holds the five views the
 * layout exposes and the bindable PersonalInformationViewModel, and offers static inflate and bind
 * factories. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated variants. Those variants call the ViewDataBinding helpers with
 * R.layout.fragment_personal_information. The concrete subclass fills the view fields through the
 * constructor and supplies setViewModel.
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
import be.brivonor.app.ui.main.mytaito.personalinfo.PersonalInformationViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentPersonalInformationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final LayoutCenteredTitleToolbarBinding layoutCenteredToolbar;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  /**
   * This field is written only by the subclass's setViewModel and read by getViewModel. It stays
   * null until a model is assigned.
   */
  @Bindable
  protected PersonalInformationViewModel mViewModel;

  protected FragmentPersonalInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnDelete,
      LayoutCenteredTitleToolbarBinding layoutCenteredToolbar, TextInputLayout tilEmail,
      TextInputLayout tilFirstName, TextInputLayout tilLastName) {
    // _localFieldCount tells the base class how many observable fields this layout tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.layoutCenteredToolbar = layoutCenteredToolbar;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
  }

  public abstract void setViewModel(@Nullable PersonalInformationViewModel viewModel);

  @Nullable
  public PersonalInformationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root. The result is typed
    // through the generic argument.
    return ViewDataBinding.<FragmentPersonalInformationBinding>inflateInternal(inflater, R.layout.fragment_personal_information, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and no attachment means no parent layout parameters apply to
    // the new root.
    return ViewDataBinding.<FragmentPersonalInformationBinding>inflateInternal(inflater, R.layout.fragment_personal_information, null, false, component);
  }

  public static FragmentPersonalInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for the given layout id, and the cast assumes the view
    // really comes from fragment_personal_information.
    return (FragmentPersonalInformationBinding)bind(component, view, R.layout.fragment_personal_information);
  }
}

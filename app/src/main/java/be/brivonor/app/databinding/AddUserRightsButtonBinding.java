/*
 * Declares the binding contract for a rights button layout: two text views plus five bindable
 * values. These are a title, a description, an icon, the selected AddUserViewModel.Rights and a
 * click callback that takes a Rights value. Getters read the protected fields directly, while
 * setters are abstract so the subclass decides what a change triggers, such as marking dirty state
 * and scheduling a rebind. Static inflate and bind factories create instances for
 * R.layout.add_user_rights_button, either with the default DataBindingUtil component or with one
 * passed in.
 */
package be.brivonor.app.databinding;

import android.graphics.drawable.Drawable;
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
import be.brivonor.app.ui.main.mytaito.detail.AddUserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class AddUserRightsButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mDescription;

  /**
   * Receives the Rights value to act on. The shown subclass invokes it with mSelectedRight when
   * the root is clicked and skips the call while it is null.
   */
  @Bindable
  protected Function1<AddUserViewModel.Rights, Unit> mRightsClickListener;

  /**
   * Passed as the argument to mRightsClickListener on each click. It may be null, in which case
   * the listener receives null.
   */
  @Bindable
  protected AddUserViewModel.Rights mSelectedRight;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected String mTitle;

  protected AddUserRightsButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the subclass can pair the assignment with its dirty-flag and rebind handling.
   * Assigning the field alone would not refresh the text views.
   */
  public abstract void setDescription(@Nullable String Description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setRightsClickListener(
      @Nullable Function1<AddUserViewModel.Rights, Unit> RightsClickListener);

  @Nullable
  public Function1<AddUserViewModel.Rights, Unit> getRightsClickListener() {
    return mRightsClickListener;
  }

  public abstract void setSelectedRight(@Nullable AddUserViewModel.Rights SelectedRight);

  @Nullable
  public AddUserViewModel.Rights getSelectedRight() {
    return mSelectedRight;
  }

  public abstract void setIcon(@Nullable Drawable Icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static AddUserRightsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated hierarchy is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddUserRightsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with its binding attached and returns it typed as this
    // class.
    return ViewDataBinding.<AddUserRightsButtonBinding>inflateInternal(inflater, R.layout.add_user_rights_button, root, attachToRoot, component);
  }

  @NonNull
  public static AddUserRightsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddUserRightsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters from a container are not applied and the
    // caller must attach the root.
    return ViewDataBinding.<AddUserRightsButtonBinding>inflateInternal(inflater, R.layout.add_user_rights_button, null, false, component);
  }

  public static AddUserRightsButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddUserRightsButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the inherited bind select the binding class for an already inflated view,
    // and the result is cast back to this type.
    return (AddUserRightsButtonBinding)bind(component, view, R.layout.add_user_rights_button);
  }
}

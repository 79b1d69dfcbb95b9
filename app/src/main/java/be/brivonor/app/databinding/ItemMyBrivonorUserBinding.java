/*
 * Declares the typed binding for item_my_brivonor_user, whose one exposed view is a
 * BrivonorCheckboxListItem. Three bindable fields hold the user, a nullable Boolean flag and a
 * Kotlin two-argument callback, and each is read back through a getter. The abstract setters are
 * implemented by the subclass. The static inflate and bind overloads hand the layout id to
 * ViewDataBinding, which picks the concrete class, and the result is cast back to this type.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.R;
import be.brivonor.app.model.MyBrivonorUser;
import be.brivonor.app.ui.components.BrivonorCheckboxListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Binds a single BrivonorCheckboxListItem from a user, a checkbox-enabled flag and a check-change
 * callback. All three may be null.
 */
public abstract class ItemMyBrivonorUserBinding extends ViewDataBinding {
  @NonNull
  public final BrivonorCheckboxListItem listItem;

  /**
   * Boxed so it can be null; the subclass unboxes it with safeUnbox, which turns null into false.
   */
  @Bindable
  protected Boolean mCheckboxEnabled;

  /**
   * Receives the CheckBox and a Boolean and returns Unit, matching a Kotlin lambda of that shape.
   */
  @Bindable
  protected Function2<CheckBox, Boolean, Unit> mOnCheckChangedListener;

  /**
   * One user supplies four values to the list item: display name, role status text, color and
   * icon.
   */
  @Bindable
  protected MyBrivonorUser mUser;

  protected ItemMyBrivonorUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrivonorCheckboxListItem listItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItem = listItem;
  }

  public abstract void setCheckboxEnabled(@Nullable Boolean checkboxEnabled);

  public abstract void setOnCheckChangedListener(
      @Nullable Function2<CheckBox, Boolean, Unit> onCheckChangedListener);

  /**
   * A new user refreshes all four user-derived values together. Changes inside the same user
   * object are not tracked, because the subclass observes no fields.
   */
  public abstract void setUser(@Nullable MyBrivonorUser user);

  @Nullable
  public MyBrivonorUser getUser() {
    return mUser;
  }

  @Nullable
  public Boolean getCheckboxEnabled() {
    return mCheckboxEnabled;
  }

  @Nullable
  public Function2<CheckBox, Boolean, Unit> getOnCheckChangedListener() {
    return mOnCheckChangedListener;
  }

  @NonNull
  public static ItemMyBrivonorUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyBrivonorUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is built, so it must stay item_my_brivonor_user for the
    // result to be this class.
    return ViewDataBinding.<ItemMyBrivonorUserBinding>inflateInternal(inflater, R.layout.item_my_brivonor_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyBrivonorUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Omits a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyBrivonorUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyBrivonorUserBinding>inflateInternal(inflater, R.layout.item_my_brivonor_user, null, false, component);
  }

  @NonNull
  public static ItemMyBrivonorUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyBrivonorUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_my_brivonor_user. Otherwise the cast or the view mapping
    // fails.
    return (ItemMyBrivonorUserBinding)bind(component, view, R.layout.item_my_brivonor_user);
  }
}

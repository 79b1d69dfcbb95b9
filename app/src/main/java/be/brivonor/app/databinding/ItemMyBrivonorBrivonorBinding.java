package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.R;
import be.brivonor.app.data.entities.Brivonor;

import com.google.android.material.textview.MaterialTextView;

/**
 * Only tvName and the card root are bound. clBluetooth, ivConnectedType and ivBrivonor are exposed
 * for callers to set up themselves.
 */
public abstract class ItemMyBrivonorBrivonorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBluetooth;

  @NonNull
  public final AppCompatImageView ivConnectedType;

  @NonNull
  public final AppCompatImageView ivBrivonor;

  @NonNull
  public final MaterialTextView tvName;

  /**
   * May be null. Changes made inside the same Brivonor object are not observed; only calling setBrivonor
   * again refreshes the name.
   */
  @Bindable
  protected Brivonor mBrivonor;

  @Bindable
  protected View.OnClickListener mBrivonorClickListener;

  protected ItemMyBrivonorBrivonorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBluetooth, AppCompatImageView ivConnectedType, AppCompatImageView ivBrivonor,
      MaterialTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBluetooth = clBluetooth;
    this.ivConnectedType = ivConnectedType;
    this.ivBrivonor = ivBrivonor;
    this.tvName = tvName;
  }

  /**
   * The implementation marks the name dirty and schedules a rebind; the view is not updated
   * synchronously.
   */
  public abstract void setBrivonor(@Nullable Brivonor brivonor);

  /**
   * Applied to the card root on the next binding pass; null is allowed.
   */
  public abstract void setBrivonorClickListener(@Nullable View.OnClickListener brivonorClickListener);

  @Nullable
  public Brivonor getBrivonor() {
    return mBrivonor;
  }

  @Nullable
  public View.OnClickListener getBrivonorClickListener() {
    return mBrivonorClickListener;
  }

  @NonNull
  public static ItemMyBrivonorBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyBrivonorBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is built, so it must stay item_my_brivonor_brivonor for the
    // result to be this class.
    return ViewDataBinding.<ItemMyBrivonorBrivonorBinding>inflateInternal(inflater, R.layout.item_my_brivonor_brivonor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyBrivonorBrivonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyBrivonorBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with no parent. The caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ItemMyBrivonorBrivonorBinding>inflateInternal(inflater, R.layout.item_my_brivonor_brivonor, null, false, component);
  }

  @NonNull
  public static ItemMyBrivonorBrivonorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyBrivonorBrivonorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_my_brivonor_brivonor. Otherwise the cast or the view mapping
    // fails.
    return (ItemMyBrivonorBrivonorBinding)bind(component, view, R.layout.item_my_brivonor_brivonor);
  }
}

/*
 * Declares the typed binding for the item_my_brivonor_add_brivonor layout: two text views plus a
 * bindable click listener. The static inflate and bind overloads pass the layout id to
 * ViewDataBinding, which builds the concrete subclass and casts it back to this type. The
 * overloads without a component just fill in the default binding component. The listener setter is
 * abstract, so storing the value and scheduling a rebind happen in the subclass, and the getter
 * only reads the stored field.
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

import com.google.android.material.textview.MaterialTextView;

public abstract class ItemMyBrivonorAddBrivonorBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Stays null until set; the first binding pass then gives the root a null click listener, so the
   * item starts with no click handler.
   */
  @Bindable
  protected View.OnClickListener mAddBrivonorClickListener;

  protected ItemMyBrivonorAddBrivonorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView tvSubtitle, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the listener and mark it dirty; the view itself changes only on the next
   * binding pass.
   */
  public abstract void setAddBrivonorClickListener(@Nullable View.OnClickListener addBrivonorClickListener);

  @Nullable
  public View.OnClickListener getAddBrivonorClickListener() {
    return mAddBrivonorClickListener;
  }

  @NonNull
  public static ItemMyBrivonorAddBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyBrivonorAddBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id, not the return type, decides which binding is built. It must stay
    // item_my_brivonor_add_brivonor or the result will not be this class.
    return ViewDataBinding.<ItemMyBrivonorAddBrivonorBinding>inflateInternal(inflater, R.layout.item_my_brivonor_add_brivonor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyBrivonorAddBrivonorBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the three-argument form, this always inflates without a parent, so the root gets no
    // layout params from a container and is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyBrivonorAddBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyBrivonorAddBrivonorBinding>inflateInternal(inflater, R.layout.item_my_brivonor_add_brivonor, null, false, component);
  }

  @NonNull
  public static ItemMyBrivonorAddBrivonorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyBrivonorAddBrivonorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_my_brivonor_add_brivonor. Otherwise the cast or the view mapping
    // fails.
    return (ItemMyBrivonorAddBrivonorBinding)bind(component, view, R.layout.item_my_brivonor_add_brivonor);
  }
}

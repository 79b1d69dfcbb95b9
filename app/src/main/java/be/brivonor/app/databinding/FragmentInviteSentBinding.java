/*
 * Holds typed references to the four views of the fragment_invite_sent layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_invite_sent, and
 * each bind overload casts the result of the base bind call. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). No bindable variables are declared, so the
 * binding only carries view references.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.R;

import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentInviteSentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final MaterialTextView tvInviteSentTitle;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * The views arrive already resolved. The base constructor receives the binding component, the
   * root view and the count of observed fields before the four final fields are set.
   */
  protected FragmentInviteSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, AppCompatImageView ivIcon, MaterialTextView tvInviteSentTitle,
      MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvInviteSentTitle = tvInviteSentTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentInviteSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters, following LayoutInflater's usual contract.
    return ViewDataBinding.<FragmentInviteSentBinding>inflateInternal(inflater, R.layout.fragment_invite_sent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the layout is inflated unattached and gets no parent
    // layout parameters.
    return ViewDataBinding.<FragmentInviteSentBinding>inflateInternal(inflater, R.layout.fragment_invite_sent, null, false, component);
  }

  public static FragmentInviteSentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInviteSentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds a binding for R.layout.fragment_invite_sent. The cast holds only when
    // view is the root of that layout.
    return (FragmentInviteSentBinding)bind(component, view, R.layout.fragment_invite_sent);
  }
}

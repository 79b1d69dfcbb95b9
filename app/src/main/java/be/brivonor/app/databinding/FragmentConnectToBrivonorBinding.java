/*
 * Abstract data binding base for fragment_connect_to_brivonor, which has views but no variables:
 * the ivClose and ivBluetooth images, two text views, lavRippleAnimation and a LoadingButton. The
 * concrete subclass constructor sets these fields once. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind, keyed by R.layout.fragment_connect_to_brivonor.
 * Overloads without a component pass DataBindingUtil's default one.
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
import be.brivonor.app.ui.components.LoadingButton;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentConnectToBrivonorBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton btnConnectToBrivonor;

  @NonNull
  public final AppCompatImageView ivBluetooth;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final CircularProgressIndicator lavRippleAnimation;

  @NonNull
  public final MaterialTextView tvConnectSubtitle;

  @NonNull
  public final MaterialTextView tvConnectTitle;

  protected FragmentConnectToBrivonorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton btnConnectToBrivonor,
      AppCompatImageView ivBluetooth,
      AppCompatImageView ivClose,
      CircularProgressIndicator lavRippleAnimation,
      MaterialTextView tvConnectSubtitle,
      MaterialTextView tvConnectTitle) {
    // The field count passed up is the number of observable fields the binding watches; the
    // concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnectToBrivonor = btnConnectToBrivonor;
    this.ivBluetooth = ivBluetooth;
    this.ivClose = ivClose;
    this.lavRippleAnimation = lavRippleAnimation;
    this.tvConnectSubtitle = tvConnectSubtitle;
    this.tvConnectTitle = tvConnectTitle;
  }

  @NonNull
  public static FragmentConnectToBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the layout is attached to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectToBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectToBrivonorBinding>inflateInternal(inflater, R.layout.fragment_connect_to_brivonor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectToBrivonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectToBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no container layout params and stays detached until the
    // caller adds it.
    return ViewDataBinding.<FragmentConnectToBrivonorBinding>inflateInternal(inflater, R.layout.fragment_connect_to_brivonor, null, false, component);
  }

  public static FragmentConnectToBrivonorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectToBrivonorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_connect_to_brivonor layout; the cast
    // relies on that layout id.
    return (FragmentConnectToBrivonorBinding)bind(component, view, R.layout.fragment_connect_to_brivonor);
  }
}

/*
 * Abstract data binding base for fragment_connected_to_brivonor, with six views and a
 * ConnectedToBrivonorViewModel variable; the views include the etBrivonorName input and the
 * tilBrivonorName layout. The concrete subclass constructor sets the views once. The view model
 * goes in through the abstract setViewModel and comes back from getViewModel. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind, keyed by
 * R.layout.fragment_connected_to_brivonor, with DataBindingUtil's default component when none is
 * passed.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.R;
import be.brivonor.app.ui.components.LoadingButton;
import be.brivonor.app.ui.connection.connected.ConnectedToBrivonorViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentConnectedToBrivonorBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton btnConnectedToBrivonor;

  @NonNull
  public final TextInputEditText etBrivonorName;

  @NonNull
  public final AppCompatImageView ivConnected;

  @NonNull
  public final TextInputLayout tilBrivonorName;

  @NonNull
  public final MaterialTextView tvConnectedSubtitle;

  @NonNull
  public final MaterialTextView tvConnectedTitle;

  @Bindable
  protected ConnectedToBrivonorViewModel mViewModel;

  protected FragmentConnectedToBrivonorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton btnConnectedToBrivonor,
      TextInputEditText etBrivonorName,
      AppCompatImageView ivConnected,
      TextInputLayout tilBrivonorName,
      MaterialTextView tvConnectedSubtitle,
      MaterialTextView tvConnectedTitle) {
    // The superclass keeps the root and sets up tracking for the number of observable fields the
    // subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnectedToBrivonor = btnConnectedToBrivonor;
    this.etBrivonorName = etBrivonorName;
    this.ivConnected = ivConnected;
    this.tilBrivonorName = tilBrivonorName;
    this.tvConnectedSubtitle = tvConnectedSubtitle;
    this.tvConnectedTitle = tvConnectedTitle;
  }

  /**
   * Abstract here; the concrete binding class decides how the value is stored and bound.
   */
  public abstract void setViewModel(@Nullable ConnectedToBrivonorViewModel viewModel);

  @Nullable
  public ConnectedToBrivonorViewModel getViewModel() {
    // Returns the last value stored, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static FragmentConnectedToBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectedToBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a fragment can return the view from onCreateView and leave adding
    // it to the framework.
    return ViewDataBinding.<FragmentConnectedToBrivonorBinding>inflateInternal(inflater, R.layout.fragment_connected_to_brivonor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectedToBrivonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectedToBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectedToBrivonorBinding>inflateInternal(inflater, R.layout.fragment_connected_to_brivonor, null, false, component);
  }

  public static FragmentConnectedToBrivonorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectedToBrivonorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_connected_to_brivonor layout for the cast
    // to hold.
    return (FragmentConnectedToBrivonorBinding)bind(component, view, R.layout.fragment_connected_to_brivonor);
  }
}

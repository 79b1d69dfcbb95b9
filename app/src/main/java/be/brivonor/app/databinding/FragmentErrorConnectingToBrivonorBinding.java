/*
 * Abstract binding for the error-connecting layout's five views, with static inflate and bind
 * factories for R.layout.fragment_error_connecting_to_brivonor. It declares no view model field
 * and no setViewModel, so callers only reach the views directly.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentErrorConnectingToBrivonorBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final MaterialTextView tvErrorMessage;

  @NonNull
  public final MaterialTextView tvErrorTitle;

  /**
   * _localFieldCount is the number of observed slots passed on to ViewDataBinding; the five views
   * come in already found, in this parameter order.
   */
  protected FragmentErrorConnectingToBrivonorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnTryAgain,
      AppCompatImageView ivClose,
      AppCompatImageView ivError,
      MaterialTextView tvErrorMessage,
      MaterialTextView tvErrorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryAgain = btnTryAgain;
    this.ivClose = ivClose;
    this.ivError = ivError;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
  }

  /**
   * The parent root supplies layout parameters, and attachToRoot decides whether the view is
   * added; the default component is used.
   */
  @NonNull
  public static FragmentErrorConnectingToBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentErrorConnectingToBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentErrorConnectingToBrivonorBinding>inflateInternal(inflater, R.layout.fragment_error_connecting_to_brivonor, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, using the default component.
   */
  @NonNull
  public static FragmentErrorConnectingToBrivonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentErrorConnectingToBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentErrorConnectingToBrivonorBinding>inflateInternal(inflater, R.layout.fragment_error_connecting_to_brivonor, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout, using the default component.
   */
  public static FragmentErrorConnectingToBrivonorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that passes the caller's component; the layout id picks the binding type,
   * and the result is cast to this class.
   */
  @Deprecated
  public static FragmentErrorConnectingToBrivonorBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentErrorConnectingToBrivonorBinding)bind(component, view, R.layout.fragment_error_connecting_to_brivonor);
  }
}

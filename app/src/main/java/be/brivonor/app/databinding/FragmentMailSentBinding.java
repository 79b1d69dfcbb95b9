/*
 * Wraps the fragment_mail_sent layout. It offers typed references to its close icon, a
 * DashboardCircularButton and two text views, and a bindable MailSentViewModel slot. Each static
 * inflate overload reaches ViewDataBinding.inflateInternal with R.layout.fragment_mail_sent, and
 * each bind overload casts the base bind result. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setViewModel is left to the subclass, and getViewModel
 * returns the stored field.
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
import be.brivonor.app.ui.components.DashboardCircularButton;
import be.brivonor.app.ui.onboarding.forgotpassword.MailSentViewModel;

import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentMailSentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final DashboardCircularButton ivRegisterInfoBattery;

  @NonNull
  public final MaterialTextView tvMailSubtitle;

  @NonNull
  public final MaterialTextView tvMailTitle;

  @Bindable
  protected MailSentViewModel mViewModel;

  /**
   * Receives the four views already resolved. FragmentMailSentBindingImpl passes 0 as the
   * observed-field count.
   */
  protected FragmentMailSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, DashboardCircularButton ivRegisterInfoBattery,
      MaterialTextView tvMailSubtitle, MaterialTextView tvMailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivRegisterInfoBattery = ivRegisterInfoBattery;
    this.tvMailSubtitle = tvMailSubtitle;
    this.tvMailTitle = tvMailTitle;
  }

  /**
   * Null is accepted. FragmentMailSentBindingImpl only records the value.
   */
  public abstract void setViewModel( @Nullable MailSentViewModel viewModel);

  @Nullable
  public MailSentViewModel getViewModel() {
    // Returns the last model stored, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static FragmentMailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_mail_sent. If attachToRoot is true the result is added to root;
    // otherwise root only lends layout parameters.
    return ViewDataBinding.<FragmentMailSentBinding>inflateInternal(inflater, R.layout.fragment_mail_sent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMailSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the inflated root is detached and has no parent layout parameters.
    return ViewDataBinding.<FragmentMailSentBinding>inflateInternal(inflater, R.layout.fragment_mail_sent, null, false, component);
  }

  public static FragmentMailSentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMailSentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind constructs the binding for R.layout.fragment_mail_sent. The cast assumes view
    // is that layout's root.
    return (FragmentMailSentBinding)bind(component, view, R.layout.fragment_mail_sent);
  }
}

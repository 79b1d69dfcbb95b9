/*
 * Declares the view fields and the view model slot for the notification settings layout, together
 * with static inflate and bind factories. Each factory ends in inflateInternal or bind with
 * R.layout.fragment_notification_settings, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so a subclass decides how the
 * model reaches the switches.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.R;
import be.brivonor.app.ui.components.BrivonorSwitchListItem;
import be.brivonor.app.ui.main.mytaito.notifications.NotificationSettingsViewModel;

public abstract class FragmentNotificationSettingsBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel. It may be null
   * before a model is set.
   */
  @Bindable
  protected NotificationSettingsViewModel mViewModel;

  public final LayoutCenteredTitleToolbarBinding layoutCenteredToolbar;

  public final BrivonorSwitchListItem tliGeneral;

  public final BrivonorSwitchListItem tliInvite;

  public final BrivonorSwitchListItem tliWarning;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and sets how many observable fields the
   * subclass can register.
   */
  protected FragmentNotificationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCenteredTitleToolbarBinding layoutCenteredToolbar,
      BrivonorSwitchListItem tliGeneral, BrivonorSwitchListItem tliInvite,
      BrivonorSwitchListItem tliWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCenteredToolbar = layoutCenteredToolbar;
    this.tliGeneral = tliGeneral;
    this.tliInvite = tliInvite;
    this.tliWarning = tliWarning;
  }

  public abstract void setViewModel(NotificationSettingsViewModel viewModel);

  public NotificationSettingsViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentNotificationSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentNotificationSettingsBinding>inflateInternal(inflater, R.layout.fragment_notification_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: root is null and attachToRoot is false, so the caller attaches the
   * returned root view.
   */
  public static FragmentNotificationSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationSettingsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentNotificationSettingsBinding>inflateInternal(inflater, R.layout.fragment_notification_settings, null, false, component);
  }

  public static FragmentNotificationSettingsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationSettingsBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from fragment_notification_settings.
    return (FragmentNotificationSettingsBinding)bind(component, view, R.layout.fragment_notification_settings);
  }
}

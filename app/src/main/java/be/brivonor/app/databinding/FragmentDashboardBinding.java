/*
 * Abstract binding for the dashboard layout. It exposes ten views as final fields and holds the
 * bound DashboardViewModel. The static inflate and bind methods create a binding for
 * R.layout.fragment_dashboard or attach one to an existing view. Subclasses implement
 * setViewModel, which is where rebinding is requested.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.R;
import be.brivonor.app.ui.components.BatteryLevelCard;
import be.brivonor.app.ui.components.DashboardCircularButton;
import be.brivonor.app.ui.components.DashboardSpeedometer;
import be.brivonor.app.ui.main.dashboard.DashboardViewModel;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final BatteryLevelCard batteryLevelCard;

  @NonNull
  public final DashboardCircularButton dcbAssistModes;

  @NonNull
  public final DashboardCircularButton dcbLights;

  @NonNull
  public final AppCompatImageView ivConnectedType;

  @NonNull
  public final LinearLayout llConnectionStatus;

  @NonNull
  public final LinearLayout llSelectedBrivonor;

  @NonNull
  public final DashboardSpeedometer speedometer;

  @NonNull
  public final TextView tvConnectedType;

  @NonNull
  public final TextView tvReconnectManually;

  @NonNull
  public final TextView tvSelectedBrivonorName;

  /**
   * Only subclass setViewModel writes this field, and getViewModel and the subclass's
   * executeBindings read it; it stays null until a model is set.
   */
  @Bindable
  protected DashboardViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass tracks;
   * FragmentDashboardBindingImpl passes 1, for selectedBrivonor. The views arrive already found
   * and cast by the subclass, in this parameter order.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BatteryLevelCard batteryLevelCard,
      DashboardCircularButton dcbAssistModes,
      DashboardCircularButton dcbLights,
      AppCompatImageView ivConnectedType,
      LinearLayout llConnectionStatus,
      LinearLayout llSelectedBrivonor,
      DashboardSpeedometer speedometer,
      TextView tvConnectedType,
      TextView tvReconnectManually,
      TextView tvSelectedBrivonorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryLevelCard = batteryLevelCard;
    this.dcbAssistModes = dcbAssistModes;
    this.dcbLights = dcbLights;
    this.ivConnectedType = ivConnectedType;
    this.llConnectionStatus = llConnectionStatus;
    this.llSelectedBrivonor = llSelectedBrivonor;
    this.speedometer = speedometer;
    this.tvConnectedType = tvConnectedType;
    this.tvReconnectManually = tvReconnectManually;
    this.tvSelectedBrivonorName = tvSelectedBrivonorName;
  }

  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

  @Nullable
  public DashboardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The parent root supplies layout parameters, and attachToRoot decides whether the inflated view
   * is also added to it; the default binding component is used.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overloads that take a component are marked deprecated; they pass the component through to
   * inflateInternal together with the layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the view gets no parent layout
   * parameters and is not attached anywhere.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from fragment_dashboard, using the
   * default component.
   */
  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding type is created for the view; the result is cast to this
    // type.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}

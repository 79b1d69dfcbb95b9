/*
 * Typed access to the insights_item_users layout: a card, an OverlappingImageView and three
 * TextViews, all non-null, plus a bindable InsightsTabItemViewModel. The view model is stored in
 * mViewModel by the subclass's setViewModel and read back by getViewModel;
 * InsightsItemUsersBindingImpl then uses it in executeBindings. The static factories follow the
 * common pattern: overloads without a component pass DataBindingUtil's default one to the
 * deprecated overloads, which call inflateInternal with R.layout.insights_item_users, and bind
 * wraps an already inflated view.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.R;
import be.brivonor.app.ui.components.OverlappingImageView;
import be.brivonor.app.ui.components.SquareMaterialCardView;
import be.brivonor.app.ui.main.insights.InsightsTabItemViewModel;

public abstract class InsightsItemUsersBinding extends ViewDataBinding {
  @NonNull
  public final SquareMaterialCardView cvAccessLevel;

  @NonNull
  public final OverlappingImageView oivAccessLevelUsers;

  @NonNull
  public final TextView tvAccessLevel;

  @NonNull
  public final TextView tvAccessLevelTitle;

  @NonNull
  public final TextView tvAccessLevelUsers;

  /**
   * Null until setViewModel is called; InsightsItemUsersBindingImpl reads it when binding,
   * treating null as a count of 0.
   */
  @Bindable
  protected InsightsTabItemViewModel mViewModel;

  protected InsightsItemUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareMaterialCardView cvAccessLevel, OverlappingImageView oivAccessLevelUsers,
      TextView tvAccessLevel, TextView tvAccessLevelTitle, TextView tvAccessLevelUsers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAccessLevel = cvAccessLevel;
    this.oivAccessLevelUsers = oivAccessLevelUsers;
    this.tvAccessLevel = tvAccessLevel;
    this.tvAccessLevelTitle = tvAccessLevelTitle;
    this.tvAccessLevelUsers = tvAccessLevelUsers;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; see
   * InsightsItemUsersBindingImpl.
   */
  public abstract void setViewModel(@Nullable InsightsTabItemViewModel viewModel);

  @Nullable
  public InsightsTabItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InsightsItemUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InsightsItemUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root.
    return ViewDataBinding.<InsightsItemUsersBinding>inflateInternal(inflater, R.layout.insights_item_users, root, attachToRoot, component);
  }

  @NonNull
  public static InsightsItemUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InsightsItemUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the view is not attached anywhere.
    return ViewDataBinding.<InsightsItemUsersBinding>inflateInternal(inflater, R.layout.insights_item_users, null, false, component);
  }

  public static InsightsItemUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InsightsItemUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated insights_item_users layout; the result is cast to this type.
    return (InsightsItemUsersBinding)bind(component, view, R.layout.insights_item_users);
  }
}

/*
 * Declares the insights screen's binding, with handles for the nested collapsable toolbar binding,
 * the tab row and the pager, a bindable view model slot, and static factories. All the factories
 * resolve the fragment_insights layout through ViewDataBinding. The subclass supplies the views
 * through the protected constructor, so the references are fixed for the binding's lifetime.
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
import androidx.viewpager2.widget.ViewPager2;

import be.brivonor.app.R;
import be.brivonor.app.ui.main.insights.InsightsViewModel;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_insights: the collapsable toolbar include, the tab row and the pager of
 * insights pages. The view model is only stored; no expression reads it.
 */
public abstract class FragmentInsightsBinding extends ViewDataBinding {
  /**
   * A nested binding object, so the toolbar's own views are reached through it rather than
   * directly.
   */
  @NonNull
  public final LayoutCollapsableToolbarBinding layoutCollapsableToolbar;

  @NonNull
  public final TabLayout tlInsights;

  @NonNull
  public final ViewPager2 vpTaitos;

  /**
   * Filled by the subclass's setViewModel and returned unchanged by getViewModel; it is null until
   * set.
   */
  @Bindable
  protected InsightsViewModel mViewModel;

  protected FragmentInsightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCollapsableToolbarBinding layoutCollapsableToolbar, TabLayout tlInsights,
      ViewPager2 vpTaitos) {
    // The subclass passes 0, so no observable is tracked for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCollapsableToolbar = layoutCollapsableToolbar;
    this.tlInsights = tlInsights;
    this.vpTaitos = vpTaitos;
  }

  public abstract void setViewModel(@Nullable InsightsViewModel viewModel);

  @Nullable
  public InsightsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless one was set
    // app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInsightsBinding>inflateInternal(inflater, R.layout.fragment_insights, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated detached and the caller must add it to a container.
    return ViewDataBinding.<FragmentInsightsBinding>inflateInternal(inflater, R.layout.fragment_insights, null, false, component);
  }

  public static FragmentInsightsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInsightsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_insights; the returned binding is cast to this
    // type.
    return (FragmentInsightsBinding)bind(component, view, R.layout.fragment_insights);
  }
}

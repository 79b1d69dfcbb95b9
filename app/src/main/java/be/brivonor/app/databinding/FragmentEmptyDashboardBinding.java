/*
 * Abstract binding for the empty dashboard layout. It exposes a button, an image and two text
 * views, and holds an EmptyDashboardViewModel. The static inflate and bind methods create or
 * attach the binding for R.layout.fragment_empty_dashboard, and subclasses supply setViewModel.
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
import be.brivonor.app.ui.main.dashboard.empty.EmptyDashboardViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentEmptyDashboardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final AppCompatImageView ivEmptyDashboard;

  @NonNull
  public final MaterialTextView tvEmptyDashboardSubtitle;

  @NonNull
  public final MaterialTextView tvEmptyDashboardTitle;

  /**
   * Written only by subclass setViewModel and returned by getViewModel; it is null until a model
   * is set.
   */
  @Bindable
  protected EmptyDashboardViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots; FragmentEmptyDashboardBindingImpl passes 0.
   */
  protected FragmentEmptyDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnGetStarted,
      AppCompatImageView ivEmptyDashboard,
      MaterialTextView tvEmptyDashboardSubtitle,
      MaterialTextView tvEmptyDashboardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetStarted = btnGetStarted;
    this.ivEmptyDashboard = ivEmptyDashboard;
    this.tvEmptyDashboardSubtitle = tvEmptyDashboardSubtitle;
    this.tvEmptyDashboardTitle = tvEmptyDashboardTitle;
  }

  public abstract void setViewModel(@Nullable EmptyDashboardViewModel viewModel);

  @Nullable
  public EmptyDashboardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The parent root supplies layout parameters, and attachToRoot decides whether the view is added
   * to it; the default component is used.
   */
  @NonNull
  public static FragmentEmptyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads are marked deprecated and pass the component straight to
   * inflateInternal with this layout's id.
   */
  @NonNull
  @Deprecated
  public static FragmentEmptyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmptyDashboardBinding>inflateInternal(inflater, R.layout.fragment_empty_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentEmptyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmptyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEmptyDashboardBinding>inflateInternal(inflater, R.layout.fragment_empty_dashboard, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_empty_dashboard; the layout id picks the binding
   * type, and the result is cast to this class.
   */
  public static FragmentEmptyDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmptyDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEmptyDashboardBinding)bind(component, view, R.layout.fragment_empty_dashboard);
  }
}

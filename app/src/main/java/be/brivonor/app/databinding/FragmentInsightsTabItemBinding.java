/*
 * Declares the binding for one insights page: references to the connect card, its button and the
 * list of insight items, a bindable view model slot, and static factories. The factories resolve
 * fragment_insights_tab_item through ViewDataBinding. The subclass fills the references through
 * the protected constructor, so they are fixed once the binding exists and callers wire behaviour
 * onto them directly.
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
import androidx.recyclerview.widget.RecyclerView;

import be.brivonor.app.R;
import be.brivonor.app.ui.main.insights.InsightsTabItemViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for fragment_insights_tab_item, one page of the insights pager. The view model is only
 * stored; the fragment fills the list and shows or hides the connect card itself.
 */
public abstract class FragmentInsightsTabItemBinding extends ViewDataBinding {
  /**
   * No click handler is attached by the binding; callers set one on this reference.
   */
  @NonNull
  public final MaterialButton btnConnectYourBrivonor;

  @NonNull
  public final MaterialCardView cvConnectYourBrivonor;

  /**
   * The binding sets no adapter on this list, so the owner attaches one.
   */
  @NonNull
  public final RecyclerView rvInsightItems;

  /**
   * Set by the subclass's setViewModel. getViewModel returns it, or null before it is set.
   */
  @Bindable
  protected InsightsTabItemViewModel mViewModel;

  protected FragmentInsightsTabItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnConnectYourBrivonor,
      MaterialCardView cvConnectYourBrivonor, RecyclerView rvInsightItems) {
    // The subclass passes 0 observable slots, so no LiveData is watched for this page.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnectYourBrivonor = btnConnectYourBrivonor;
    this.cvConnectYourBrivonor = cvConnectYourBrivonor;
    this.rvInsightItems = rvInsightItems;
  }

  public abstract void setViewModel(@Nullable InsightsTabItemViewModel viewModel);

  @Nullable
  public InsightsTabItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInsightsTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInsightsTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInsightsTabItemBinding>inflateInternal(inflater, R.layout.fragment_insights_tab_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInsightsTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInsightsTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent and not attached, so the caller places the root.
    return ViewDataBinding.<FragmentInsightsTabItemBinding>inflateInternal(inflater, R.layout.fragment_insights_tab_item, null, false, component);
  }

  public static FragmentInsightsTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInsightsTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_insights_tab_item. The cast assumes the matching
    // binding type is returned.
    return (FragmentInsightsTabItemBinding)bind(component, view, R.layout.fragment_insights_tab_item);
  }
}

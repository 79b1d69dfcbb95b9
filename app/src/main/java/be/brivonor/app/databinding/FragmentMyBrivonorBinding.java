/*
 * Gives a fragment typed, final references to the views of the fragment_my_brivonor layout, plus a
 * slot for its MyBrivonorViewModel. The static inflate methods build a binding from the layout
 * resource, and the bind methods wrap a root that is already inflated. Both go through
 * ViewDataBinding, using the default binding component unless one is passed. A subclass fills
 * every view field through the protected constructor and decides in setViewModel what a new model
 * does, while getViewModel only reads the stored field.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import be.brivonor.app.R;
import be.brivonor.app.ui.components.BrivonorListItem;
import be.brivonor.app.ui.main.mytaito.MyBrivonorViewModel;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract holder for the views of R.layout.fragment_my_brivonor. FragmentMyBrivonorBindingImpl supplies
 * the views and the view-model wiring.
 */
public abstract class FragmentMyBrivonorBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSignOut;

  @NonNull
  public final LayoutCollapsableToolbarBinding layoutCollapsableToolbar;

  @NonNull
  public final RecyclerView rvTaitos;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final BrivonorListItem tliNotifications;

  @NonNull
  public final BrivonorListItem tliPassword;

  @NonNull
  public final BrivonorListItem tliPersonalInfo;

  @NonNull
  public final BrivonorListItem tliPrivacy;

  @NonNull
  public final BrivonorListItem tliTerms;

  /**
   * Holds the model last handed to setViewModel; it stays null until then, so callers of
   * getViewModel must handle null.
   */
  @Bindable
  protected MyBrivonorViewModel mViewModel;

  /**
   * Five parameters share the BrivonorListItem type, so swapping two of them still compiles but wires
   * the wrong row. Keep the subclass's arguments in this exact order.
   */
  protected FragmentMyBrivonorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSignOut, LayoutCollapsableToolbarBinding layoutCollapsableToolbar,
      RecyclerView rvTaitos, SwipeRefreshLayout swipeRefreshLayout,
      BrivonorListItem tliNotifications, BrivonorListItem tliPassword, BrivonorListItem tliPersonalInfo,
      BrivonorListItem tliPrivacy, BrivonorListItem tliTerms) {
    // Hands the binding component, the root view and the count of observed local fields to
    // ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignOut = btnSignOut;
    this.layoutCollapsableToolbar = layoutCollapsableToolbar;
    this.rvTaitos = rvTaitos;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tliNotifications = tliNotifications;
    this.tliPassword = tliPassword;
    this.tliPersonalInfo = tliPersonalInfo;
    this.tliPrivacy = tliPrivacy;
    this.tliTerms = tliTerms;
  }

  /**
   * FragmentMyBrivonorBindingImpl stores the argument in mViewModel, which is what getViewModel
   * later returns.
   */
  public abstract void setViewModel(@Nullable MyBrivonorViewModel viewModel);

  @Nullable
  public MyBrivonorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component from DataBindingUtil, then defers to the four-argument
    // overload, so both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_my_brivonor with root as the parent for layout parameters; with
    // attachToRoot false the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentMyBrivonorBinding>inflateInternal(inflater, R.layout.fragment_my_brivonor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBrivonorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, forwards to the overload that inflates a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is attached nowhere and the caller
    // decides where it goes.
    return ViewDataBinding.<FragmentMyBrivonorBinding>inflateInternal(inflater, R.layout.fragment_my_brivonor, null, false, component);
  }

  public static FragmentMyBrivonorBinding bind(@NonNull View view) {
    // Uses the default component, for a view that was already inflated from fragment_my_brivonor.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBrivonorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_my_brivonor layout, because the cast assumes the
    // returned binding was built for it.
    return (FragmentMyBrivonorBinding)bind(component, view, R.layout.fragment_my_brivonor);
  }
}

/*
 * Declares the find-my screen's binding: public handles for the nested toolbar and sheet bindings
 * and for the map container, a bindable view model slot, and static factories. Every inflate and
 * bind overload funnels into ViewDataBinding with the fragment_find_my_brivonor layout id. The
 * concrete binding returned there supplies the view references through the protected constructor,
 * so they are fixed once the binding exists.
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
import androidx.fragment.app.FragmentContainerView;

import be.brivonor.app.R;
import be.brivonor.app.ui.main.insights.findmytaito.FindMyBrivonorViewModel;

/**
 * Binding for fragment_find_my_brivonor. The root is a CoordinatorLayout; bottomSheet binds the
 * included sheet, whose root carries the BottomSheetBehavior, and fragmentMap hosts the
 * SupportMapFragment. The view model is only stored.
 */
public abstract class FragmentFindMyBrivonorBinding extends ViewDataBinding {
  /**
   * This is a nested binding object for the included sheet layout, not a plain view, so the
   * sheet's own views are reached through it.
   */
  @NonNull
  public final ModalBottomSheetFindMyBrivonorBinding bottomSheet;

  @NonNull
  public final FragmentContainerView fragmentMap;

  @NonNull
  public final LayoutCenteredTitleToolbarBinding layoutCenteredToolbar;

  /**
   * Written only by the subclass's setViewModel. getViewModel returns it as stored, and it is null
   * until set.
   */
  @Bindable
  protected FindMyBrivonorViewModel mViewModel;

  protected FragmentFindMyBrivonorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ModalBottomSheetFindMyBrivonorBinding bottomSheet,
      FragmentContainerView fragmentMap, LayoutCenteredTitleToolbarBinding layoutCenteredToolbar) {
    // _localFieldCount tells the base class how many observable slots the subclass tracks; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.fragmentMap = fragmentMap;
    this.layoutCenteredToolbar = layoutCenteredToolbar;
  }

  public abstract void setViewModel(@Nullable FindMyBrivonorViewModel viewModel);

  @Nullable
  public FindMyBrivonorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFindMyBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindMyBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFindMyBrivonorBinding>inflateInternal(inflater, R.layout.fragment_find_my_brivonor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindMyBrivonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindMyBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied and
    // the caller must attach the root itself.
    return ViewDataBinding.<FragmentFindMyBrivonorBinding>inflateInternal(inflater, R.layout.fragment_find_my_brivonor, null, false, component);
  }

  public static FragmentFindMyBrivonorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindMyBrivonorBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout. The cast assumes the returned binding
    // belongs to fragment_find_my_brivonor.
    return (FragmentFindMyBrivonorBinding)bind(component, view, R.layout.fragment_find_my_brivonor);
  }
}

/*
 * Holds typed references to the four views of the onboarding activity layout: an app bar, its
 * toolbar, a fragment container and the root constraint layout. Static factories produce instances
 * of it. Each inflate overload either supplies the default DataBindingUtil component or takes one
 * explicitly, then hands the layout id to ViewDataBinding.inflateInternal, while bind wraps a view
 * that is already inflated. A subclass passes the resolved views to the protected constructor,
 * which stores them in final fields, so the references never change after construction.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import be.brivonor.app.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayoutOnboarding;

  @NonNull
  public final ConstraintLayout containerOnboarding;

  @NonNull
  public final FragmentContainerView navHostFragmentOnboarding;

  @NonNull
  public final MaterialToolbar topAppBarOnboarding;

  /**
   * The view arguments are stored as given. The shown subclass resolves them from the inflated
   * hierarchy first and passes 0 for _localFieldCount, which matches its onFieldChange always
   * returning false.
   */
  protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayoutOnboarding, ConstraintLayout containerOnboarding,
      FragmentContainerView navHostFragmentOnboarding, MaterialToolbar topAppBarOnboarding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayoutOnboarding = appBarLayoutOnboarding;
    this.containerOnboarding = containerOnboarding;
    this.navHostFragmentOnboarding = navHostFragmentOnboarding;
    this.topAppBarOnboarding = topAppBarOnboarding;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component from DataBindingUtil so callers need not pass one.
    // attachToRoot decides whether the new hierarchy is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, because the component overload below passes a null root and
    // false. The caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, null, false, component);
  }

  public static ActivityOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the inherited bind can pick the binding class for the view, then
    // casts the result back to this type.
    return (ActivityOnboardingBinding)bind(component, view, R.layout.activity_onboarding);
  }
}

/*
 * Concrete binding for the onboarding layout: it resolves the four views by index from the
 * inflated hierarchy and keeps a dirty-flag word that marks when a rebind is pending. No variables
 * are bound, so executeBindings only clears the flags, and invalidateAll and hasPendingBindings
 * drive that one flag through the ViewDataBinding rebind cycle.
 */
package be.brivonor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.R;

public class ActivityOnboardingBindingImpl extends ActivityOnboardingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slot 0, which the constructor casts to the
    // root ConstraintLayout, has no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayoutOnboarding, 1);
    sViewsWithIds.put(R.id.topAppBarOnboarding, 2);
    sViewsWithIds.put(R.id.nav_host_fragment_onboarding, 3);
  }

  public ActivityOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and returns an array of 4 views: indices 1 to 3 come from
    // sViewsWithIds and index 0 is the container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityOnboardingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.fragment.app.FragmentContainerView) bindings[3]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        );
    // The container's tag is cleared after mapping, setRootTag then ties root to this binding, and
    // invalidateAll schedules the first rebind.
    this.containerOnboarding.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this layout defines, and it marks a full rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing to zero makes hasPendingBindings return false until invalidateAll sets the flag
    // again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Concrete binding for fragment_my_brivonor. The public constructor collects the layout's views
 * into an array of eleven slots, the private one casts each slot into the base class fields, and
 * invalidateAll schedules a first pass. executeBindings then pushes the only bound value, the
 * trailing text of the list item held in slot 1. A long of dirty bits, guarded by synchronizing on
 * the binding, records whether that pass is still owed; no model property feeds any view.
 */
package be.brivonor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.BR;
import be.brivonor.app.R;

public class FragmentMyBrivonorBindingImpl extends FragmentMyBrivonorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_collapsable_toolbar, 2);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
    sViewsWithIds.put(R.id.rvTaitos, 4);
    sViewsWithIds.put(R.id.tliPersonalInfo, 5);
    sViewsWithIds.put(R.id.tliPassword, 6);
    sViewsWithIds.put(R.id.tliNotifications, 7);
    sViewsWithIds.put(R.id.tliPrivacy, 8);
    sViewsWithIds.put(R.id.tliTerms, 9);
    sViewsWithIds.put(R.id.btnSignOut, 10);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final be.brivonor.app.ui.components.BrivonorListItem mboundView1;

  /**
   * Starts with every bit set, so hasPendingBindings reports true from construction on;
   * invalidateAll then narrows the value to bit 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentMyBrivonorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentMyBrivonorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order decides which same-typed row each field gets: tliNotifications comes from slot 7,
    // tliPassword from 6 and tliPersonalInfo from 5, matching the ids mapped above. The toolbar
    // slot is wrapped in its own binding only when present, otherwise null is passed.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (bindings[2] != null) ? be.brivonor.app.databinding.LayoutCollapsableToolbarBinding.bind((android.view.View) bindings[2]) : null
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        , (be.brivonor.app.ui.components.BrivonorListItem) bindings[7]
        , (be.brivonor.app.ui.components.BrivonorListItem) bindings[6]
        , (be.brivonor.app.ui.components.BrivonorListItem) bindings[5]
        , (be.brivonor.app.ui.components.BrivonorListItem) bindings[8]
        , (be.brivonor.app.ui.components.BrivonorListItem) bindings[9]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the tags on the two views captured by slot rather than by id, once they are held in
    // fields.
    this.mboundView0.setTag(null);
    this.mboundView1 = (be.brivonor.app.ui.components.BrivonorListItem) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the only bit executeBindings tests, so setting it is what makes the next pass
        // do work.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts, including the all-ones starting value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true only for BR.viewModel; an object of another type under that id fails on the
    // cast with a ClassCastException.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((be.brivonor.app.ui.main.mytaito.MyBrivonorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable be.brivonor.app.ui.main.mytaito.MyBrivonorViewModel ViewModel) {
    // Stores the reference without setting a dirty bit or requesting a rebind; no view reads from
    // it.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so no observable is registered and there is never a
    // change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so bits set by a concurrent invalidateAll land
    // in the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs only when bit 0x2 was set, and writes the literal string "1.0.3" as the row's trailing
    // text; repeated passes write the same value.
    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView1.setTrailingText("1.0.3");
    }
  }
}

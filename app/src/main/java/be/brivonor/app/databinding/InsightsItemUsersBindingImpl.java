/*
 * Concrete binding for the users item, where one expression is bound: the view model's
 * visibleUsersCount feeds the maximum image count of oivAccessLevelUsers. setViewModel stores the
 * model, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings
 * takes a snapshot of the bits under the lock, clears them, and if either bit is set reads the
 * count (0 for a null model) and calls setMaxImages. Changes inside the model are not observed, so
 * a new count only reaches the view after setViewModel or invalidateAll.
 */
package be.brivonor.app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.BR;
import be.brivonor.app.R;

public class InsightsItemUsersBindingImpl extends InsightsItemUsersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressLint("SparseIntArray")
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvAccessLevel, 2);
        sViewsWithIds.put(R.id.tvAccessLevel, 3);
        sViewsWithIds.put(R.id.tvAccessLevelUsers, 4);
        // Slot 1 is missing from this map; the constructor still reads oivAccessLevelUsers from
        // bindings[1] and clears its tag.
        sViewsWithIds.put(R.id.tvAccessLevelTitle, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public InsightsItemUsersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InsightsItemUsersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (be.brivonor.app.ui.components.SquareMaterialCardView) bindings[2]
            , (be.brivonor.app.ui.components.OverlappingImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oivAccessLevelUsers.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending bit 0x1 is replaced, but 0x2 alone still passes
                // the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted; other ids return false. A value of another type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((be.brivonor.app.ui.main.insights.InsightsTabItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable be.brivonor.app.ui.main.insights.InsightsTabItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending invalidate-all bit, e.g. 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setViewModel during the pass sets a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVisibleUsersCount = 0;
        // Read once into a local so the null check and the getter use the same instance.
        be.brivonor.app.ui.main.insights.InsightsTabItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visibleUsersCount
                    viewModelVisibleUsersCount = viewModel.getVisibleUsersCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model this passes 0.
            this.oivAccessLevelUsers.setMaxImages(viewModelVisibleUsersCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

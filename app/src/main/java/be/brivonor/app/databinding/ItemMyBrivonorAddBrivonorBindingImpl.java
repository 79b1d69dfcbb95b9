/*
 * Concrete binding that maps the item_my_brivonor_add_brivonor views and applies the click
 * listener to the root layout. The setter records the value, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and reapplies the listener
 * when either that bit or the full-rebind bit 0x2 is set.
 */
package be.brivonor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.BR;
import be.brivonor.app.R;

public class ItemMyBrivonorAddBrivonorBindingImpl extends ItemMyBrivonorAddBrivonorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: the title goes to slot 1 and the subtitle
        // to slot 2, while slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvSubtitle, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMyBrivonorAddBrivonorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root and the two text views; the casts in the private constructor
        // depend on these indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMyBrivonorAddBrivonorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones starting value; 0x2 alone still passes
                // the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id must match the id passed to notifyPropertyChanged below. Any other id returns
        // false so the caller knows it was not handled.
        if (BR.addBrivonorClickListener == variableId) {
            setAddBrivonorClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddBrivonorClickListener(@Nullable android.view.View.OnClickListener AddBrivonorClickListener) {
        this.mAddBrivonorClickListener = AddBrivonorClickListener;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so a
            // set made during a pass leaves its bit for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.addBrivonorClickListener);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener addBrivonorClickListener = mAddBrivonorClickListener;
        // 0x3 is the listener bit 0x1 plus the full-rebind bit 0x2, so either a new listener or
        // invalidateAll reapplies it.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOnClickListener(addBrivonorClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addBrivonorClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for item_my_brivonor_brivonor that writes the Brivonor's name into tvName and
 * sets the click listener on the card root. Each setter stores its value, sets its own dirty bit
 * and requests a rebind. executeBindings takes and clears the bits under the lock, then touches
 * only the views whose bits are set. invalidateAll sets the 0x4 bit, which both checks include, so
 * the first pass after construction applies the name and the listener together.
 */
package be.brivonor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.BR;
import be.brivonor.app.R;

public class ItemMyBrivonorBrivonorBindingImpl extends ItemMyBrivonorBrivonorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views with no bound expression are found by id here. tvName and the card root reach
        // slots 1 and 0 through the layout's binding tags, which the constructor clears with
        // setTag(null).
        sViewsWithIds.put(R.id.clBluetooth, 2);
        sViewsWithIds.put(R.id.ivConnectedType, 3);
        sViewsWithIds.put(R.id.ivBrivonor, 4);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemMyBrivonorBrivonorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: card root, tvName, clBluetooth, ivConnectedType and ivBrivonor; the casts
        // below rely on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMyBrivonorBrivonorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just the full-rebind bit.
                mDirtyFlags = 0x4L;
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
        // These ids must match the ids the setters pass to notifyPropertyChanged.
        if (BR.brivonor == variableId) {
            setBrivonor((be.brivonor.app.data.entities.Brivonor) variable);
        }
        else if (BR.brivonorClickListener == variableId) {
            setBrivonorClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrivonor(@Nullable be.brivonor.app.data.entities.Brivonor Brivonor) {
        // Stores the reference only; the view changes on the pass that requestRebind schedules,
        // not here.
        this.mBrivonor = Brivonor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.brivonor);
        super.requestRebind();
    }

    @Override
    public void setBrivonorClickListener(@Nullable android.view.View.OnClickListener BrivonorClickListener) {
        this.mBrivonorClickListener = BrivonorClickListener;
        synchronized(this) {
            // Bit 0x2 is tested only by the listener block, so a new listener leaves tvName
            // untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.brivonorClickListener);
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
            // Because the flags are cleared under the lock, a setter that runs during this pass
            // sets its bit again and triggers another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        be.brivonor.app.data.entities.Brivonor brivonor = mBrivonor;
        android.view.View.OnClickListener brivonorClickListener = mBrivonorClickListener;
        // Stays null when brivonor is null, so tvName is then set to null text rather than left
        // stale.
        java.lang.String brivonorName = null;

        // 0x5 is the brivonor bit 0x1 plus the full-rebind bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                if (brivonor != null) {
                    // read brivonor.name
                    brivonorName = brivonor.getName();
                }
        }
        // 0x6 is the listener bit 0x2 plus 0x4. After setBrivonor alone the flags are 0x1, 0x1 & 0x6
        // is 0, and the click listener is not reapplied.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setOnClickListener(brivonorClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: after setBrivonor and setBrivonorClickListener the flags are 0x3. 0x3 & 0x5
            // is 1, so the name is written, and 0x3 & 0x6 is 2, so the listener is set too.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, brivonorName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brivonor
        flag 1 (0x2L): brivonorClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}

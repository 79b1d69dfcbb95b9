/*
 * Concrete binding for the register password layout that locates its nine views with ids and
 * stores the view model without binding any expression to it. The constructor fills the base
 * fields from the mapBindings array and schedules one pass. executeBindings only clears the dirty
 * flags, so this class changes no view after construction.
 */
package be.brivonor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.BR;
import be.brivonor.app.R;

public class FragmentRegisterPasswordBindingImpl extends FragmentRegisterPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 1 to 9 and slot 0 is the root, so mapBindings is asked for 10
        // slots.
        sViewsWithIds.put(R.id.tvRegisterPasswordTitle, 1);
        sViewsWithIds.put(R.id.tvRegisterPasswordSubtitle, 2);
        sViewsWithIds.put(R.id.tilRegisterPassword, 3);
        sViewsWithIds.put(R.id.etRegisterPassword, 4);
        sViewsWithIds.put(R.id.tilRegisterPasswordConfirmation, 5);
        sViewsWithIds.put(R.id.etRegisterPasswordConfirmation, 6);
        sViewsWithIds.put(R.id.swTermsAndConditions, 7);
        sViewsWithIds.put(R.id.tvTermsAndConditions, 8);
        sViewsWithIds.put(R.id.btnRegisterPassword, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentRegisterPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing from the view model is observed here.
        super(bindingComponent, root, 0
            , (be.brivonor.app.ui.components.LoadingButton) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the root's layout tag before setRootTag stores this binding on the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit in the flag mapping; assigning it replaces any
                // earlier bits.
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
        // Accepts only the viewModel id; for any other id it returns false and leaves the state
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((be.brivonor.app.ui.onboarding.register.password.RegisterPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable be.brivonor.app.ui.onboarding.register.password.RegisterPasswordViewModel ViewModel) {
        // Only stores the reference: no flag is set, no change is notified and no rebind is
        // requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock; the copied value is not used further
            // because there is nothing to bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

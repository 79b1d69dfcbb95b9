/*
 * Concrete binding for fragment_change_password. mapBindings fills a five-slot array: the root
 * plus the four ids in sViewsWithIds. The included toolbar slot is wrapped in its own binding, and
 * the private constructor hands the slots to the superclass in that class's parameter order.
 * setVariable accepts the single variable, viewModel, but no expression reads it, so
 * executeBindings only clears the dirty flags.
 */
package be.brivonor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.BR;
import be.brivonor.app.R;

public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout order: toolbar 1, old password 2, new password 3, confirmation
        // 4.
        sViewsWithIds.put(R.id.layoutCenteredToolbar, 1);
        sViewsWithIds.put(R.id.tilOldPassword, 2);
        sViewsWithIds.put(R.id.tilNewPassword, 3);
        sViewsWithIds.put(R.id.tilNewPasswordConfirmation, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the text fields in name order, not slot order: new password comes
        // from slot 3, confirmation from slot 4 and old password from slot 2. An empty toolbar
        // slot yields null instead of a call to bind.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? be.brivonor.app.databinding.LayoutCenteredTitleToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1, the catch-all flag; flag 0 for viewModel is never set, because
                // setViewModel marks nothing dirty.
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
        // Only BR.viewModel (13) is known here; any other id returns false, telling the caller the
        // variable was not set.
        if (BR.viewModel == variableId) {
            setViewModel((be.brivonor.app.ui.main.mytaito.password.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable be.brivonor.app.ui.main.mytaito.password.ChangePasswordViewModel ViewModel) {
        // Only stored: no expression in the layout reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Drives the password screen's login button from the LiveData<Boolean> returned by
 * LoginPasswordViewModel.getLoading. State changes become bits in mDirtyFlags under the object
 * lock: 0x2 for a new model, 0x1 for a LiveData change and 0x4 from invalidateAll. setViewModel
 * and invalidateAll call requestRebind. executeBindings consumes the bits, re-registers the
 * current LiveData as observed field 0 and hands the unboxed value to BindingsKt.bindingLoading.
 * The other five views are only resolved by slot and given no expressions.
 */
package be.brivonor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.BR;
import be.brivonor.app.R;

public class FragmentLoginPasswordBindingImpl extends FragmentLoginPasswordBinding {

    /**
     * Null because no other layouts are included here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for mapBindings. Slots 0 and 1 (root and button) are located through
     * binding tags, leaving slots 2 to 6 listed by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPasswordTitle, 2);
        sViewsWithIds.put(R.id.tvPasswordSubtitle, 3);
        sViewsWithIds.put(R.id.tilLoginPassword, 4);
        sViewsWithIds.put(R.id.etLoginPassword, 5);
        sViewsWithIds.put(R.id.tvPasswordForgotten, 6);
    }
    /**
     * Root ConstraintLayout from slot 0, kept so its mapping tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLoginPasswordBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 covers the root, the button and the five id slots 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLoginPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 matches the single field registered in executeBindings. The argument order
        // follows the base constructor, so, for example, slot 6 goes fourth as
        // tvPasswordForgotten.
        super(bindingComponent, root, 1
            , (be.brivonor.app.ui.components.LoadingButton) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Removes the tags used only to find the button and root during mapping. setRootTag then
        // attaches this binding to root.
        this.btnLoginPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass even if no model is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x4. That bit is within the 0x7 mask, so the
                // next pass recomputes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so a binding that has never run reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the same id that setViewModel notifies. Any other id returns false,
        // meaning the variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((be.brivonor.app.ui.onboarding.login.password.LoginPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable be.brivonor.app.ui.onboarding.login.password.LoginPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits already pending, such as 0x1 from an earlier LiveData change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // notifyPropertyChanged tells any observers of BR.viewModel first, then a rebind is
        // requested for the views.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only index 0 is registered, so this is the loading LiveData. Other indices
                // return false and cause no rebind.
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // A LiveData update reports BR._all. The method returns true so the base class schedules a
        // pass with bit 0x1 set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a change that lands mid-pass leaves its own bit
        // for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGetValue = false;
        be.brivonor.app.ui.onboarding.login.password.LoginPasswordViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValueJavaLangBoolean = null;

        // Each of the three flags leads to the same full recomputation.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // With a null model this passes null and stops observing the previous LiveData.
                // Otherwise it switches field 0 to the new one.
                updateLiveDataRegistration(0, viewModelLoading);


                // If the model, its LiveData or the value is null, the Boolean stays null and
                // safeUnbox yields false.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValueJavaLangBoolean = viewModelLoading.getValue();
                }


                // read safeUnbox(viewModel.loading.getValue())
                viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValueJavaLangBoolean);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives false on the first pass when no model is set yet, so the button starts out
            // not loading.
            be.brivonor.app.BindingsKt.bindingLoading(this.btnLoginPassword, viewModelLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

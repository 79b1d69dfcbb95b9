/*
 * Implements the add-user sheet binding: it maps the inflated views into an array, records what
 * needs rebinding as bits in mDirtyFlags, and applies values in executeBindings. Setting the view
 * model, a change in the view model's loading LiveData, or invalidateAll each set bits.
 * executeBindings then reads the loading value to drive the send button and, after a full
 * invalidation, fills the included guest-rights button with fixed strings and the GUEST right. The
 * included binding shares this binding's lifecycle owner and is rebound at the end of each pass.
 */
package be.brivonor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.BR;
import be.brivonor.app.R;

public class ModalBottomSheetAddUserBindingImpl extends ModalBottomSheetAddUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ten slots are the root (0), btnSendInvite (1), the included rights button (2) and
        // the seven id-mapped views (3 to 9); the include entry places add_user_rights_button
        // under the view at index 0, bound into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"add_user_rights_button"},
            new int[] {2},
            new int[] {be.brivonor.app.R.layout.add_user_rights_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(be.brivonor.app.R.id.layoutCenteredToolbar, 3);
        sViewsWithIds.put(be.brivonor.app.R.id.ivClose, 4);
        sViewsWithIds.put(be.brivonor.app.R.id.tvTitle, 5);
        sViewsWithIds.put(be.brivonor.app.R.id.tvSubtitle, 6);
        sViewsWithIds.put(be.brivonor.app.R.id.tilEmailAddress, 7);
        sViewsWithIds.put(be.brivonor.app.R.id.etEmail, 8);
        sViewsWithIds.put(be.brivonor.app.R.id.tvRightsTitle, 9);
    }
    /**
     * Bits: 0x1 loading LiveData changed, 0x2 included binding changed, 0x4 view model set, 0x8
     * full invalidation; the all-ones start value lasts only until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModalBottomSheetAddUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ModalBottomSheetAddUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: slot 0 is the loading LiveData and slot 1 the included
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (be.brivonor.app.databinding.AddUserRightsButtonBinding) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        setContainedBinding(this.btnGuestRights);
        // btnSendInvite and clAddUser are not in sViewsWithIds; their tags are reset to null once
        // the mapping has located them.
        this.btnSendInvite.setTag(null);
        this.clAddUser.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than OR-ing it, so other pending bits are dropped; 0x8 lies
                // inside the 0xd mask, so the loading branch still runs on the next pass.
                mDirtyFlags = 0x8L;
        }
        btnGuestRights.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (btnGuestRights.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the same id setViewModel passes to notifyPropertyChanged. Any other id is
        // ignored and reported as not set.
        if (BR.viewModel == variableId) {
            setViewModel((be.brivonor.app.ui.main.mytaito.detail.AddUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable be.brivonor.app.ui.main.mytaito.detail.AddUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets LiveData observed by the included binding follow the same
        // lifecycle.
        btnGuestRights.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading LiveData registered in executeBindings and 1 the included
        // binding; each handler sets its bit only for BR._all, and any other id returns false with
        // no flag changed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBtnGuestRights((be.brivonor.app.databinding.AddUserRightsButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnGuestRights(be.brivonor.app.databinding.AddUserRightsButtonBinding BtnGuestRights, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving while this pass runs
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        be.brivonor.app.ui.main.mytaito.detail.AddUserViewModel viewModel = mViewModel;
        boolean viewModelLoadingGetValueInverse = false;
        java.lang.Boolean viewModelLoadingGetValue = null;

        // 0xd is 0x1, 0x4 and 0x8: a loading change, a new view model or a full invalidation each
        // re-read loading.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Registers the current LiveData as local field 0 so its later changes reach
                // onChangeViewModelLoading; null is passed when there is no view model.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read !viewModel.loading.getValue()
                viewModelLoadingGetValueInverse = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        }
        // Only full invalidation sets the guest button's texts and right; setting a new view model
        // does not re-run this block.
        if ((dirtyFlags & 0x8L) != 0) {

            btnGuestRights.setTitle(getRoot().getContext().getString(R.string.my_brivonor_detail_add_user_guest_title));
            btnGuestRights.setDescription(getRoot().getContext().getString(R.string.my_brivonor_detail_add_user_guest_description));
            be.brivonor.app.ui.main.mytaito.detail.AddUserViewModel.Rights btnGuestRightsRights = be.brivonor.app.ui.main.mytaito.detail.AddUserViewModel.Rights.GUEST;
            btnGuestRights.setSelectedRight(btnGuestRightsRights);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            be.evrorio.core.BindingAdaptersKt.enabledIf(this.btnSendInvite, viewModelLoadingGetValueInverse);
        }
        // Runs the included binding's pending work in this same pass, after its title, description
        // and right were just set.
        executeBindingsOn(btnGuestRights);
    }
}

/*
 * Keeps the detail screen's views in step with a view model that exposes four LiveData values:
 * loading, the brivonor with its users and invites, isOwner and isEditMode. setViewModel,
 * invalidateAll and the LiveData observers only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the lock on this, reads only the values
 * whose bits are set, and re-registers the LiveData observers. It then passes visibility flags to
 * goneUnless and the brivonor name to setText. The constructor finishes with invalidateAll, so the
 * first pass reads and observes every value.
 */
package be.brivonor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.BR;
import be.brivonor.app.R;

public class FragmentMyBrivonorDetailBindingImpl extends FragmentMyBrivonorDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 10 to 25 of the bindings array for views that no expression
        // touches. Slots 0 to 9 are filled by mapBindings without this table, and the constructor
        // clears the tags of exactly those ten views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutCenteredToolbar, 10);
        sViewsWithIds.put(R.id.clTop, 11);
        sViewsWithIds.put(R.id.clPicture, 12);
        sViewsWithIds.put(R.id.ivBrivonorBackground, 13);
        sViewsWithIds.put(R.id.ivBrivonor, 14);
        sViewsWithIds.put(R.id.llBluetoothConnection, 15);
        sViewsWithIds.put(R.id.ivConnectedType, 16);
        sViewsWithIds.put(R.id.tvConnectedType, 17);
        sViewsWithIds.put(R.id.tvChangeName, 18);
        sViewsWithIds.put(R.id.tilBrivonorName, 19);
        sViewsWithIds.put(R.id.clUsers, 20);
        sViewsWithIds.put(R.id.tvUsers, 21);
        sViewsWithIds.put(R.id.mcvUsers, 22);
        sViewsWithIds.put(R.id.rvUsers, 23);
        sViewsWithIds.put(R.id.tbAddUser, 24);
        sViewsWithIds.put(R.id.btnDeleteBrivonor, 25);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.google.android.material.progressindicator.CircularProgressIndicator mboundView2;

    public FragmentMyBrivonorDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array and must exceed the highest slot used, 25, or
        // mapBindings has nowhere to put the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentMyBrivonorDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields and matches ids 0 to 3 in onFieldChange.
        // The casts must follow the superclass constructor's parameter order. Slot 10 is wrapped
        // with LayoutCenteredTitleToolbarBinding.bind, and the toolbar binding is null when that
        // view is absent.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (bindings[10] != null) ? be.brivonor.app.databinding.LayoutCenteredTitleToolbarBinding.bind((android.view.View) bindings[10]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (be.brivonor.app.ui.components.BrivonorButton) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            );
        // The tags on slots 0 to 9 have already served mapBindings, so they are cleared here.
        // setRootTag links root to this binding, and invalidateAll must come last because every
        // view field has to be assigned before a pass can run.
        this.clBrivonorInfo.setTag(null);
        this.clBrivonorInfoInput.setTag(null);
        this.etBrivonorName.setTag(null);
        this.groupDetails.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[2];
        this.mboundView2.setTag(null);
        this.mcvAddUserBtn.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tvDeleteSelected.setTag(null);
        this.tvBrivonorName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending bits. This is harmless because
                // 0x20 is in every read and apply mask, so the next pass redoes all blocks anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the 0xffffffffffffffff start value before the
            // first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only variable id this binding accepts. Any other id returns false,
        // so the caller can tell it was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((be.brivonor.app.ui.main.mytaito.detail.MyBrivonorDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable be.brivonor.app.ui.main.mytaito.detail.MyBrivonorDetailViewModel ViewModel) {
        // The field is written outside the lock, and only the 0x10 bit is set inside it.
        // notifyPropertyChanged tells observers of this binding, and requestRebind schedules
        // executeBindings, which rereads all four LiveData through the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings: 0
        // loading, 1 brivonor, 2 owner, 3 edit. Returning true marks the binding for a rebind.
        // Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBrivonorWithUsersAndInvites((androidx.lifecycle.LiveData<be.brivonor.app.data.entities.relations.BrivonorWithUsersAndInvites>) object, fieldId);
            case 2 :
                return onChangeViewModelIsOwner((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsEditMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-value change (BR._all) sets the loading bit. Any other field id is ignored
        // and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrivonorWithUsersAndInvites(androidx.lifecycle.LiveData<be.brivonor.app.data.entities.relations.BrivonorWithUsersAndInvites> ViewModelBrivonorWithUsersAndInvites, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOwner(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOwner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEditMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared together under the lock. A change that arrives during
        // this pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null or false. An apply block below uses the same mask as its read
        // block, so a view never receives a default that was left unread.
        boolean viewModelIsEditModeGetValueInverse = false;
        java.lang.Boolean viewModelIsEditModeGetValue = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingGetValueBoolean = false;
        java.lang.String viewModelBrivonorWithUsersAndInvitesGetValueBrivonorGetName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEditMode = null;
        boolean viewModelIsOwnerGetValueBooleanViewModelIsEditModeGetValueInverseBooleanFalse = false;
        java.lang.Boolean viewModelIsOwnerGetValue = null;
        boolean viewModelIsOwnerGetValueBoolean = false;
        boolean viewModelLoadingGetValueInverse = false;
        be.brivonor.app.data.entities.relations.BrivonorWithUsersAndInvites viewModelBrivonorWithUsersAndInvitesGetValue = null;
        boolean viewModelIsEditModeGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsOwner = null;
        be.brivonor.app.ui.main.mytaito.detail.MyBrivonorDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<be.brivonor.app.data.entities.relations.BrivonorWithUsersAndInvites> viewModelBrivonorWithUsersAndInvites = null;
        be.brivonor.app.data.entities.Brivonor viewModelBrivonorWithUsersAndInvitesGetValueBrivonor = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;

        // 0x3f covers every input bit: loading 0x1, brivonor 0x2, owner 0x4, edit 0x8, view model
        // 0x10 and invalidateAll 0x20. Each block below combines its own bit with 0x30, so
        // replacing the view model or invalidating rereads everything.
        if ((dirtyFlags & 0x3fL) != 0) {


            // safeUnbox turns a null loading value into false. With no view model or no value yet,
            // groupDetails gets true and the progress indicator gets false.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Moves the id 0 observer to the current LiveData, or clears it when viewModel
                    // is null. Later emissions then arrive in onFieldChange as case 0.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingGetValueInverse = !viewModelLoadingGetValueBoolean;
            }
            // Runs on a brivonor change (0x2), a new view model or invalidateAll. It is the only
            // place the name is read.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brivonorWithUsersAndInvites
                        viewModelBrivonorWithUsersAndInvites = viewModel.getBrivonorWithUsersAndInvites();
                    }
                    updateLiveDataRegistration(1, viewModelBrivonorWithUsersAndInvites);


                    // Each step from view model to LiveData, value, brivonor and name is
                    // null-checked. Any gap leaves the name null, and both the edit field and the
                    // label receive it.
                    if (viewModelBrivonorWithUsersAndInvites != null) {
                        // read viewModel.brivonorWithUsersAndInvites.getValue()
                        viewModelBrivonorWithUsersAndInvitesGetValue = viewModelBrivonorWithUsersAndInvites.getValue();
                    }


                    if (viewModelBrivonorWithUsersAndInvitesGetValue != null) {
                        // read viewModel.brivonorWithUsersAndInvites.getValue().brivonor
                        viewModelBrivonorWithUsersAndInvitesGetValueBrivonor = viewModelBrivonorWithUsersAndInvitesGetValue.getBrivonor();
                    }


                    if (viewModelBrivonorWithUsersAndInvitesGetValueBrivonor != null) {
                        // read viewModel.brivonorWithUsersAndInvites.getValue().brivonor.name
                        viewModelBrivonorWithUsersAndInvitesGetValueBrivonorGetName = viewModelBrivonorWithUsersAndInvitesGetValueBrivonor.getName();
                    }
            }
            // The mask includes the edit bit 0x8 as well as owner 0x4, because the add-user card
            // depends on both values.
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOwner()
                        viewModelIsOwner = viewModel.isOwner();
                    }
                    updateLiveDataRegistration(2, viewModelIsOwner);


                    if (viewModelIsOwner != null) {
                        // read viewModel.isOwner().getValue()
                        viewModelIsOwnerGetValue = viewModelIsOwner.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOwner().getValue())
                    viewModelIsOwnerGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOwnerGetValue);
                if((dirtyFlags & 0x3cL) != 0) {
                    // The owner result chooses local bit 0x80 (true) or 0x40 (false). These bits
                    // never reach mDirtyFlags. Only 0x80 triggers the extra edit-mode read below.
                    if(viewModelIsOwnerGetValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // Reads edit mode for the three containers driven by it: clBrivonorInfo, the input
            // container and tvDeleteSelected.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEditMode()
                        viewModelIsEditMode = viewModel.isEditMode();
                    }
                    updateLiveDataRegistration(3, viewModelIsEditMode);


                    if (viewModelIsEditMode != null) {
                        // read viewModel.isEditMode().getValue()
                        viewModelIsEditModeGetValue = viewModelIsEditMode.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode().getValue())
                    viewModelIsEditModeGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditModeGetValue);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode().getValue())
                    viewModelIsEditModeGetValueInverse = !viewModelIsEditModeGetValueBoolean;
            }
        }

        // Reached only when the owner is true. If just the owner bit 0x4 changed, the 0x38 block
        // was skipped, so this step supplies the edit value and observer that the add-user
        // expression needs.
        if ((dirtyFlags & 0x80L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isEditMode()
                    viewModelIsEditMode = viewModel.isEditMode();
                }
                updateLiveDataRegistration(3, viewModelIsEditMode);


                if (viewModelIsEditMode != null) {
                    // read viewModel.isEditMode().getValue()
                    viewModelIsEditModeGetValue = viewModelIsEditMode.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode().getValue())
                viewModelIsEditModeGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditModeGetValue);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode().getValue())
                viewModelIsEditModeGetValueInverse = !viewModelIsEditModeGetValueBoolean;
        }

        // Example: owner true and edit false give true. Owner true and edit true give false. Owner
        // false gives false without consulting edit mode. A null owner unboxes to false.
        if ((dirtyFlags & 0x3cL) != 0) {

                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOwner().getValue())) ? (!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode().getValue())) : (false)
                viewModelIsOwnerGetValueBooleanViewModelIsEditModeGetValueInverseBooleanFalse = ((viewModelIsOwnerGetValueBoolean) ? (viewModelIsEditModeGetValueInverse) : (false));
        }
        // clBrivonorInfo takes the inverse of edit mode, while the input container and
        // tvDeleteSelected take edit mode itself, so the two sides never get the same value.
        if ((dirtyFlags & 0x38L) != 0) {

            be.evrorio.core.BindingAdaptersKt.goneUnless(this.clBrivonorInfo, viewModelIsEditModeGetValueInverse);
            be.evrorio.core.BindingAdaptersKt.goneUnless(this.clBrivonorInfoInput, viewModelIsEditModeGetValueBoolean);
            be.evrorio.core.BindingAdaptersKt.goneUnless(this.tvDeleteSelected, viewModelIsEditModeGetValueBoolean);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The edit field and the label always receive the same string, including null when any
            // link in the chain is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBrivonorName, viewModelBrivonorWithUsersAndInvitesGetValueBrivonorGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrivonorName, viewModelBrivonorWithUsersAndInvitesGetValueBrivonorGetName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // groupDetails and the progress indicator mboundView2 get opposite values. Loading
            // true gives groupDetails false and the spinner true.
            be.evrorio.core.BindingAdaptersKt.goneUnless(this.groupDetails, viewModelLoadingGetValueInverse);
            be.evrorio.core.BindingAdaptersKt.goneUnless(this.mboundView2, viewModelLoadingGetValueBoolean);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // Only an owner who is not in edit mode gets true here. Every other combination,
            // including a null view model, passes false.
            be.evrorio.core.BindingAdaptersKt.goneUnless(this.mcvAddUserBtn, viewModelIsOwnerGetValueBooleanViewModelIsEditModeGetValueInverseBooleanFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.brivonorWithUsersAndInvites
        flag 2 (0x4L): viewModel.isOwner()
        flag 3 (0x8L): viewModel.isEditMode()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): viewModel.isOwner() is false
        flag 7 (0x80L): viewModel.isOwner() is true
    flag mapping end*/
}

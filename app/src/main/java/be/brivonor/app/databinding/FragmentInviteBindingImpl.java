/*
 * Implements the invite binding, turning the current number of invitations into a visibility flag
 * for each of five views. setViewModel converts the model's invitations flow into a LiveData,
 * marks the binding dirty and asks for a rebind. The rebind runs executeBindings, which registers
 * that LiveData, reads the size of its current list and passes one of two booleans to goneUnless
 * for each view. Each new list the LiveData emits comes back through onFieldChange, sets another
 * dirty bit and repeats the same pass. The dirty bits are kept in mDirtyFlags and are read and
 * written under the instance lock.
 */
package be.brivonor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.BR;
import be.brivonor.app.R;

/**
 * More than one invitation shows the subtitle and the list; exactly one shows the description and
 * the accept and decline buttons; none hides both parts (the fragment then closes).
 */
public class FragmentInviteBindingImpl extends FragmentInviteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the array built by mapBindings; slot 0 is the root, so slots
        // 0 to 6 give the 7 requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tvInviteSubtitleMulti, 2);
        sViewsWithIds.put(R.id.rvInvites, 3);
        sViewsWithIds.put(R.id.tvInviteDescription, 4);
        sViewsWithIds.put(R.id.btnAccept, 5);
        sViewsWithIds.put(R.id.btnDecline, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * viewModel.invitations is a StateFlow. It is observed as a LiveData made from it once per
     * view model, so the registration below always sees the same instance for the same model.
     */
    @Nullable
    private androidx.lifecycle.LiveData<java.util.List<be.brivonor.app.networking.models.Invitation>> mViewModelInvitations;

    public FragmentInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: the invitations LiveData, local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's layout tag; setRootTag then stores this binding on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass before any model is set; with no model the size is 0, so all five
        // views get false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone falls inside the 0x7 mask, so it forces a
                // full pass and drops any finer bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled; any other id returns false and changes no state.
        if (BR.viewModel == variableId) {
            setViewModel((be.brivonor.app.ui.invitations.InviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable be.brivonor.app.ui.invitations.InviteViewModel ViewModel) {
        // asLiveData builds a new LiveData on each call, so it is rebuilt only when the model
        // instance changes. Setting the same model again keeps the cached LiveData, and the
        // registration keeps the same observer.
        if (this.mViewModel != ViewModel) {
            this.mViewModelInvitations = (ViewModel != null) ? androidx.lifecycle.FlowLiveDataConversions.asLiveData(ViewModel.getInvitations()) : null;
        }
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Raised on every call, even when the same model is set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only watched source, the invitations LiveData; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInvitations((androidx.lifecycle.LiveData<java.util.List<be.brivonor.app.networking.models.Invitation>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInvitations(androidx.lifecycle.LiveData<java.util.List<be.brivonor.app.networking.models.Invitation>> ViewModelInvitations, int fieldId) {
        // LiveData changes arrive with BR._all; returning true tells the base class that a rebind
        // is needed.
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
        synchronized(this) {
            // Copies and clears the bits under the lock. A change that arrives while the views are
            // updating sets new bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<be.brivonor.app.networking.models.Invitation>> viewModelInvitations = null;
        java.util.List<be.brivonor.app.networking.models.Invitation> viewModelInvitationsGetValue = null;
        int viewModelInvitationsGetValueSize = 0;
        boolean viewModelInvitationsGetValueSizeInt1 = false;
        boolean viewModelInvitationsGetValueSizeIntEquals1 = false;

        // All three bits lead to the same full recomputation, because all five views depend on the
        // one list.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.invitations
                viewModelInvitations = mViewModelInvitations;
                // Runs even with null, so a dropped view model stops driving this layout.
                updateLiveDataRegistration(0, viewModelInvitations);


                // A null model, a LiveData with no value yet, or an empty list all leave the size
                // at 0.
                if (viewModelInvitations != null) {
                    // read viewModel.invitations.getValue()
                    viewModelInvitationsGetValue = viewModelInvitations.getValue();
                }


                if (viewModelInvitationsGetValue != null) {
                    // read viewModel.invitations.getValue().size()
                    viewModelInvitationsGetValueSize = viewModelInvitationsGetValue.size();
                }


                // read viewModel.invitations.getValue().size() > 1
                viewModelInvitationsGetValueSizeInt1 = (viewModelInvitationsGetValueSize) > (1);
                // read viewModel.invitations.getValue().size() == 1
                viewModelInvitationsGetValueSizeIntEquals1 = (viewModelInvitationsGetValueSize) == (1);
        }
        // Example: three invitations give size 3, so the subtitle and the list get true while the
        // description and both buttons get false. One invitation reverses this, and zero gives
        // false to all five.
        if ((dirtyFlags & 0x7L) != 0) {

            // The list part uses size > 1 and the single part uses size == 1, so at most one of
            // the two parts is given true.
            be.evrorio.core.BindingAdaptersKt.goneUnless(this.tvInviteSubtitleMulti, viewModelInvitationsGetValueSizeInt1);
            be.evrorio.core.BindingAdaptersKt.goneUnless(this.rvInvites, viewModelInvitationsGetValueSizeInt1);
            be.evrorio.core.BindingAdaptersKt.goneUnless(this.tvInviteDescription, viewModelInvitationsGetValueSizeIntEquals1);
            be.evrorio.core.BindingAdaptersKt.goneUnless(this.btnAccept, viewModelInvitationsGetValueSizeIntEquals1);
            be.evrorio.core.BindingAdaptersKt.goneUnless(this.btnDecline, viewModelInvitationsGetValueSizeIntEquals1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.invitations
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds the notifications layout to a NotificationsViewModel. The constructor resolves six views
 * through mapBindings. setViewModel, invalidateAll and the LiveData callbacks in onFieldChange
 * each set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the object lock and reads the loading and notifications LiveData values. It passes
 * visibility booleans for the message text, the RecyclerView and the progress indicator to
 * goneUnless. The list is read only when loading is false, so while loading both the message and
 * the list receive false.
 */
package be.brivonor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.BR;
import be.brivonor.app.R;

public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the two views that are looked up by id are listed: the included toolbar goes to slot 4
     * and the refresh layout to slot 5. Slots 0 to 3 are not in this table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_collapsable_toolbar, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.widget.TextView messageText;
    @NonNull
    private final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;

    public FragmentNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the length of the bindings array, one slot for each index from 0 to 5 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for loading and slot 1 for
        // notifications, matching the cases in onFieldChange. The toolbar binding is null when
        // slot 4 holds no view.
        super(bindingComponent, root, 2
            , (bindings[4] != null) ? LayoutCollapsableToolbarBinding.bind((View) bindings[4]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (android.widget.TextView) bindings[2];
        this.messageText.setTag(null);
        this.progressIndicator = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[3];
        this.progressIndicator.setTag(null);
        this.rvNotifications.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed. Bit 0x8 alone passes both the 0xf and
                // 0xd checks in executeBindings, so every view is recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value, so pending work is reported
            // until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((be.brivonor.app.ui.main.notifications.NotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable be.brivonor.app.ui.main.notifications.NotificationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 passes the 0xf and 0xd checks, so a new view model, null included, causes
            // both LiveData values to be re-read on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slots passed to updateLiveDataRegistration in executeBindings.
        // Returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNotifications((androidx.lifecycle.LiveData<java.util.List<be.brivonor.app.data.entities.Notification>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only BR._all, a whole-value change, marks loading dirty. Any other id is ignored and
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotifications(androidx.lifecycle.LiveData<java.util.List<be.brivonor.app.data.entities.Notification>> ViewModelNotifications, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and reset inside the lock. A change that arrives while the
            // views are updating sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingGetValueInverse = false;
        int viewModelNotificationsGetValueSize = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        be.brivonor.app.ui.main.notifications.NotificationsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.util.List<be.brivonor.app.data.entities.Notification> viewModelNotificationsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<be.brivonor.app.data.entities.Notification>> viewModelNotifications = null;
        int viewModelNotificationsGetValueSizeInt0ViewModelNotificationsGetValueNull0 = 0;

        if ((dirtyFlags & 0xfL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
            // This is called even when viewModel is null, so the observed slot 0 follows whatever
            // loading LiveData is current, possibly none.
            updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingGetValueInverse = !androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue;
            // safeUnbox turned a null loading value into false, so a missing value counts as not
            // loading. When not loading, bits 0x20 and 0x80 are added, which open the
            // notifications block; otherwise 0x10 and 0x40 are added.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelLoadingGetValueInverse) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
        }

        boolean viewModelNotificationsGetValueSizeInt0 = false;
        boolean viewModelNotificationsGetValueSizeIntEquals0 = false;
        boolean viewModelNotificationsGetValueNull0 = false;
        // This block runs only when loading is false. While loading, the list is neither read nor
        // re-registered, and its locals keep their false and zero defaults.
        if ((dirtyFlags & 0xa0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.notifications
                        viewModelNotifications = viewModel.getNotifications();
                    }
            updateLiveDataRegistration(1, viewModelNotifications);


                    if (viewModelNotifications != null) {
                        // read viewModel.notifications.getValue()
                        viewModelNotificationsGetValue = viewModelNotifications.getValue();
                    }


                    // read (viewModel.notifications.getValue())!=(null)
                    viewModelNotificationsGetValueNull0 = (viewModelNotificationsGetValue)!=(null);
                    // A null list counts as size 0. Example: a list of 3 gives a count of 3, so
                    // the greater-than-zero flag is true and the equals-zero flag is false. A null
                    // or empty list gives the reverse.
                    if (viewModelNotificationsGetValueNull0) {


                        // read (viewModel.notifications.getValue()).size()
                        viewModelNotificationsGetValueSize = viewModelNotificationsGetValue.size();
                    }

                // read ((viewModel.notifications.getValue())!=(null)) ? ((viewModel.notifications.getValue()).size()) : (0)
                viewModelNotificationsGetValueSizeInt0ViewModelNotificationsGetValueNull0 = ((viewModelNotificationsGetValueNull0) ? (viewModelNotificationsGetValueSize) : (0));
                // read ((viewModel.notifications.getValue())!=(null)) ? ((viewModel.notifications.getValue()).size()) : (0) > 0
                viewModelNotificationsGetValueSizeInt0 = (viewModelNotificationsGetValueSizeInt0ViewModelNotificationsGetValueNull0) > (0);
                // read ((viewModel.notifications.getValue())!=(null)) ? ((viewModel.notifications.getValue()).size()) : (0) == 0
                viewModelNotificationsGetValueSizeIntEquals0 = (viewModelNotificationsGetValueSizeInt0ViewModelNotificationsGetValueNull0) == (0);
        }
        boolean viewModelLoadingGetValueInverseViewModelNotificationsGetValueSizeIntEquals0BooleanFalse = false;
        boolean viewModelLoadingGetValueInverseViewModelNotificationsGetValueSizeInt0BooleanFalse = false;

        // While loading, both results are false. Example: loading false with an empty list gives
        // true for the message text and false for the RecyclerView.
        if ((dirtyFlags & 0xfL) != 0) {

                    // read !loading ? (viewModel.notifications.getValue().size()) == 0 : false
                    viewModelLoadingGetValueInverseViewModelNotificationsGetValueSizeIntEquals0BooleanFalse = ((viewModelLoadingGetValueInverse) ? (viewModelNotificationsGetValueSizeIntEquals0) : (false));
                    // read !loading ? (viewModel.notifications.getValue().size()) > 0 : false
                    viewModelLoadingGetValueInverseViewModelNotificationsGetValueSizeInt0BooleanFalse = ((viewModelLoadingGetValueInverse) ? (viewModelNotificationsGetValueSizeInt0) : (false));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            be.evrorio.core.BindingAdaptersKt.goneUnless(this.messageText, viewModelLoadingGetValueInverseViewModelNotificationsGetValueSizeIntEquals0BooleanFalse);
            be.evrorio.core.BindingAdaptersKt.goneUnless(this.rvNotifications, viewModelLoadingGetValueInverseViewModelNotificationsGetValueSizeInt0BooleanFalse);
        }
        // Mask 0xd leaves out 0x2, so a change to notifications alone skips this step. The
        // progress indicator depends only on the unboxed loading value.
        if ((dirtyFlags & 0xdL) != 0) {

            be.evrorio.core.BindingAdaptersKt.goneUnless(this.progressIndicator, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.loading
        0x2L: viewModel.notifications
        0x4L: viewModel
        0x8L: invalidate all
        0x10L, 0x40L: viewModel.loading is true
        0x20L, 0x80L: viewModel.loading is false
    flag mapping end*/
}

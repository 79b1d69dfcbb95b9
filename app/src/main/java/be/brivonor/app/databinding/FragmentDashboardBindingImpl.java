/*
 * Fills the dashboard's selected-name text view from the DashboardViewModel's selectedBrivonor
 * LiveData. When there is no selection, or its name is null, it falls back to the
 * dashboard_select_brivonor string. The other nine views are only found and exposed, never bound.
 * setViewModel, the LiveData observer and invalidateAll mark bits in mDirtyFlags and request a
 * rebind; executeBindings takes and clears those bits, reregisters the observer and recomputes the
 * text.
 */
package be.brivonor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.BR;
import be.brivonor.app.R;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives the nine views without binding expressions slots 2 to 10. Slot 0 is the root and
        // slot 1 is tvSelectedBrivonorName, the two views whose tags the constructor clears.
        sViewsWithIds.put(R.id.llSelectedBrivonor, 2);
        sViewsWithIds.put(R.id.llConnectionStatus, 3);
        sViewsWithIds.put(R.id.ivConnectedType, 4);
        sViewsWithIds.put(R.id.tvConnectedType, 5);
        sViewsWithIds.put(R.id.tvReconnectManually, 6);
        sViewsWithIds.put(R.id.speedometer, 7);
        sViewsWithIds.put(R.id.dcbLights, 8);
        sViewsWithIds.put(R.id.batteryLevelCard, 9);
        sViewsWithIds.put(R.id.dcbAssistModes, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus ten views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: slot 0 for selectedBrivonor. Each cast slot must line up with
        // the base constructor's parameter order, for example bindings[9] is batteryLevelCard.
        super(bindingComponent, root, 1
            , (be.brivonor.app.ui.components.BatteryLevelCard) bindings[9]
            , (be.brivonor.app.ui.components.DashboardCircularButton) bindings[10]
            , (be.brivonor.app.ui.components.DashboardCircularButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (be.brivonor.app.ui.components.DashboardSpeedometer) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.tvSelectedBrivonorName.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which lies inside the 0x7 mask, so the next pass recomputes the
                // name text from scratch.
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((be.brivonor.app.ui.main.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Flag 0x2 lies inside 0x7, so a new model triggers a reread of its selectedBrivonor and moves
     * the observer to it.
     */
    public void setViewModel(@Nullable be.brivonor.app.ui.main.dashboard.DashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only slot 0, selectedBrivonor, is observed; any other local field id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedBrivonor((androidx.lifecycle.MutableLiveData<be.brivonor.app.data.entities.Brivonor>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the selection dirty and returns true so that a
     * rebind follows.
     */
    private boolean onChangeViewModelSelectedBrivonor(androidx.lifecycle.MutableLiveData<be.brivonor.app.data.entities.Brivonor> ViewModelSelectedBrivonor, int fieldId) {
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
        // Copying and clearing under the lock keeps changes that arrive mid-pass for the following
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        be.brivonor.app.data.entities.Brivonor viewModelSelectedBrivonorGetValue = null;
        java.lang.String viewModelSelectedBrivonorName = null;
        java.lang.String viewModelSelectedBrivonorNameJavaLangObjectNullTvSelectedBrivonorNameAndroidStringDashboardSelectBrivonorViewModelSelectedBrivonorName = null;
        androidx.lifecycle.MutableLiveData<be.brivonor.app.data.entities.Brivonor> viewModelSelectedBrivonor = null;
        boolean viewModelSelectedBrivonorNameJavaLangObjectNull = false;
        be.brivonor.app.ui.main.dashboard.DashboardViewModel viewModel = mViewModel;

        // 0x7 covers the selection 0x1, the model 0x2 and full invalidation 0x4, so any change
        // recomputes the text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedBrivonor
                    viewModelSelectedBrivonor = viewModel.getSelectedBrivonor();
                }
                // Passing null, when there is no model, removes the observer from slot 0;
                // otherwise the slot follows the current model's LiveData.
                updateLiveDataRegistration(0, viewModelSelectedBrivonor);


                if (viewModelSelectedBrivonor != null) {
                    // read viewModel.selectedBrivonor.getValue()
                    viewModelSelectedBrivonorGetValue = viewModelSelectedBrivonor.getValue();
                }


                // Each step is skipped on null, so a missing model, an empty LiveData or a
                // Brivonor without a name all leave the name null.
                if (viewModelSelectedBrivonorGetValue != null) {
                    // read viewModel.selectedBrivonor.getValue().name
                    viewModelSelectedBrivonorName = viewModelSelectedBrivonorGetValue.getName();
                }


                // read viewModel.selectedBrivonor.getValue().name == null
                viewModelSelectedBrivonorNameJavaLangObjectNull = (viewModelSelectedBrivonorName) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedBrivonorNameJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.selectedBrivonor.getValue().name == null ? @string/dashboard_select_brivonor : viewModel.selectedBrivonor.getValue().name
                viewModelSelectedBrivonorNameJavaLangObjectNullTvSelectedBrivonorNameAndroidStringDashboardSelectBrivonorViewModelSelectedBrivonorName = ((viewModelSelectedBrivonorNameJavaLangObjectNull) ? (tvSelectedBrivonorName.getResources().getString(R.string.dashboard_select_brivonor)) : (viewModelSelectedBrivonorName));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectedBrivonorName, viewModelSelectedBrivonorNameJavaLangObjectNullTvSelectedBrivonorNameAndroidStringDashboardSelectBrivonorViewModelSelectedBrivonorName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedBrivonor
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.selectedBrivonor.getValue().name == null ? @string/dashboard_select_brivonor : viewModel.selectedBrivonor.getValue().name
        flag 4 (0x10L): viewModel.selectedBrivonor.getValue().name == null ? @string/dashboard_select_brivonor : viewModel.selectedBrivonor.getValue().name
    flag mapping end*/
    //end
}

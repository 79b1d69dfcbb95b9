/*
 * Fills three switch list items from the view model's settings object. Nothing is observed: the
 * local field count is 0 and onFieldChange always returns false, so the switches change only when
 * setViewModel or invalidateAll sets a dirty bit and executeBindings reruns. A pass reads
 * getSettings once, takes the general, invite and warnings flags, and passes each flag to
 * bindingSwitchChecked. A null view model or null settings sends false to all three.
 */
package be.brivonor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.BR;
import be.brivonor.app.R;

public class FragmentNotificationSettingsBindingImpl extends FragmentNotificationSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is found by id, in slot 4. Slots 0 to 3 hold the root and the three
        // switch items, whose tags the constructor clears.
        sViewsWithIds.put(R.id.layoutCenteredToolbar, 4);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentNotificationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no LiveData or observable field is registered. The slot order differs from
        // the argument order, with invite in slot 3 and warning in slot 2, and the casts must
        // match the superclass parameters.
        super(bindingComponent, root, 0
            , (bindings[4] != null) ? be.brivonor.app.databinding.LayoutCenteredTitleToolbarBinding.bind((android.view.View) bindings[4]) : null
            , (be.brivonor.app.ui.components.BrivonorSwitchListItem) bindings[1]
            , (be.brivonor.app.ui.components.BrivonorSwitchListItem) bindings[3]
            , (be.brivonor.app.ui.components.BrivonorSwitchListItem) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.tliGeneral.setTag(null);
        this.tliInvite.setTag(null);
        this.tliWarning.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 falls inside the 0x3 mask, so the next pass rereads settings and
                // reapplies all three switches.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only variable id accepted here. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((be.brivonor.app.ui.main.mytaito.notifications.NotificationSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable be.brivonor.app.ui.main.mytaito.notifications.NotificationSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting bit 0x1 is enough to make the next pass reread every setting through the new
            // model, even a null one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes made inside the settings object are never reported here. The switches pick them
        // up only after a new setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSettingsGeneralEnabled = false;
        be.brivonor.app.networking.models.SettingsRequest viewModelSettings = null;
        boolean viewModelSettingsInviteEnabled = false;
        be.brivonor.app.ui.main.mytaito.notifications.NotificationSettingsViewModel viewModel = mViewModel;
        boolean viewModelSettingsWarningsEnabled = false;

        // 0x3 covers both the view model bit and the invalidateAll bit, so either one rereads all
        // three flags.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.settings
                    viewModelSettings = viewModel.getSettings();
                }


                // The three flags are read together, so the switches always reflect a single
                // settings object. When settings is null they all stay false.
                if (viewModelSettings != null) {
                    // read viewModel.settings.inviteEnabled
                    viewModelSettingsInviteEnabled = viewModelSettings.getInviteEnabled();
                    // read viewModel.settings.generalEnabled
                    viewModelSettingsGeneralEnabled = viewModelSettings.getGeneralEnabled();
                    // read viewModel.settings.warningsEnabled
                    viewModelSettingsWarningsEnabled = viewModelSettings.getWarningsEnabled();
                }
        }
        // Same mask as the read block, so the switches only ever receive values read in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            be.brivonor.app.BindingsKt.bindingSwitchChecked(this.tliGeneral, viewModelSettingsGeneralEnabled);
            be.brivonor.app.BindingsKt.bindingSwitchChecked(this.tliInvite, viewModelSettingsInviteEnabled);
            be.brivonor.app.BindingsKt.bindingSwitchChecked(this.tliWarning, viewModelSettingsWarningsEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}

/*
 * Concrete binding that pushes a MyBrivonorUser, a checkbox-enabled flag and a check-change
 * callback into one BrivonorCheckboxListItem through helper functions in BindingsKt. Each setter
 * stores its value, sets one dirty bit (0x1 flag, 0x2 user, 0x4 callback) and requests a rebind.
 * executeBindings takes and clears the bits under the lock, then runs each group of helpers only
 * when its own bit or the full-rebind bit 0x8 is set.
 */
package be.brivonor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.BR;

public class ItemMyBrivonorUserBindingImpl extends ItemMyBrivonorUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; both the root and the list item come from the layout's
        // binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMyBrivonorUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout at index 0 and the list item at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMyBrivonorUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (be.brivonor.app.ui.components.BrivonorCheckboxListItem) bindings[1]
            );
        this.listItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask below includes 0x8, so this makes the next pass apply all three
                // groups.
                mDirtyFlags = 0x8L;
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
        // These ids must match the ids the setters pass to notifyPropertyChanged. Unknown
        // ids return false.
        if (BR.checkboxEnabled == variableId) {
            setCheckboxEnabled((java.lang.Boolean) variable);
        }
        else if (BR.user == variableId) {
            setUser((be.brivonor.app.model.MyBrivonorUser) variable);
        }
        else if (BR.onCheckChangedListener == variableId) {
            setOnCheckChangedListener((kotlin.jvm.functions.Function2<android.widget.CheckBox, java.lang.Boolean, kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckboxEnabled(@Nullable Boolean CheckboxEnabled) {
        this.mCheckboxEnabled = CheckboxEnabled;
        synchronized(this) {
            // Each setter's bit is tested by exactly one group in executeBindings, so changing a
            // bit value means changing its mask as well.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checkboxEnabled);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable be.brivonor.app.model.MyBrivonorUser User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    @Override
    public void setOnCheckChangedListener(@Nullable kotlin.jvm.functions.Function2<android.widget.CheckBox, java.lang.Boolean, kotlin.Unit> OnCheckChangedListener) {
        this.mOnCheckChangedListener = OnCheckChangedListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onCheckChangedListener);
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean checkboxEnabled = mCheckboxEnabled;
        java.lang.String userRoleStatus = null;
        be.brivonor.app.model.MyBrivonorUser user = mUser;
        kotlin.jvm.functions.Function2<android.widget.CheckBox, java.lang.Boolean, kotlin.Unit> onCheckChangedListener = mOnCheckChangedListener;
        int userRoleStatusColor = 0;
        java.lang.Integer userRoleStatusIcon = null;
        // These defaults apply when a value is absent: false for the flag, 0 for the color and
        // null for the texts and the icon.
        boolean checkboxEnabledBoolean = false;
        java.lang.String userDisplayName = null;

        // Runs for 0x1 or 0x8. safeUnbox maps a null Boolean to false, so an unset flag passes
        // false to the helper.
        if ((dirtyFlags & 0x9L) != 0) {



                // read checkboxEnabled
                checkboxEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(checkboxEnabled);
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null user all four values keep their defaults, so the item is overwritten
                // rather than keeping the previous user's text.
                if (user != null) {
                    // read user.roleStatus
                    userRoleStatus = user.getRoleStatus();
                    // read user.roleStatusColor
                    userRoleStatusColor = user.getRoleStatusColor();
                    // read user.roleStatusIcon
                    userRoleStatusIcon = user.getRoleStatusIcon();
                    // read user.displayName
                    userDisplayName = user.getDisplayName();
                }
        }
        // 0xa is the user bit 0x2 plus 0x8. Example: after setUser alone the flags are 0x2, so 0x2
        // & 0xa is nonzero while 0x2 & 0x9 and 0x2 & 0xc are 0, and only these four calls run.
        if ((dirtyFlags & 0xaL) != 0) {

            be.brivonor.app.BindingsKt.bindingText(this.listItem, userDisplayName);
            be.brivonor.app.BindingsKt.bindingTrailingText(this.listItem, userRoleStatus);
            // The color is passed as an int, so a null user yields 0 here.
            be.brivonor.app.BindingsKt.bindingTrailingColor(this.listItem, userRoleStatusColor);
            be.brivonor.app.BindingsKt.bindingTrailingIcon(this.listItem, userRoleStatusIcon);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            be.brivonor.app.BindingsKt.bindingCheckboxEnabled(this.listItem, checkboxEnabledBoolean);
        }
        // 0xc is the callback bit 0x4 plus 0x8; a null callback is handed to the helper unchanged.
        if ((dirtyFlags & 0xcL) != 0) {

            be.brivonor.app.BindingsKt.bindingCheckboxOnCheckChangedListener(this.listItem, onCheckChangedListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkboxEnabled
        flag 1 (0x2L): user
        flag 2 (0x4L): onCheckChangedListener
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Maps the fragment_mail_sent views into the binding and tracks a dirty state, but binds no values
 * to them. All four child views are found by id in slots 1 to 4 and the root NestedScrollView in
 * slot 0. invalidateAll sets bit 0x2 and requests a rebind, and executeBindings only clears the
 * flags. With zero observed fields, onFieldChange has nothing to dispatch and returns false.
 */
package be.brivonor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.BR;
import be.brivonor.app.R;

public class FragmentMailSentBindingImpl extends FragmentMailSentBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Every child view has an id here, so slots 1 to 4 are all listed and only the root is found
     * by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.ivRegisterInfoBattery, 2);
        sViewsWithIds.put(R.id.tvMailTitle, 3);
        sViewsWithIds.put(R.id.tvMailSubtitle, 4);
    }
    /**
     * The root NestedScrollView from slot 0, held so its tag can be cleared.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentMailSentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMailSentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since no LiveData or observable is registered. The text views go
        // in as slot 4 then slot 3 to match the base constructor's order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (be.brivonor.app.ui.components.DashboardCircularButton) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Only the root carried a mapping tag, so only it is cleared before setRootTag records
        // this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests a pass, which here just clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the 0x2 bit so hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, because the field starts as all ones, until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, meaning the variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((be.brivonor.app.ui.onboarding.forgotpassword.MailSentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable be.brivonor.app.ui.onboarding.forgotpassword.MailSentViewModel ViewModel) {
        // Only stores the model. There is no dirty flag, no property notification and no rebind,
        // so listeners on BR.viewModel are never told.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags is the whole pass. The views keep whatever the layout set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

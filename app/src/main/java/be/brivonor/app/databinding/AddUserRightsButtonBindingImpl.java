/*
 * Implements the rights button binding. Each setter stores a value, sets its bit in mDirtyFlags
 * and requests a rebind; executeBindings later copies the dirty word, clears it and updates only
 * the views whose bits are set. A click on the root layout goes through mCallback1 to
 * _internalCallbackOnClick, which forwards the current selected right to the rights listener.
 * mDirtyFlags is read and written under the binding's own lock, so setters on one thread and a
 * rebind on another do not lose bits.
 */
package be.brivonor.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import be.brivonor.app.BR;
import be.brivonor.app.ui.main.mytaito.detail.AddUserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AddUserRightsButtonBindingImpl extends AddUserRightsButtonBinding implements be.brivonor.app.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id table, all three views come back from mapBindings in the slots the constructor
    // casts: the root at 0, tvTitle at 1 and tvDescription at 2.
    sViewsWithIds = null;
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public AddUserRightsButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AddUserRightsButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvDescription.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // mCallback1 is created with this binding as its listener and source id 1. It is attached to
    // the root only in a pass where the 0x20 bit is set.
    mCallback1 = new be.brivonor.app.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 marks a full rebind. executeBindings tests it in all three masks, so this pass
        // redraws both texts and reattaches the click listener.
        mDirtyFlags = 0x20L;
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
    // These variable ids map to the setters below. Any other id returns false, leaving
    // the variable unset.
    if (BR.rightsClickListener == variableId) {
      setRightsClickListener((kotlin.jvm.functions.Function1<be.brivonor.app.ui.main.mytaito.detail.AddUserViewModel.Rights, kotlin.Unit>) variable);
    }
    else if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (BR.icon == variableId) {
      setIcon((android.graphics.drawable.Drawable) variable);
    }
    else if (BR.description == variableId) {
      setDescription((java.lang.String) variable);
    }
    else if (BR.selectedRight == variableId) {
      setSelectedRight((be.brivonor.app.ui.main.mytaito.detail.AddUserViewModel.Rights) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setRightsClickListener(@Nullable Function1<AddUserViewModel.Rights, Unit> RightsClickListener) {
    this.mRightsClickListener = RightsClickListener;
    synchronized(this) {
      // executeBindings tests no mask containing 0x1. The click path reads mRightsClickListener at
      // click time, so a new listener takes effect on the next click without any view update.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.rightsClickListener);
    super.requestRebind();
  }
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }
  public void setIcon(@Nullable Drawable Icon) {
    this.mIcon = Icon;
  }
  public void setDescription(@Nullable String Description) {
    this.mDescription = Description;
    synchronized(this) {
      // Example: setDescription("x") sets 0x8. The next executeBindings finds 0x8 & 0x28 nonzero
      // and sets tvDescription's text, while 0x8 & 0x22 is 0, so tvTitle is left alone.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.description);
    super.requestRebind();
  }
  public void setSelectedRight(@Nullable AddUserViewModel.Rights SelectedRight) {
    this.mSelectedRight = SelectedRight;
    synchronized(this) {
      // executeBindings tests no mask containing 0x10, so the new value matters only as the
      // argument of the next click.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.selectedRight);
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
        // Copying and clearing under the lock means a setter that runs during the view updates
        // sets fresh bits, which cause another pass instead of being wiped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Each field is read once into a local, so every update in this pass sees a single consistent
    // value.
    kotlin.jvm.functions.Function1<AddUserViewModel.Rights, kotlin.Unit> rightsClickListener = mRightsClickListener;
    java.lang.String title = mTitle;
    java.lang.String description = mDescription;
    be.brivonor.app.ui.main.mytaito.detail.AddUserViewModel.Rights selectedRight = mSelectedRight;
    if ((dirtyFlags & 0x20L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, description);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
    }
  }

  /**
   * Both fields are read at click time into locals. A setter running concurrently therefore cannot
   * change the listener between the null check and the invoke.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // rightsClickListener
    kotlin.jvm.functions.Function1<AddUserViewModel.Rights, kotlin.Unit> rightsClickListener = mRightsClickListener;
    // selectedRight
    be.brivonor.app.ui.main.mytaito.detail.AddUserViewModel.Rights selectedRight = mSelectedRight;
    // rightsClickListener != null
    boolean rightsClickListenerJavaLangObjectNull = false;



    rightsClickListenerJavaLangObjectNull = (rightsClickListener) != (null);
    if (rightsClickListenerJavaLangObjectNull) {


      rightsClickListener.invoke(selectedRight);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): rightsClickListener
      flag 1 (0x2L): title
      flag 2 (0x4L): icon
      flag 3 (0x8L): description
      flag 4 (0x10L): selectedRight
      flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Binds modal_bottom_sheet_select_brivonor, a FrameLayout root holding a close icon and a
 * RecyclerView. Both inflate overloads produce a detached root and add it to a parent only when
 * asked. They then call bind, which looks up the two children and reuses the root as a third
 * field.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.brivonor.app.R;

/**
 * Binds modal_bottom_sheet_select_brivonor. Both children must exist for bind to return, so no field
 * is null.
 */
public final class ModalBottomSheetSelectBrivonorBinding implements ViewBinding {
  /**
   * getRoot returns this as a FrameLayout, and selectBrivonorBottomSheet refers to the same
   * object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  @NonNull
  public final RecyclerView rvBrivonorList;

  @NonNull
  public final FrameLayout selectBrivonorBottomSheet;

  private ModalBottomSheetSelectBrivonorBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivCloseDialog, @NonNull RecyclerView rvBrivonorList,
      @NonNull FrameLayout selectBrivonorBottomSheet) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.rvBrivonorList = rvBrivonorList;
    this.selectBrivonorBottomSheet = selectBrivonorBottomSheet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetSelectBrivonorBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent: no layout params from a parent, and the caller attaches
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetSelectBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here because attachToRoot is false. attachToParent true
    // must come with a non-null parent, since addView is called on it below.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_select_brivonor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetSelectBrivonorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ivCloseDialog is searched first, then rvBrivonorList. id tracks the current search, so a
    // break reports whichever of the two was absent.
    missingId: {
      id = R.id.ivCloseDialog;
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.rvBrivonorList;
      RecyclerView rvBrivonorList = ViewBindings.findChildViewById(rootView, id);
      if (rvBrivonorList == null) {
        break missingId;
      }

      // The root doubles as selectBrivonorBottomSheet. The cast comes after both lookups, so a
      // missing child is reported before a wrong root type.
      FrameLayout selectBrivonorBottomSheet = (FrameLayout) rootView;

      return new ModalBottomSheetSelectBrivonorBinding((FrameLayout) rootView, ivCloseDialog,
          rvBrivonorList, selectBrivonorBottomSheet);
    }
    // The integer ID is resolved to its resource name so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

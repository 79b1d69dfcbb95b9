/*
 * Binds modal_bottom_sheet_find_my_brivonor, a ConstraintLayout root holding a drag handle, a
 * RecyclerView and three text views. inflate builds the view tree without attaching it and adds it
 * to parent only when asked. It then hands the root to bind, which resolves the children by ID
 * before the private constructor stores them.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.brivonor.app.R;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

/**
 * Binds modal_bottom_sheet_find_my_brivonor. An instance exists only once all five child views were
 * found, so no field is null.
 */
public final class ModalBottomSheetFindMyBrivonorBinding implements ViewBinding {
  /**
   * getRoot returns this field as a ConstraintLayout, so callers get that type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final RecyclerView rvActions;

  @NonNull
  public final TextView tvBrivonorDate;

  @NonNull
  public final TextView tvBrivonorLocation;

  @NonNull
  public final TextView tvBrivonorName;

  private ModalBottomSheetFindMyBrivonorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull RecyclerView rvActions,
      @NonNull TextView tvBrivonorDate, @NonNull TextView tvBrivonorLocation,
      @NonNull TextView tvBrivonorName) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.rvActions = rvActions;
    this.tvBrivonorDate = tvBrivonorDate;
    this.tvBrivonorLocation = tvBrivonorLocation;
    this.tvBrivonorName = tvBrivonorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetFindMyBrivonorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetFindMyBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields layout params suited to parent
    // without adding the view. The optional addView below then does the attaching, so a null
    // parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_find_my_brivonor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetFindMyBrivonorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // dragHandle is looked up first and tvBrivonorName last. Because id is set just before each
    // search, a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.dragHandle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.rvActions;
      RecyclerView rvActions = ViewBindings.findChildViewById(rootView, id);
      if (rvActions == null) {
        break missingId;
      }

      id = R.id.tvBrivonorDate;
      TextView tvBrivonorDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBrivonorDate == null) {
        break missingId;
      }

      id = R.id.tvBrivonorLocation;
      TextView tvBrivonorLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvBrivonorLocation == null) {
        break missingId;
      }

      id = R.id.tvBrivonorName;
      TextView tvBrivonorName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrivonorName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all five lookups succeed. A root of
      // another type passes the missing-view checks and fails here with ClassCastException.
      return new ModalBottomSheetFindMyBrivonorBinding((ConstraintLayout) rootView, dragHandle,
          rvActions, tvBrivonorDate, tvBrivonorLocation, tvBrivonorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds modal_bottom_sheet_bluetooth, a FrameLayout root holding a close icon, a RecyclerView and
 * a title. Both inflate overloads create the layout detached, add it to a parent only on request
 * and pass the new root to bind. bind checks for the three children and builds the binding, or
 * throws naming the first one it cannot find.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.brivonor.app.R;

public final class ModalBottomSheetBluetoothBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView: bind fills both fields from the one root view.
   */
  @NonNull
  public final FrameLayout bluetoothBottomSheet;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  @NonNull
  public final RecyclerView rvBluetoothDevices;

  @NonNull
  public final TextView tvTitle;

  private ModalBottomSheetBluetoothBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bluetoothBottomSheet, @NonNull AppCompatImageView ivCloseDialog,
      @NonNull RecyclerView rvBluetoothDevices, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bluetoothBottomSheet = bluetoothBottomSheet;
    this.ivCloseDialog = ivCloseDialog;
    this.rvBluetoothDevices = rvBluetoothDevices;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: there is no parent, so no parent layout params are generated,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params, with attachToRoot false. The
    // optional add happens below, so attachToParent true needs a non-null parent because addView
    // is called on it.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetBluetoothBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a FrameLayout therefore fails with
      // ClassCastException even when children are also missing.
      FrameLayout bluetoothBottomSheet = (FrameLayout) rootView;

      id = R.id.ivCloseDialog;
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.rvBluetoothDevices;
      RecyclerView rvBluetoothDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvBluetoothDevices == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModalBottomSheetBluetoothBinding((FrameLayout) rootView, bluetoothBottomSheet,
          ivCloseDialog, rvBluetoothDevices, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

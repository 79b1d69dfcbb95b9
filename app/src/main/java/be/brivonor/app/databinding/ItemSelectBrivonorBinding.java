/*
 * Inflates the brivonor-selection row and binds its BatteryLevelCard and name TextView; inflate
 * always ends in bind, so both entry points apply the same checks.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.brivonor.app.R;
import be.brivonor.app.ui.components.BatteryLevelCard;

/**
 * Binds item_select_brivonor. The root must be a LinearLayout and both children must be present, or
 * bind throws.
 */
public final class ItemSelectBrivonorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BatteryLevelCard batteryLevel;

  @NonNull
  public final TextView tvBrivonorName;

  private ItemSelectBrivonorBinding(@NonNull LinearLayout rootView,
      @NonNull BatteryLevelCard batteryLevel, @NonNull TextView tvBrivonorName) {
    this.rootView = rootView;
    this.batteryLevel = batteryLevel;
    this.tvBrivonorName = tvBrivonorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBrivonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view; addView attaches it only when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_select_brivonor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBrivonorBinding bind(@NonNull View rootView) {
    int id;
    // batteryLevel is looked up before tvBrivonorName, so if both are missing the exception names
    // batteryLevel.
    missingId: {
      id = R.id.batteryLevel;
      BatteryLevelCard batteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = R.id.tvBrivonorName;
      TextView tvBrivonorName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrivonorName == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a non-LinearLayout root would raise ClassCastException.
      return new ItemSelectBrivonorBinding((LinearLayout) rootView, batteryLevel, tvBrivonorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

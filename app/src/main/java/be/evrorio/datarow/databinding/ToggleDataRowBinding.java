/*
 * Wraps the toggle data row layout in typed view references, with its value held by a material
 * switch. inflate creates the layout and hands the root to bind, and bind alone can wrap an
 * already inflated view. bind checks five child ids in order and builds the holder only if none is
 * missing; otherwise it throws with the first missing id's resource name.
 */
package be.evrorio.datarow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.evrorio.datarow.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ToggleDataRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final SwitchMaterial swValue;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSubtitle;

  private ToggleDataRowBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clData,
      @NonNull SwitchMaterial swValue, @NonNull TextView tvError, @NonNull TextView tvLabel,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.clData = clData;
    this.swValue = swValue;
    this.tvError = tvError;
    this.tvLabel = tvLabel;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleDataRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleDataRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while not attaching gives the root layout params from it; attaching is done
    // below.
    View root = inflater.inflate(R.layout.toggle_data_row, parent, false);
    // A true flag needs a non-null parent for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleDataRowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Setting id before each lookup means a break carries the failing id out. A missing swValue
    // leaves id at R.id.swValue, and tvError, tvLabel and tvSubtitle go unchecked.
    missingId: {
      id = R.id.clData;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.swValue;
      SwitchMaterial swValue = ViewBindings.findChildViewById(rootView, id);
      if (swValue == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Only reached once all five views are present; the root must be a LinearLayout for this
      // cast.
      return new ToggleDataRowBinding((LinearLayout) rootView, clData, swValue, tvError, tvLabel,
          tvSubtitle);
    }
    // The numeric id becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

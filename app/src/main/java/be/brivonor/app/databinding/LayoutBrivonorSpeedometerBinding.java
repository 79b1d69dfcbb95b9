/*
 * Binds the speedometer layout by inflating it straight into a caller-supplied parent and then
 * treating that parent as the binding's root. Five required descendants are looked up under that
 * root in a fixed order, and the first one not found aborts with an exception naming its id.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.brivonor.app.R;
import be.brivonor.app.ui.components.Speedometer;

public final class LayoutBrivonorSpeedometerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final Speedometer speedometer;

  @NonNull
  public final TextView tvAverageSpeed;

  @NonNull
  public final TextView tvKilometerHour;

  @NonNull
  public final TextView tvSpeed;

  private LayoutBrivonorSpeedometerBinding(@NonNull View rootView, @NonNull LinearLayout llSpeed,
      @NonNull Speedometer speedometer, @NonNull TextView tvAverageSpeed,
      @NonNull TextView tvKilometerHour, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.llSpeed = llSpeed;
    this.speedometer = speedometer;
    this.tvAverageSpeed = tvAverageSpeed;
    this.tvKilometerHour = tvKilometerHour;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrivonorSpeedometerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", since the steps below need it both
    // to attach the content and as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated content to parent, so
    // no separate root view is kept.
    inflater.inflate(R.layout.layout_brivonor_speedometer, parent);
    // Because bind receives parent, getRoot() returns the caller's ViewGroup and the lookups
    // search everything under it, so a view already in parent with one of these ids can be
    // returned instead.
    return bind(parent);
  }

  @NonNull
  public static LayoutBrivonorSpeedometerBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is llSpeed, speedometer, tvAverageSpeed, tvKilometerHour, tvSpeed; id holds the
    // last id tried, which is the missing one when the block is left by break.
    missingId: {
      id = R.id.llSpeed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.speedometer;
      Speedometer speedometer = ViewBindings.findChildViewById(rootView, id);
      if (speedometer == null) {
        break missingId;
      }

      id = R.id.tvAverageSpeed;
      TextView tvAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSpeed == null) {
        break missingId;
      }

      id = R.id.tvKilometerHour;
      TextView tvKilometerHour = ViewBindings.findChildViewById(rootView, id);
      if (tvKilometerHour == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      return new LayoutBrivonorSpeedometerBinding(rootView, llSpeed, speedometer, tvAverageSpeed,
          tvKilometerHour, tvSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

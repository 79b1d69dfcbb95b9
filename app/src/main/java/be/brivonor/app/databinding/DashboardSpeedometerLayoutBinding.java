/*
 * View binding for dashboard_speedometer_layout, holding the speed text, the progress ring and the
 * lock button views, each found once by id. inflate adds the layout's views straight into a
 * required parent and then binds that parent, so getRoot returns the parent and not a view of the
 * layout's own. bind checks the eight views in turn and fails on the first missing one, naming its
 * resource.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.brivonor.app.R;
import be.brivonor.app.ui.components.CircularProgressBar;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class DashboardSpeedometerLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final CircularProgressIndicator cpiLockButton;

  @NonNull
  public final AppCompatImageView ivLockIcon;

  @NonNull
  public final LinearLayout llLockedLayout;

  @NonNull
  public final LinearLayout llUnlockedLayout;

  @NonNull
  public final RelativeLayout rlLockButton;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedUnit;

  private DashboardSpeedometerLayoutBinding(@NonNull View rootView,
      @NonNull CircularProgressBar circularProgressBar,
      @NonNull CircularProgressIndicator cpiLockButton,
      @NonNull AppCompatImageView ivLockIcon,
      @NonNull LinearLayout llLockedLayout,
      @NonNull LinearLayout llUnlockedLayout,
      @NonNull RelativeLayout rlLockButton,
      @NonNull TextView tvSpeed,
      @NonNull TextView tvSpeedUnit) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.cpiLockButton = cpiLockButton;
    this.ivLockIcon = ivLockIcon;
    this.llLockedLayout = llLockedLayout;
    this.llUnlockedLayout = llUnlockedLayout;
    this.rlLockButton = rlLockButton;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardSpeedometerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here with
    // the argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.dashboard_speedometer_layout, parent);
    // The inflated children now sit under parent, so the lookup starts from it.
    return bind(parent);
  }

  @NonNull
  public static DashboardSpeedometerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before the lookup, so a break leaves id holding the view that was
    // not found.
    missingId: {
      id = R.id.circularProgressBar;
      // findChildViewById searches below rootView for the id and returns null when no view has it.
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.cpiLockButton;
      CircularProgressIndicator cpiLockButton = ViewBindings.findChildViewById(rootView, id);
      if (cpiLockButton == null) {
        break missingId;
      }

      id = R.id.ivLockIcon;
      AppCompatImageView ivLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLockIcon == null) {
        break missingId;
      }

      id = R.id.llLockedLayout;
      LinearLayout llLockedLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLockedLayout == null) {
        break missingId;
      }

      id = R.id.llUnlockedLayout;
      LinearLayout llUnlockedLayout = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockedLayout == null) {
        break missingId;
      }

      id = R.id.rlLockButton;
      RelativeLayout rlLockButton = ViewBindings.findChildViewById(rootView, id);
      if (rlLockButton == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvSpeedUnit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the argument order matches the private
      // constructor.
      return new DashboardSpeedometerLayoutBinding(rootView, circularProgressBar, cpiLockButton, ivLockIcon, llLockedLayout, llUnlockedLayout, rlLockButton, tvSpeed, tvSpeedUnit);
    }
    // Example: if tvSpeed is absent, id is R.id.tvSpeed and the message ends with its full
    // resource name, in the form package:id/tvSpeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the image view and two text views of the
 * fragment_register_info_battery layout under its ConstraintLayout root. inflate creates the
 * layout detached, optionally adds it to the parent, and then calls bind. bind looks up each view
 * by id in a fixed order and builds the holder only when all three are found. The first missing id
 * ends the lookup and is reported by resource name in a NullPointerException.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.brivonor.app.R;

import com.google.android.material.textview.MaterialTextView;

public final class FragmentRegisterInfoBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRegisterInfoBattery;

  @NonNull
  public final MaterialTextView tvRegisterInfoBatterySubtitle;

  @NonNull
  public final MaterialTextView tvRegisterInfoBatteryTitle;

  private FragmentRegisterInfoBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRegisterInfoBattery,
      @NonNull MaterialTextView tvRegisterInfoBatterySubtitle,
      @NonNull MaterialTextView tvRegisterInfoBatteryTitle) {
    this.rootView = rootView;
    this.ivRegisterInfoBattery = ivRegisterInfoBattery;
    this.tvRegisterInfoBatterySubtitle = tvRegisterInfoBatterySubtitle;
    this.tvRegisterInfoBatteryTitle = tvRegisterInfoBatteryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterInfoBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterInfoBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and then added by hand, so bind
    // receives the layout's own root. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_register_info_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterInfoBatteryBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path.
    // Views found before the failure are discarded.
    missingId: {
      id = R.id.ivRegisterInfoBattery;
      AppCompatImageView ivRegisterInfoBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterInfoBattery == null) {
        break missingId;
      }

      id = R.id.tvRegisterInfoBatterySubtitle;
      MaterialTextView tvRegisterInfoBatterySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterInfoBatterySubtitle == null) {
        break missingId;
      }

      id = R.id.tvRegisterInfoBatteryTitle;
      MaterialTextView tvRegisterInfoBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterInfoBatteryTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentRegisterInfoBatteryBinding((ConstraintLayout) rootView, ivRegisterInfoBattery,
          tvRegisterInfoBatterySubtitle, tvRegisterInfoBatteryTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

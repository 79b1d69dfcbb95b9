/*
 * Holds references to the nine views of a battery level card: a main image, five indicator images
 * and three text views, each found by id under a root view. inflate adds the card layout directly
 * to the given parent and then binds the parent itself, so getRoot returns that parent and not a
 * newly created view. bind looks up every required view in turn and builds the binding only when
 * all nine exist. Otherwise it throws, naming the first id it could not find.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.brivonor.app.R;

public final class BatteryLevelCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivBatteryLevel;

  @NonNull
  public final AppCompatImageView ivBatteryLevelIndicator1;

  @NonNull
  public final AppCompatImageView ivBatteryLevelIndicator2;

  @NonNull
  public final AppCompatImageView ivBatteryLevelIndicator3;

  @NonNull
  public final AppCompatImageView ivBatteryLevelIndicator4;

  @NonNull
  public final AppCompatImageView ivBatteryLevelIndicator5;

  @NonNull
  public final TextView tvBatteryDistance;

  @NonNull
  public final TextView tvBatteryLevel;

  @NonNull
  public final TextView tvBatteryLevelTitle;

  private BatteryLevelCardBinding(@NonNull View rootView, @NonNull AppCompatImageView ivBatteryLevel,
      @NonNull AppCompatImageView ivBatteryLevelIndicator1,
      @NonNull AppCompatImageView ivBatteryLevelIndicator2,
      @NonNull AppCompatImageView ivBatteryLevelIndicator3,
      @NonNull AppCompatImageView ivBatteryLevelIndicator4,
      @NonNull AppCompatImageView ivBatteryLevelIndicator5, @NonNull TextView tvBatteryDistance,
      @NonNull TextView tvBatteryLevel, @NonNull TextView tvBatteryLevelTitle) {
    this.rootView = rootView;
    this.ivBatteryLevel = ivBatteryLevel;
    this.ivBatteryLevelIndicator1 = ivBatteryLevelIndicator1;
    this.ivBatteryLevelIndicator2 = ivBatteryLevelIndicator2;
    this.ivBatteryLevelIndicator3 = ivBatteryLevelIndicator3;
    this.ivBatteryLevelIndicator4 = ivBatteryLevelIndicator4;
    this.ivBatteryLevelIndicator5 = ivBatteryLevelIndicator5;
    this.tvBatteryDistance = tvBatteryDistance;
    this.tvBatteryLevel = tvBatteryLevel;
    this.tvBatteryLevelTitle = tvBatteryLevelTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryLevelCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why parent, and not
    // the result of inflate, is passed to bind.
    inflater.inflate(R.layout.battery_level_card, parent);
    return bind(parent);
  }

  @NonNull
  public static BatteryLevelCardBinding bind(@NonNull View rootView) {
    // id always holds the lookup currently being tried, so after a break it names the view that
    // was missing.
    int id;
    // Each lookup breaks out of this labeled block on null, so the return at its end runs only
    // when every lookup succeeded.
    missingId: {
      id = R.id.ivBatteryLevel;
      AppCompatImageView ivBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryLevel == null) {
        break missingId;
      }

      id = R.id.ivBatteryLevelIndicator_1;
      AppCompatImageView ivBatteryLevelIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryLevelIndicator1 == null) {
        break missingId;
      }

      id = R.id.ivBatteryLevelIndicator_2;
      AppCompatImageView ivBatteryLevelIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryLevelIndicator2 == null) {
        break missingId;
      }

      id = R.id.ivBatteryLevelIndicator_3;
      AppCompatImageView ivBatteryLevelIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryLevelIndicator3 == null) {
        break missingId;
      }

      id = R.id.ivBatteryLevelIndicator_4;
      AppCompatImageView ivBatteryLevelIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryLevelIndicator4 == null) {
        break missingId;
      }

      id = R.id.ivBatteryLevelIndicator_5;
      AppCompatImageView ivBatteryLevelIndicator5 = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryLevelIndicator5 == null) {
        break missingId;
      }

      id = R.id.tvBatteryDistance;
      TextView tvBatteryDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryDistance == null) {
        break missingId;
      }

      id = R.id.tvBatteryLevel;
      TextView tvBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLevel == null) {
        break missingId;
      }

      id = R.id.tvBatteryLevelTitle;
      TextView tvBatteryLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLevelTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Swapping two views of the same type would still
      // compile but would bind them to the wrong fields.
      return new BatteryLevelCardBinding(rootView, ivBatteryLevel, ivBatteryLevelIndicator1,
          ivBatteryLevelIndicator2, ivBatteryLevelIndicator3, ivBatteryLevelIndicator4,
          ivBatteryLevelIndicator5, tvBatteryDistance, tvBatteryLevel, tvBatteryLevelTitle);
    }
    // Example: if the third indicator is absent, id is R.id.ivBatteryLevelIndicator_3 at the
    // break, and getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

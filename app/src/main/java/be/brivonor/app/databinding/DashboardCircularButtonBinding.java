/*
 * Binds a circular dashboard button made of a constraint layout and two images, following the same
 * pattern as the battery card binding. inflate attaches the layout to the given parent and binds
 * that parent, and bind resolves each id in order, throwing on the first one that is absent.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.brivonor.app.R;

public final class DashboardCircularButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final AppCompatImageView ivButton;

  @NonNull
  public final AppCompatImageView ivIcon;

  private DashboardCircularButtonBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clButton, @NonNull AppCompatImageView ivButton,
      @NonNull AppCompatImageView ivIcon) {
    this.rootView = rootView;
    this.clButton = clButton;
    this.ivButton = ivButton;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardCircularButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is added to parent, so parent becomes the binding's root returned by getRoot.
    inflater.inflate(R.layout.dashboard_circular_button, parent);
    return bind(parent);
  }

  @NonNull
  public static DashboardCircularButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order clButton, ivButton, ivIcon. A null result breaks out with id still
    // set to that view's id, which the exception message then names.
    missingId: {
      id = R.id.clButton;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.ivButton;
      AppCompatImageView ivButton = ViewBindings.findChildViewById(rootView, id);
      if (ivButton == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Reached only after all three lookups have returned views.
      return new DashboardCircularButtonBinding(rootView, clButton, ivButton, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the switch list item layout: bind finds six required views beneath a root by id and keeps
 * them in final public fields, and inflate places the layout into a parent and binds that parent.
 * Lookups run in a fixed order, and the first one that fails stops binding with an exception, so
 * there is never a binding with a null field.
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

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds the views of the brivonor_switch_list_item layout, found once in bind so callers avoid
 * repeated id searches.
 */
public final class BrivonorSwitchListItemBinding implements ViewBinding {
  /**
   * After inflate this is the parent given by the caller, since the layout's views are attached
   * into it rather than returned as a separate tree.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final AppCompatImageView ivLeadingIcon;

  @NonNull
  public final LinearLayout llItemBrivonor;

  @NonNull
  public final RelativeLayout rlItemBrivonor;

  @NonNull
  public final SwitchMaterial switchMaterial;

  @NonNull
  public final TextView tvText;

  private BrivonorSwitchListItemBinding(@NonNull View rootView, @NonNull MaterialDivider divider,
      @NonNull AppCompatImageView ivLeadingIcon, @NonNull LinearLayout llItemBrivonor,
      @NonNull RelativeLayout rlItemBrivonor, @NonNull SwitchMaterial switchMaterial,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivLeadingIcon = ivLeadingIcon;
    this.llItemBrivonor = llItemBrivonor;
    this.rlItemBrivonor = rlItemBrivonor;
    this.switchMaterial = switchMaterial;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrivonorSwitchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent despite the annotation, which Java callers are free to ignore,
    // failing before any inflation work is done.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the following bind
    // searches beneath parent for the switch, icon and text views.
    inflater.inflate(R.layout.brivonor_switch_list_item, parent);
    return bind(parent);
  }

  @NonNull
  public static BrivonorSwitchListItemBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error path can report exactly which view was
    // absent.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error code after it,
    // which avoids repeating the throw six times.
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivLeadingIcon;
      AppCompatImageView ivLeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeadingIcon == null) {
        break missingId;
      }

      id = R.id.llItemBrivonor;
      LinearLayout llItemBrivonor = ViewBindings.findChildViewById(rootView, id);
      if (llItemBrivonor == null) {
        break missingId;
      }

      id = R.id.rlItemBrivonor;
      RelativeLayout rlItemBrivonor = ViewBindings.findChildViewById(rootView, id);
      if (rlItemBrivonor == null) {
        break missingId;
      }

      id = R.id.switchMaterial;
      SwitchMaterial switchMaterial = ViewBindings.findChildViewById(rootView, id);
      if (switchMaterial == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new BrivonorSwitchListItemBinding(rootView, divider, ivLeadingIcon, llItemBrivonor,
          rlItemBrivonor, switchMaterial, tvText);
    }
    // Because divider is checked first, a layout missing both divider and tvText reports only
    // divider's resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

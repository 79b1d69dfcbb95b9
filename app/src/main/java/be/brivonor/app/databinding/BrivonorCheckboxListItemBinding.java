/*
 * Binds the eight child views of brivonor_checkbox_list_item. inflate places these views directly
 * into a parent supplied by the caller, and that parent then serves as the binding's root. bind
 * searches rootView's children for each ID in a fixed order and constructs the binding only once
 * all eight are present, so no public field is null while the instance exists. Callers either
 * inflate fresh views into a container or bind a container that already holds them.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.brivonor.app.R;

import com.google.android.material.divider.MaterialDivider;

public final class BrivonorCheckboxListItemBinding implements ViewBinding {
  /**
   * This is the parent argument itself after inflate, so getRoot hands back the caller's container
   * rather than a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final AppCompatImageView ivLeadingIcon;

  @NonNull
  public final AppCompatImageView ivTrailingIcon;

  @NonNull
  public final LinearLayout llItemBrivonor;

  @NonNull
  public final RelativeLayout rlItemBrivonor;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTrailingText;

  private BrivonorCheckboxListItemBinding(@NonNull View rootView,
      @NonNull AppCompatCheckBox cbSelect, @NonNull MaterialDivider divider,
      @NonNull AppCompatImageView ivLeadingIcon, @NonNull AppCompatImageView ivTrailingIcon,
      @NonNull LinearLayout llItemBrivonor, @NonNull RelativeLayout rlItemBrivonor,
      @NonNull TextView tvText, @NonNull TextView tvTrailingText) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.divider = divider;
    this.ivLeadingIcon = ivLeadingIcon;
    this.ivTrailingIcon = ivTrailingIcon;
    this.llItemBrivonor = llItemBrivonor;
    this.rlItemBrivonor = rlItemBrivonor;
    this.tvText = tvText;
    this.tvTrailingText = tvTrailingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrivonorCheckboxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is added into parent and parent is then bound, so null is refused at once with a
    // NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this form of LayoutInflater.inflate attaches the inflated views to
    // it, which is what lets bind find them under parent.
    inflater.inflate(R.layout.brivonor_checkbox_list_item, parent);
    return bind(parent);
  }

  @NonNull
  public static BrivonorCheckboxListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from cbSelect to tvTrailingText, and the first null breaks out with id still set
    // to that view's ID. Example: if divider and tvText are both absent, the break happens at
    // divider, so only divider is named and tvText is never searched.
    missingId: {
      id = R.id.cbSelect;
      AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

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

      id = R.id.ivTrailingIcon;
      AppCompatImageView ivTrailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTrailingIcon == null) {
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

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTrailingText;
      TextView tvTrailingText = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailingText == null) {
        break missingId;
      }

      return new BrivonorCheckboxListItemBinding(rootView, cbSelect, divider, ivLeadingIcon,
          ivTrailingIcon, llItemBrivonor, rlItemBrivonor, tvText, tvTrailingText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the exception
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the seven child views of brivonor_list_item into typed fields. inflate adds the layout to
 * a parent supplied by the caller and binds that parent, so the parent becomes the root. bind
 * resolves each ID in turn and constructs the binding only when every lookup succeeds. Otherwise
 * it throws, naming the first ID it could not find.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.brivonor.app.R;

import com.google.android.material.divider.MaterialDivider;

/**
 * Same IDs as BrivonorCheckboxListItemBinding minus cbSelect, but rlItemBrivonor is bound as a
 * LinearLayout here. The view under that ID must match, or the lookup throws ClassCastException.
 */
public final class BrivonorListItemBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whichever view bind received. No view from the layout
   * itself is stored here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final AppCompatImageView ivLeadingIcon;

  @NonNull
  public final AppCompatImageView ivTrailingIcon;

  @NonNull
  public final LinearLayout llItemBrivonor;

  @NonNull
  public final LinearLayout rlItemBrivonor;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTrailingText;

  private BrivonorListItemBinding(@NonNull View rootView, @NonNull MaterialDivider divider,
      @NonNull AppCompatImageView ivLeadingIcon, @NonNull AppCompatImageView ivTrailingIcon,
      @NonNull LinearLayout llItemBrivonor, @NonNull LinearLayout rlItemBrivonor,
      @NonNull TextView tvText, @NonNull TextView tvTrailingText) {
    this.rootView = rootView;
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
  public static BrivonorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent there is nothing to attach to or bind against, so null is turned into a
    // NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent, and the next line relies on finding them
    // there.
    inflater.inflate(R.layout.brivonor_list_item, parent);
    return bind(parent);
  }

  @NonNull
  public static BrivonorListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups start with divider and end with tvTrailingText. id is updated before each
    // search, so after a break it identifies exactly the view that was absent.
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
      // This lookup comes fifth. So if divider is missing and the view under this ID also has the
      // wrong type, only the missing divider is reported, because the break happens before this
      // cast is reached.
      LinearLayout rlItemBrivonor = ViewBindings.findChildViewById(rootView, id);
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

      return new BrivonorListItemBinding(rootView, divider, ivLeadingIcon, ivTrailingIcon, llItemBrivonor,
          rlItemBrivonor, tvText, tvTrailingText);
    }
    // The resource name, not the integer ID, goes into the message, so a missing view can be
    // traced to its layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the six required views of the loading list item layout together with their root. bind
 * looks up each view by id and wraps them in one immutable object, or throws naming the first id
 * it cannot find. inflate first adds the layout's views into a given parent and then binds that
 * parent, so the parent becomes the root.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the views of the brivonor_loading_list_item layout, found once in bind so callers avoid
 * repeated id searches.
 */
public final class BrivonorLoadingListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; after inflate this is the parent that was passed in, not a newly created
   * view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularProgressIndicator cpiLoading;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llLoadingItemBrivonor;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvText;

  private BrivonorLoadingListItemBinding(@NonNull View rootView,
      @NonNull CircularProgressIndicator cpiLoading, @NonNull MaterialDivider divider,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayout llLoadingItemBrivonor,
      @NonNull TextView tvSubtitle, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.cpiLoading = cpiLoading;
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.llLoadingItemBrivonor = llLoadingItemBrivonor;
    this.tvSubtitle = tvSubtitle;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrivonorLoadingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent from a Java caller is
    // rejected here with a named exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the new views to parent, which is
    // why parent itself is then searched and kept as the root.
    inflater.inflate(R.layout.brivonor_loading_list_item, parent);
    return bind(parent);
  }

  @NonNull
  public static BrivonorLoadingListItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after breaking out of the block, it still holds the id
    // whose view was not found.
    int id;
    // A break from anywhere in this block skips the return and reaches the error below; the
    // binding is built only when all six lookups succeed.
    missingId: {
      id = R.id.cpiLoading;
      CircularProgressIndicator cpiLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpiLoading == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llLoadingItemBrivonor;
      LinearLayout llLoadingItemBrivonor = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingItemBrivonor == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new BrivonorLoadingListItemBinding(rootView, cpiLoading, divider, ivIcon,
          llLoadingItemBrivonor, tvSubtitle, tvText);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // that is missing instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

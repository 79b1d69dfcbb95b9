/*
 * View binding for the item_find_my_brivonor_actions layout, holding its card root, an icon and a
 * text view. Both inflate overloads inflate without attaching, optionally add the view to parent,
 * then pass it to bind, which looks up each required child by id and throws NullPointerException
 * naming the first one that is absent.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.brivonor.app.R;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding for R.layout.item_find_my_brivonor_actions. The root must be a MaterialCardView,
 * because bind casts to it.
 */
public final class ItemFindMyBrivonorActionsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvText;

  private ItemFindMyBrivonorActionsBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindMyBrivonorActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindMyBrivonorActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so its layout parameters apply, but attaching is done separately;
    // attachToParent true needs a non-null parent, as addView is then called on it.
    View root = inflater.inflate(R.layout.item_find_my_brivonor_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindMyBrivonorActionsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump out with id still holding the id that was not
    // found.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemFindMyBrivonorActionsBinding((MaterialCardView) rootView, ivIcon, tvText);
    }
    // E.g. if ivIcon is absent, tvText is never looked up and the message carries ivIcon's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

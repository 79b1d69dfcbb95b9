/*
 * View binding for the item_invite layout: a MaterialCardView root with a Barrier, accept and
 * decline buttons, an image and a name text. inflate creates the view without attaching it, adds
 * it to parent only when asked, and hands it to bind. bind looks up the five children in a fixed
 * order and builds the binding only when all are present; otherwise it throws NullPointerException
 * naming the first missing id.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.brivonor.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemInviteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The Barrier is required by bind even though it draws nothing, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final MaterialButton btnDecline;

  @NonNull
  public final AppCompatImageView ivBrivonor;

  @NonNull
  public final TextView tvBrivonorName;

  private ItemInviteBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
      @NonNull MaterialButton btnAccept, @NonNull MaterialButton btnDecline,
      @NonNull AppCompatImageView ivBrivonor, @NonNull TextView tvBrivonorName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.ivBrivonor = ivBrivonor;
    this.tvBrivonorName = tvBrivonorName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned root is the card itself; addView below
    // attaches it when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order sets which id is reported: if both btnAccept and btnDecline were absent, only
      // btnAccept is named.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnAccept;
      MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      MaterialButton btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.ivBrivonor;
      AppCompatImageView ivBrivonor = ViewBindings.findChildViewById(rootView, id);
      if (ivBrivonor == null) {
        break missingId;
      }

      id = R.id.tvBrivonorName;
      TextView tvBrivonorName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrivonorName == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a MaterialCardView; any other root type throws
      // ClassCastException here.
      return new ItemInviteBinding((MaterialCardView) rootView, barrier, btnAccept, btnDecline,
          ivBrivonor, tvBrivonorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

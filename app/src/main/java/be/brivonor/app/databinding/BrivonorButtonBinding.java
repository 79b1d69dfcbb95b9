/*
 * Holds typed references to the three views of the brivonor_button layout, which is inflated
 * straight into a parent supplied by the caller rather than under a root of its own. inflate adds
 * the layout to that parent and passes the parent to bind. bind looks up each child by ID and
 * builds the instance only when all three are found; otherwise it throws.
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

public final class BrivonorButtonBinding implements ViewBinding {
  /**
   * After inflate, this is the caller's parent and not a view created from the layout, so getRoot
   * returns the container the views were added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivLeadingIcon;

  @NonNull
  public final LinearLayout llButtonBrivonor;

  @NonNull
  public final TextView tvText;

  private BrivonorButtonBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivLeadingIcon, @NonNull LinearLayout llButtonBrivonor,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivLeadingIcon = ivLeadingIcon;
    this.llButtonBrivonor = llButtonBrivonor;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrivonorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // bind searches the parent for the new views, so a null parent is rejected up front with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.brivonor_button, parent);
    return bind(parent);
  }

  @NonNull
  public static BrivonorButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id naming the
    // first missing view, and that ID becomes the exception message.
    missingId: {
      id = R.id.ivLeadingIcon;
      AppCompatImageView ivLeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeadingIcon == null) {
        break missingId;
      }

      id = R.id.llButtonBrivonor;
      LinearLayout llButtonBrivonor = ViewBindings.findChildViewById(rootView, id);
      if (llButtonBrivonor == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new BrivonorButtonBinding(rootView, ivLeadingIcon, llButtonBrivonor, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

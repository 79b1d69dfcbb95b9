/*
 * Binds a button paired with a circular progress indicator by inflating the loading_button layout
 * into a required parent and binding against that parent. Both views must be found under the
 * parent, or bind throws, naming the first missing id.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.brivonor.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LoadingButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnLoading;

  @NonNull
  public final CircularProgressIndicator cpiLoading;

  private LoadingButtonBinding(@NonNull View rootView, @NonNull MaterialButton btnLoading,
      @NonNull CircularProgressIndicator cpiLoading) {
    this.rootView = rootView;
    this.btnLoading = btnLoading;
    this.cpiLoading = cpiLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because inflate attaches the content to it and bind uses it as the root;
    // a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.loading_button, parent);
    // getRoot() therefore returns the caller's parent, not a view created by this layout.
    return bind(parent);
  }

  @NonNull
  public static LoadingButtonBinding bind(@NonNull View rootView) {
    int id;
    // btnLoading is checked before cpiLoading; id keeps the id of whichever lookup failed, for the
    // exception message.
    missingId: {
      id = R.id.btnLoading;
      MaterialButton btnLoading = ViewBindings.findChildViewById(rootView, id);
      if (btnLoading == null) {
        break missingId;
      }

      id = R.id.cpiLoading;
      CircularProgressIndicator cpiLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpiLoading == null) {
        break missingId;
      }

      return new LoadingButtonBinding(rootView, btnLoading, cpiLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

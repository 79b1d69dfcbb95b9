/*
 * Binds a layout whose root is a single MaterialToolbar; there are no child lookups, so bind can
 * only fail on a null or wrongly typed root.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import be.brivonor.app.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class LayoutCenteredTitleToolbarBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private LayoutCenteredTitleToolbarBinding(@NonNull MaterialToolbar rootView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenteredTitleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenteredTitleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, supplies layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_centered_title_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenteredTitleToolbarBinding bind(@NonNull View rootView) {
    // A null rootView is rejected with the message "rootView" before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The toolbar field and the root are the same object; a root that is not a MaterialToolbar
    // throws ClassCastException here.
    MaterialToolbar toolbar = (MaterialToolbar) rootView;

    return new LayoutCenteredTitleToolbarBinding((MaterialToolbar) rootView, toolbar);
  }
}

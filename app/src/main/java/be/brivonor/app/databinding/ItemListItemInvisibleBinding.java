/*
 * Wraps the root ConstraintLayout of the item_list_item_invisible layout in a ViewBinding that
 * exposes only that root. Both inflate overloads end in bind, which casts the view, so the
 * layout's root element must stay a ConstraintLayout.
 */
package be.brivonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import be.brivonor.app.R;

public final class ItemListItemInvisibleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemListItemInvisibleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListItemInvisibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListItemInvisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params. The view is then added
    // by hand when asked, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_list_item_invisible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListItemInvisibleBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException naming the argument instead of failing later inside
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemListItemInvisibleBinding((ConstraintLayout) rootView);
  }
}
